// Stand-in for the game's item: its id (bf), its stack limit and whether damage tells its kinds apart.
package unnamed;

public class gm
{
	public static final gm[] byId = new gm[32000];
	// The furnace's fuel items.
	public static final gm k = new gm(263, 64, true);
	public static final gm aw = new gm(327, 1, false);
	public static final gm B = new gm(280, 64, false);
	public static final gm redstone = new gm(331, 64, false);

	public final int bf;
	public final int maxStackSize;
	private final boolean hasSubtypes;

	public gm(int id, int maxStackSize, boolean hasSubtypes)
	{
		bf = id;
		this.maxStackSize = maxStackSize;
		this.hasSubtypes = hasSubtypes;
		byId[id] = this;
	}

	public boolean e()
	{
		return hasSubtypes;
	}
}
