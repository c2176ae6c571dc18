/**
 * The program's start: the frame reads its start values itself, from the system properties
 * lvl, case, page, choice, fromwhereLoader and usr.
 */
public class Gproblems5
{
public static void main(String[] args)
{
	// The arguments are unused; all start values arrive as system properties.
	new NewFrame();
}
}
