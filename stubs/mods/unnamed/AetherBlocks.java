// Stand-in for Aether's blocks: the one that its freezer takes in slot 1, and the one that its
// incubators take in slot 0.
package unnamed;

public class AetherBlocks
{
	public static uu Icestone = new uu(190, ln.e);
	public static uu AmbrosiumTorch = new uu(191, ln.nonSolid);
}
