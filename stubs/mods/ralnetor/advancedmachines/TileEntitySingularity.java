// Stand-in for the advanced machines mod's TileEntitySingularity: a plain inventory of the 3 slots the allocator uses.
package ralnetor.advancedmachines;

import unnamed.SlotInventory;

public class TileEntitySingularity extends SlotInventory
{
	public TileEntitySingularity()
	{
		super(3);
	}
}
