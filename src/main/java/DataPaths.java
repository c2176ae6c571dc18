import java.io.File;

/**
 * Data files live under the working directory, the folder that holds Files/.
 */
public class DataPaths
{
public static File getDataFile(String path)
{
	File file = new File(path);
	File parent = file.getAbsoluteFile().getParentFile();
	// Creates missing parent folders so that a later write to the file can open it.
	if (parent != null) parent.mkdirs();
	return file;
}
}
