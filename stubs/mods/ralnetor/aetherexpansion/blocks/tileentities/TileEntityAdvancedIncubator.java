// Stand-in for the Aether expansion's TileEntityAdvancedIncubator: a plain inventory of the 2 slots the allocator uses.
package ralnetor.aetherexpansion.blocks.tileentities;

import unnamed.SlotInventory;

public class TileEntityAdvancedIncubator extends SlotInventory
{
	public TileEntityAdvancedIncubator()
	{
		super(2);
	}
}
