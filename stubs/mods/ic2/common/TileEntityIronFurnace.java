// Stand-in for IC2's TileEntityIronFurnace: a plain inventory of the 3 slots the allocator uses.
package ic2.common;

import unnamed.SlotInventory;

public class TileEntityIronFurnace extends SlotInventory
{
	public TileEntityIronFurnace()
	{
		super(3);
	}
}
