// Stand-in for IC2's TileEntityGenerator: a plain inventory of the 2 slots the allocator uses.
package ic2.common;

import unnamed.SlotInventory;

public class TileEntityGenerator extends SlotInventory
{
	public TileEntityGenerator()
	{
		super(2);
	}
}
