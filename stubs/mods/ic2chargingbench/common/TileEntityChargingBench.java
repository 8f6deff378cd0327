// Stand-in for the charging bench mod's TileEntityChargingBench: a plain inventory of the 13 slots the allocator uses.
package ic2chargingbench.common;

import unnamed.SlotInventory;

public class TileEntityChargingBench extends SlotInventory
{
	public TileEntityChargingBench()
	{
		super(13);
	}
}
