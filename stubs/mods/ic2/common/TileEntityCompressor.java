// Stand-in for IC2's TileEntityCompressor: a plain inventory of the 3 slots the allocator uses.
package ic2.common;

import unnamed.SlotInventory;

public class TileEntityCompressor extends SlotInventory
{
	public TileEntityCompressor()
	{
		super(3);
	}
}
