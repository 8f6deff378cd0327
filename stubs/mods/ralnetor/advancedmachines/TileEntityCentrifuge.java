// Stand-in for the advanced machines mod's TileEntityCentrifuge: a plain inventory of the 5 slots the allocator uses.
package ralnetor.advancedmachines;

import unnamed.SlotInventory;

public class TileEntityCentrifuge extends SlotInventory
{
	public TileEntityCentrifuge()
	{
		super(5);
	}
}
