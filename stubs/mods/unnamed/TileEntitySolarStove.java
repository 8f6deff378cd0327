// Stand-in for the solar stove mod's TileEntitySolarStove: a plain inventory of the 2 slots the allocator uses.
package unnamed;

public class TileEntitySolarStove extends SlotInventory
{
	public TileEntitySolarStove()
	{
		super(2);
	}
}
