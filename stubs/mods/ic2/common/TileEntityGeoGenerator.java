// Stand-in for IC2's TileEntityGeoGenerator: a plain inventory of the 2 slots the allocator uses.
package ic2.common;

import unnamed.SlotInventory;

public class TileEntityGeoGenerator extends SlotInventory
{
	public TileEntityGeoGenerator()
	{
		super(2);
	}
}
