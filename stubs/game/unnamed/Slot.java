// Stand-in for the game's slot: one slot of an inventory, at a place on a screen.
package unnamed;

public class Slot
{
	public final lw inventory;
	public final int index;
	public final int x;
	public final int y;

	public Slot(lw inventory, int index, int x, int y)
	{
		this.inventory = inventory;
		this.index = index;
		this.x = x;
		this.y = y;
	}

	public void putStack(iz stack)
	{
		inventory.a(index, stack);
	}
}
