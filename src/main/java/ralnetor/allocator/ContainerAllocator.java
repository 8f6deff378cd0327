package ralnetor.allocator;

import unnamed.Container;
import unnamed.Slot;
import unnamed.lw;

/**
 * The four filter slots in a row, above the player's 27 inventory slots and 9 hotbar slots.
 */
public class ContainerAllocator extends Container
{
	public ContainerAllocator(lw playerInventory, TileEntityAllocator allocator)
	{
		for (int slot = 0; slot < 4; ++slot)
		{
			addSlot(new Slot(allocator, slot, 8 + slot * 18, 35));
		}

		for (int row = 0; row < 3; ++row)
		{
			for (int column = 0; column < 9; ++column)
			{
				addSlot(new Slot(playerInventory, 9 + row * 9 + column, 8 + column * 18, 84 + row * 18));
			}
		}

		for (int column = 0; column < 9; ++column)
		{
			addSlot(new Slot(playerInventory, column, 8 + column * 18, 142));
		}
	}
}
