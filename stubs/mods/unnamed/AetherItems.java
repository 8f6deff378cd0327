// Stand-in for Aether's items: the one that its enchanter takes in slot 1.
package unnamed;

public class AetherItems
{
	public static gm AmbrosiumShard = new gm(17000, 64, false);
}
