// Stand-in for IC2's TileEntityMacerator: a plain inventory of the 3 slots the allocator uses.
package ic2.common;

import unnamed.SlotInventory;

public class TileEntityMacerator extends SlotInventory
{
	public TileEntityMacerator()
	{
		super(3);
	}
}
