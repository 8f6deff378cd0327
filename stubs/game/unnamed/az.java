// Stand-in for the game's dispenser tile entity: 9 slots.
package unnamed;

public class az extends SlotInventory
{
	public az()
	{
		super(9);
	}
}
