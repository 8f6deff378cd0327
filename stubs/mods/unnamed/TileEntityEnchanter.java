// Stand-in for Aether's TileEntityEnchanter: a plain inventory of the 3 slots the allocator uses.
package unnamed;

public class TileEntityEnchanter extends SlotInventory
{
	public TileEntityEnchanter()
	{
		super(3);
	}
}
