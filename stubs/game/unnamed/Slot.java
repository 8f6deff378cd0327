// Stand-in for the game's slot: one slot of an inventory, whose place on a screen is not kept here.
package unnamed;

public class Slot
{
	private final lw inventory;
	private final int index;

	public Slot(lw inventory, int index, int x, int y)
	{
		this.inventory = inventory;
		this.index = index;
	}

	public void putStack(iz stack)
	{
		inventory.a(index, stack);
	}
}
