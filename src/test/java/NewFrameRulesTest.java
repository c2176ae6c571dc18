/*
 * Checks the game's rules by calling the frame's methods directly, with usr 9102: the numbers
 * drawn for each type, the weighted type draw that skips the two previous types, how the history
 * file is read, and how sketch entries are judged.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

/** The game's rules: the numbers drawn, the type drawn, the history file, the sketch checks. */
class NewFrameRulesTest extends FrameDriver
{
int usr()
{
	return 9102;
}

@Test
void eachTypeDrawsNumbersThatFitItsResult()
{
	for (int type = 1; type < 6; type++)
	{
		// Each of the 300 draws per type must fit its rule, with every result from 1 to 20.
		for (int draw = 0; draw < 300; draw++)
		{
			f.theproblem = type;
			f.definenumbers();
			int[] n = f.thenum;
			String drawn = "type " + type + ": " + Arrays.toString(n);
			if (type == 1) assertTrue(n[1] != n[2] && n[1] != n[3] && n[2] != n[3] && n[1] * n[2] < 11, drawn);
			if (type == 3) assertEquals(0, n[1] % n[2], drawn);
			if (type == 5) assertTrue(n[3] > n[1] && (n[3] - n[1]) % n[2] == 0, drawn);
			assertEquals(type, f.typeofproblem);
			assertEquals(expectedResult(f), f.theRezult, drawn);
			assertTrue(f.theRezult > 0 && f.theRezult < 21, drawn);
		}
	}
}

@Test
void typeIsDrawnByItsWeightAndNeverOneOfTheLastTwo() throws Exception
{
	// definetheproblemnum fills numbertochoice with type numbers by weight; type 2, right 10 times
	// in 10, gets 2 slots, and type 3, right 0 times in 5, gets 17.
	Files.write(historyFile(), "0,0\n10,10\n5,0\n10,5\n2,1\n".getBytes());
	f.definetheproblemnum();
	int[] slots = new int[6];
	for (int i = 1; i < 201; i++) slots[f.numbertochoice[i]]++;
	assertArrayEquals(new int[] {15, 2, 17, 7, 15}, Arrays.copyOfRange(slots, 1, 6));

	// With types 1 and 3 as the last two, none of the 100 draws may pick either.
	f.previousproblem1 = 1;
	f.previousproblem2 = 3;
	for (int draw = 0; draw < 100; draw++)
	{
		f.definetheproblemnum();
		assertTrue(f.theproblem != 1 && f.theproblem != 3, "drew " + f.theproblem);
	}
}

@Test
void readingTheHistoryFile() throws Exception
{
	// With no file, reading zeroes the counts and writes five lines of 0,0; an empty file also
	// reads as zeros.
	f.tries[1] = 7;
	f.readHistoryFile();
	assertEquals(0, f.tries[1]);
	assertEquals(Collections.nCopies(5, "0,0"), Files.readAllLines(historyFile()));

	Files.write(historyFile(), new byte[0]);
	f.tries[2] = 7;
	f.readHistoryFile();
	assertEquals(0, f.tries[2]);

	// Blank lines are skipped, so the five filled lines give types 1 to 5 in order.
	Files.write(historyFile(), "\n4,3\n\n1,0\n2,2\n0,0\n5,1\n".getBytes());
	f.readHistoryFile();
	assertArrayEquals(new int[] {0, 4, 1, 2, 0, 5}, f.tries);
	assertArrayEquals(new int[] {0, 3, 0, 2, 0, 1}, f.successes);
}

@Test
void sumPartsMatchInAnyOrderButTypeFiveKeepsItsOrder()
{
	// Type 1's three addends may sit in any boxes; a repeated 5 is flagged in iswrong[3].
	f.theproblem = 1;
	f.thenum = new int[] {0, 1, 2, 5, 0};
	f.numberofLabel = new int[] {0, 5, 1, 2, 0};
	f.findifitiswrong();
	assertFalse(f.iswrong[2] || f.iswrong[3] || f.iswrong[4]);
	f.numberofLabel = new int[] {0, 5, 5, 0, 0};
	f.findifitiswrong();
	assertTrue(f.iswrong[3]);
	assertFalse(f.iswrong[2] || f.iswrong[4]);

	// Type 5 wants 9, 2, 7, 1 in that order, since (9 - 2) / 1 = 7; swapping the first two flags
	// both.
	f.theproblem = 5;
	f.thenum = new int[] {0, 2, 1, 9, 0};
	f.numberofLabel = new int[] {0, 9, 2, 7, 1};
	f.findifitiswrong();
	assertFalse(f.iswrong[2] || f.iswrong[3] || f.iswrong[4] || f.iswrong[5]);
	f.numberofLabel = new int[] {0, 2, 9, 7, 1};
	f.findifitiswrong();
	assertTrue(f.iswrong[2] && f.iswrong[3]);
}

@Test
void typeTwoWithACountOfTwoAcceptsPlus() throws Exception
{
	act(f.historyb::doClick);
	click(f.circle2Label[2]);
	act(f.sketchb::doClick);
	f.thenum[1] = 2;
	f.thenum[2] = 5;
	click(f.circleLabel[1]);
	click(f.operationLabel[1]);
	assertEquals(f.plusIcon, f.circleLabel[1].getIcon());
	for (int box = 1; box < 3; box++)
	{
		click(f.numberLabel[box]);
		act(f.button[5]::doClick);
	}
	assertFalse(f.iswrong[2] || f.iswrong[3]);
	assertEquals(f.plusIcon, f.circleLabel[1].getIcon());

	f.thenum[1] = 3;
	click(f.circleLabel[1]);
	click(f.operationLabel[1]);
	assertEquals(f.circleRIcon, f.circleLabel[1].getIcon());
}
}
