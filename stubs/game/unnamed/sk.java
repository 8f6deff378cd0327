// Stand-in for the game's furnace tile entity: 3 slots (0 in, 1 fuel, 2 out).
package unnamed;

public class sk extends SlotInventory
{
	public sk()
	{
		super(3);
	}
}
