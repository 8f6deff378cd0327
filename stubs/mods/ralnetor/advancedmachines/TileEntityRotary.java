// Stand-in for the advanced machines mod's TileEntityRotary: a plain inventory of the 3 slots the allocator uses.
package ralnetor.advancedmachines;

import unnamed.SlotInventory;

public class TileEntityRotary extends SlotInventory
{
	public TileEntityRotary()
	{
		super(3);
	}
}
