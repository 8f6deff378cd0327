// Stand-in for IC2's TileEntityExtractor: a plain inventory of the 3 slots the allocator uses.
package ic2.common;

import unnamed.SlotInventory;

public class TileEntityExtractor extends SlotInventory
{
	public TileEntityExtractor()
	{
		super(3);
	}
}
