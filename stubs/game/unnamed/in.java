// Stand-in for the game's math helper.
package unnamed;

public class in
{
	public static int b(double value)
	{
		return (int)Math.floor(value);
	}
}
