// Stand-in for IC2's TileEntityElecFurnace: a plain inventory of the 3 slots the allocator uses.
package ic2.common;

import unnamed.SlotInventory;

public class TileEntityElecFurnace extends SlotInventory
{
	public TileEntityElecFurnace()
	{
		super(3);
	}
}
