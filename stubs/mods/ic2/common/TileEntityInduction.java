// Stand-in for IC2's TileEntityInduction: a plain inventory of the 5 slots the allocator uses.
package ic2.common;

import unnamed.SlotInventory;

public class TileEntityInduction extends SlotInventory
{
	public TileEntityInduction()
	{
		super(5);
	}
}
