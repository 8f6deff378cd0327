// Stand-in for IC2's TileEntityCanner: a plain inventory of the 4 slots the allocator uses.
package ic2.common;

import unnamed.SlotInventory;

public class TileEntityCanner extends SlotInventory
{
	public TileEntityCanner()
	{
		super(4);
	}
}
