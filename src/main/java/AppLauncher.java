import java.io.File;
import java.io.IOException;

/**
 * Hands the start values back to the suite's loader (main class EnLoader) in a new Java process,
 * then ends this program.
 */
public class AppLauncher
{
public static void returnToEnLoaderAndExit(Class<?> app, int level, int case1, int page, int choice, int fromwhereLoader, int userId)
{
	String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
	ProcessBuilder loader = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
		"-Dlvl=" + level, "-Dcase=" + case1, "-Dpage=" + page, "-Dchoice=" + choice,
		"-DfromwhereLoader=" + fromwhereLoader, "-Dusr=" + userId, "EnLoader", app.getName());
	// The child shares this console, so its output and errors show here.
	loader.inheritIO();
	try
	{
		loader.start();
	}
	catch (IOException e)
	{
		System.err.println("Cannot start the loader: " + e);
	}
	// Exits even when the start failed, so this program never runs on after handing over.
	System.exit(0);
}
}
