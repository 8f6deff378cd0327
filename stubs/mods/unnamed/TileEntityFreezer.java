// Stand-in for Aether's TileEntityFreezer: a plain inventory of the 3 slots the allocator uses.
package unnamed;

public class TileEntityFreezer extends SlotInventory
{
	public TileEntityFreezer()
	{
		super(3);
	}
}
