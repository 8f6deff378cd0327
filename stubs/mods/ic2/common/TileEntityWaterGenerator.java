// Stand-in for IC2's TileEntityWaterGenerator: a plain inventory of the 2 slots the allocator uses.
package ic2.common;

import unnamed.SlotInventory;

public class TileEntityWaterGenerator extends SlotInventory
{
	public TileEntityWaterGenerator()
	{
		super(2);
	}
}
