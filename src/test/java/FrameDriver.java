import java.awt.Component;
import java.awt.event.MouseEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts a NewFrame as Gproblems5 does, with fromwhereLoader 4 and a test class's own usr, and
 * drives it on the Swing thread.
 */
abstract class FrameDriver
{
NewFrame f;

abstract int usr();

@BeforeEach
void open() throws Exception
{
	// Set before the frame is built, since the frame reads its start values while it is made.
	System.setProperty("fromwhereLoader", "4");
	System.setProperty("usr", Integer.toString(usr()));
	// Each test starts with no history file for its own usr.
	Files.deleteIfExists(historyFile());
	SwingUtilities.invokeAndWait(() -> f = new NewFrame());
}

@AfterEach
void shut() throws Exception
{
	SwingUtilities.invokeAndWait(f::dispose);
	Files.deleteIfExists(historyFile());
}

Path historyFile()
{
	return Paths.get("Files/GData5/history" + usr() + ".txt");
}

/** Runs the action on the Swing thread, then waits for the threads that the frame started in it. */
static void act(Runnable action) throws Exception
{
	// Each wait is capped at 30 seconds, so a stuck thread delays the test but cannot hang it.
	for (Thread thread : begin(action)) thread.join(30000);
}

/** Runs the action on the Swing thread and returns the threads that the frame started in it. */
static List<Thread> begin(Runnable action) throws Exception
{
	Set<Thread> before = Thread.getAllStackTraces().keySet();
	SwingUtilities.invokeAndWait(action);
	List<Thread> started = new ArrayList<>();
	for (Thread thread : Thread.getAllStackTraces().keySet())
	{
		// Only threads with default names count, which leaves out Swing's and JUnit's own threads.
		if (!before.contains(thread) && thread.getName().startsWith("Thread-")) started.add(thread);
	}
	return started;
}

static void click(Component label) throws Exception
{
	act(() -> label.dispatchEvent(new MouseEvent(label, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 1, 1, 1, false)));
}

static boolean shown(Component component)
{
	// A component counts as shown only when it is placed at x of 0 or more and has a width.
	return component.getX() >= 0 && component.getWidth() > 0;
}

/** The result that each problem type asks for, from the numbers drawn. */
static int expectedResult(NewFrame f)
{
	int[] n = f.thenum;
	switch (f.theproblem)
	{
	case 1: return n[1] + n[2] + n[3];
	case 2: return n[1] * n[2];
	case 3: return n[1] / n[2];
	case 4: return n[3] + n[1] * n[2];
	// Integer division: with 2, 3 and 11 drawn, (11 - 2) / 3 gives 3.
	default: return (n[3] - n[1]) / n[2];
	}
}
}
