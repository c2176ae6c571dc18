/*
 * Drives a live NewFrame through FrameDriver for each thing a player does: starting, playing and
 * answering, teacher help, the sketch, the coins-and-notes table, history and clearing it, and
 * spoken instructions. Every test runs with usr 9101, so its history file is deleted before and
 * after each test. act waits for the threads a click starts, so the checks after it see the frame
 * once those threads have finished. begin is used where the test must look at the frame while
 * those threads still run.
 */
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

/** What a player does with the game, each through a real NewFrame driven by its own buttons and labels. */
class NewFrameJobsTest extends FrameDriver
{
int usr()
{
	// This differs from the 9102 of NewFrameRulesTest, so the two classes never share a history
	// file.
	return 9101;
}

@Test
void startOutsideEntryPointsGoesBackToTheLoader() throws Exception
{
	String java = System.getProperty("java.home") + "/bin/java";
	Process child = new ProcessBuilder(java, "-cp", "target/classes", "-Dlvl=1", "-Dcase=2", "-Dpage=3",
		"-Dchoice=4", "-Dusr=5", "Gproblems5").redirectErrorStream(true).start();
	// readAllBytes returns only at end of stream, which is after the child and any process that
	// inherited its output have closed it.
	String out = new String(child.getInputStream().readAllBytes());
	assertTrue(child.waitFor(60, SECONDS));
	// The child was started without fromwhereLoader, so the frame hands back to the loader; the
	// expected line shows the missing value arriving as 0 and the other five passing through
	// unchanged.
	assertTrue(out.contains("EnLoader: Gproblems5 lvl=1 case=2 page=3 choice=4 fromwhereLoader=0 usr=5"), out);
}

@Test
void startShowsTheChoiceScreen()
{
	// shown() needs a non-negative x and a positive width, so helpb, a play-screen button, counts
	// as hidden here.
	assertTrue(shown(f.playb) && shown(f.exitb) && shown(f.historyb) && shown(f.newhistoryb) && shown(f.instructions6b));
	assertFalse(shown(f.helpb));
}

@Test
void playWritesAProblemOfItsType() throws Exception
{
	act(f.playb::doClick);
	// The problem text spans three line labels, so they are joined before the name and the numbers
	// are matched.
	String text = f.linetextLabel[1].getText() + f.linetextLabel[2].getText() + f.linetextLabel[3].getText();
	assertTrue(text.matches("(George|Michael|Mary) has .*"), text);
	// Splitting on non-digits leaves each number in the text; types 2 and 3 show only two numbers,
	// so thenum[3] is checked for the other types alone.
	List<String> numbers = Arrays.asList(text.split("\\D+"));
	assertTrue(numbers.contains("" + f.thenum[1]) && numbers.contains("" + f.thenum[2]), text);
	if (f.theproblem != 2 && f.theproblem != 3) assertTrue(numbers.contains("" + f.thenum[3]), text);
	assertEquals(f.theproblem, f.typeofproblem);
	assertEquals(expectedResult(f), f.theRezult);
	assertTrue(shown(f.textLabel));
}

@Test
void answeringCountsTriesAndSuccessesInTheHistoryFile() throws Exception
{
	act(f.playb::doClick);
	int first = f.theproblem;
	// button[n] answers n, so this click is a right answer.
	act(f.button[f.theRezult]::doClick);
	assertEquals(1, f.tries[first]);
	assertEquals(1, f.successes[first]);
	assertEquals("1,1", Files.readAllLines(historyFile()).get(first - 1));

	act(f.playb::doClick);
	int second = f.theproblem;
	// theRezult % 20 + 1 never equals theRezult (20 gives 1, 7 gives 8), so this is a wrong
	// answer.
	act(f.button[f.theRezult % 20 + 1]::doClick);
	assertEquals(f.numberRIcon, f.answerbaseLabel.getIcon());
	assertEquals(1, f.tries[second]);
	assertEquals(0, f.successes[second]);
	List<String> lines = Files.readAllLines(historyFile());
	// Line type-1 holds that type's tries,successes; the draw never repeats the last two types, so
	// second differs from first and the first line stays 1,1.
	assertEquals("1,0", lines.get(second - 1));
	assertEquals("1,1", lines.get(first - 1));
}

@Test
void teacherHelpStepsToTheLastStepWithTheGoArrow() throws Exception
{
	act(f.playb::doClick);
	act(f.helpb::doClick);
	int steps = 0;
	// The go arrow is disabled at the last step; the cap of 12 stops the loop if it never is.
	while (f.gob.isEnabled() && steps < 12)
	{
		act(f.gob::doClick);
		steps++;
	}
	// Steps needed per type, indexed by theproblem: type 2 needs thenum[1] + 1, so 4 when
	// thenum[1] is 3.
	int[] lastStep = {0, 3, f.thenum[1] + 1, 2, 2, 8};
	assertEquals(lastStep[f.theproblem], steps);
	assertEquals("" + (f.theproblem == 5 ? f.thenum[1] : f.thenum[2]), f.textnumberLabel[2].getText());
	act(f.button[f.theRezult]::doClick);
	// A right answer given after help counts a try but no success.
	assertEquals("1,0", Files.readAllLines(historyFile()).get(f.theproblem - 1));
}

@Test
void sketchMarksOperatorsAndNumbers() throws Exception
{
	act(f.historyb::doClick);
	// This circle starts a type-3 problem, so the sketch has a divide sign to find.
	click(f.circle2Label[3]);
	act(f.sketchb::doClick);
	click(f.circleLabel[1]);
	click(f.operationLabel[1]);
	// operationLabel[1] is wrong for type 3 and marks the circle red; operationLabel[4] puts the
	// divide sign in it.
	assertEquals(f.circleRIcon, f.circleLabel[1].getIcon());
	click(f.circleLabel[1]);
	click(f.operationLabel[4]);
	assertEquals(f.divideIcon, f.circleLabel[1].getIcon());

	click(f.numberLabel[1]);
	// thenum[1] % 20 + 1 always differs from thenum[1], so box 1 gets a wrong number first and
	// turns red.
	act(f.button[f.thenum[1] % 20 + 1]::doClick);
	assertEquals(f.numberRIcon, f.numberLabel[1].getIcon());
	click(f.numberLabel[1]);
	act(f.button[f.thenum[1]]::doClick);
	click(f.numberLabel[2]);
	// After the right number and a move on to box 2, box 1 is green and the sign chosen earlier is
	// kept.
	assertEquals(f.numberGIcon, f.numberLabel[1].getIcon());
	assertEquals(f.divideIcon, f.circleLabel[1].getIcon());
}

@Test
void coinsAndNotesTableAddsAndTakesOff() throws Exception
{
	act(f.playb::doClick);
	act(f.sketchb::doClick);
	click(f.moneyLabel[4][10]);
	click(f.moneyLabel[1][10]);
	click(f.moneyLabel[2][10]);
	// Notes and coins fill money2Label 1, 2 and 3 in click order.
	assertEquals(f.tenpoundsIcon, f.money2Label[1].getIcon());
	assertEquals(f.onepoundIcon, f.money2Label[2].getIcon());
	assertEquals(f.twopoundsIcon, f.money2Label[3].getIcon());
	int firstX = f.money2Label[1].getX();

	// Removing the first item shifts the rest left: slot 1 keeps its x, takes the pound coin, and
	// slot 3 is hidden.
	click(f.money2Label[1]);
	assertEquals(2, f.allmoneyLabels);
	assertEquals(f.onepoundIcon, f.money2Label[1].getIcon());
	assertEquals(firstX, f.money2Label[1].getX());
	assertEquals(f.twopoundsIcon, f.money2Label[2].getIcon());
	assertFalse(shown(f.money2Label[3]));
}

@Test
void againPlaysTheSameTypeWithOtherNumbers() throws Exception
{
	act(f.playb::doClick);
	int type = f.theproblem, first = f.thenum[1], second = f.thenum[2];
	act(f.button[f.theRezult]::doClick);
	act(f.againb::doClick);
	assertEquals(type, f.theproblem);
	// Both numbers staying the same would mean no new draw, so at least one of them must change.
	assertFalse(first == f.thenum[1] && second == f.thenum[2]);
	assertTrue(shown(f.textLabel));
}

@Test
void homeGoesBackToTheChoiceScreen() throws Exception
{
	act(f.playb::doClick);
	act(f.button[f.theRezult]::doClick);
	// After an answer the choice screen stays hidden until home is pressed.
	assertFalse(shown(f.historyb));
	act(f.homeb::doClick);
	assertTrue(shown(f.historyb) && shown(f.newhistoryb) && shown(f.infoLabel));
	assertTrue(f.playb.isEnabled());
}

@Test
void historyShowsEachTypeAndItsCirclePlaysThatType() throws Exception
{
	// Each line is tries,successes and a label reads successes / tries, so 3,1 shows as "1 / 3 ".
	Files.write(historyFile(), "3,1\n0,0\n2,2\n0,0\n5,4\n".getBytes());
	act(f.historyb::doClick);
	String[] shownText = {"1 / 3 ", "0 / 0 ", "2 / 2 ", "0 / 0 ", "4 / 5 "};
	for (int i = 1; i < 6; i++) assertEquals(shownText[i - 1], f.numsuccessLabel[i].getText());
	// One right out of three gives a red tries bar, and two out of two a yellow one.
	assertEquals(Color.red, f.triesPanel[1].getBackground());
	assertEquals(Color.yellow, f.triesPanel[3].getBackground());
	// The success bar is the share of right answers times the tries bar's width, cut down to an
	// int: 4 of 5 on a 100-pixel bar gives 80.
	assertEquals((int)(4f / 5 * f.triesPanel[5].getWidth()), f.successPanel[5].getWidth());

	// A type's circle on the history screen starts a problem of that type.
	click(f.circle2Label[2]);
	assertEquals(2, f.theproblem);
	assertEquals(2, f.typeofproblem);
	assertTrue(shown(f.textLabel));
}

@Test
void clearHistorySetsAllTypesToZero() throws Exception
{
	Files.write(historyFile(), "3,1\n1,1\n2,2\n7,0\n5,4\n".getBytes());
	// Clearing rewrites all five lines as 0,0 whatever the file held.
	act(f.newhistoryb::doClick);
	assertEquals(Collections.nCopies(5, "0,0"), Files.readAllLines(historyFile()));
	act(f.historyb::doClick);
	for (int i = 1; i < 6; i++) assertEquals("0 / 0 ", f.numsuccessLabel[i].getText());
}

@Test
void spokenInstructionDisablesItsButtonsWhilePlaying() throws Exception
{
	// begin does not join, so the state can be checked while the speech plays; the loop waits up
	// to 5 s for the button to go disabled.
	List<Thread> speaking = begin(f.instructions6b::doClick);
	for (int i = 0; i < 50 && f.instructions6b.isEnabled(); i++) Thread.sleep(100);
	assertTrue(f.wait);
	assertFalse(f.playb.isEnabled() || f.historyb.isEnabled() || f.newhistoryb.isEnabled() || f.instructions6b.isEnabled());
	// Once the speech thread ends, wait is false again and all four buttons are enabled.
	for (Thread thread : speaking) thread.join(30000);
	assertFalse(f.wait);
	assertTrue(f.playb.isEnabled() && f.historyb.isEnabled() && f.newhistoryb.isEnabled() && f.instructions6b.isEnabled());
}

@Test
void historyFileKeepsTheFiveTypes() throws Exception
{
	for (int i = 1; i < 6; i++)
	{
		f.tries[i] = i + 2;
		f.successes[i] = i;
	}
	f.writeHistoryFile(6);
	assertEquals(Arrays.asList("3,1", "4,2", "5,3", "6,4", "7,5"), Files.readAllLines(historyFile()));
	Arrays.fill(f.tries, 0);
	Arrays.fill(f.successes, 0);
	// Index 0 of both arrays is unused; reading fills indexes 1 to 5 back from the file.
	f.readHistoryFile();
	assertEquals(Arrays.toString(new int[] {0, 3, 4, 5, 6, 7}), Arrays.toString(f.tries));
	assertEquals(Arrays.toString(new int[] {0, 1, 2, 3, 4, 5}), Arrays.toString(f.successes));
}

@Test
void firstSketchSpeaksItsInstructionOnce() throws Exception
{
	act(f.playb::doClick);
	long started = System.nanoTime();
	act(f.sketchb::doClick);
	// The first sketch waits for its spoken instruction, at least 2.5 s; sketchfirsttime then
	// turns false, so the second sketch takes under 2 s.
	assertTrue(System.nanoTime() - started >= 2_500_000_000L);
	assertFalse(f.sketchfirsttime);
	assertTrue(f.instructions1b.isEnabled() && f.helpb.isEnabled() && f.sketchb.isEnabled());
	started = System.nanoTime();
	act(f.sketchb::doClick);
	assertTrue(System.nanoTime() - started < 2_000_000_000L);
}
}
