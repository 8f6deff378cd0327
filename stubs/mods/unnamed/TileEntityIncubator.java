// Stand-in for Aether's TileEntityIncubator: a plain inventory of the 2 slots the allocator uses.
package unnamed;

public class TileEntityIncubator extends SlotInventory
{
	public TileEntityIncubator()
	{
		super(2);
	}
}
