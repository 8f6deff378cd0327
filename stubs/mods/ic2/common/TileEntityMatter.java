// Stand-in for IC2's TileEntityMatter: a plain inventory of the 2 slots the allocator uses.
package ic2.common;

import unnamed.SlotInventory;

public class TileEntityMatter extends SlotInventory
{
	public TileEntityMatter()
	{
		super(2);
	}
}
