/**
 * Stand-in for the suite's loader program, which is not in this repository: it prints the class
 * name and the six values it was handed, and ends.
 */
public class EnLoader
{
public static void main(String[] args)
{
	String app = args.length > 0 ? args[0] : "";
	System.out.println("EnLoader: " + app + " lvl=" + System.getProperty("lvl") + " case=" + System.getProperty("case")
		+ " page=" + System.getProperty("page") + " choice=" + System.getProperty("choice")
		+ " fromwhereLoader=" + System.getProperty("fromwhereLoader") + " usr=" + System.getProperty("usr"));
}
}
