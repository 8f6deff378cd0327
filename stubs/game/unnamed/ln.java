// Stand-in for the game's block material: only whether its blocks are opaque cubes.
package unnamed;

public class ln
{
	public static final ln e = new ln(true);
	public static final ln nonSolid = new ln(false);

	public final boolean opaque;

	private ln(boolean opaque)
	{
		this.opaque = opaque;
	}
}
