// Stand-in for IC2's TileEntityRecycler: a plain inventory of the 3 slots the allocator uses.
package ic2.common;

import unnamed.SlotInventory;

public class TileEntityRecycler extends SlotInventory
{
	public TileEntityRecycler()
	{
		super(3);
	}
}
