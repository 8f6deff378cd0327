// Stand-in for IC2's TileEntityElectrolyzer: a plain inventory of the 2 slots the allocator uses.
package ic2.common;

import unnamed.SlotInventory;

public class TileEntityElectrolyzer extends SlotInventory
{
	public TileEntityElectrolyzer()
	{
		super(2);
	}
}
