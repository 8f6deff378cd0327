// Stand-in for the game's chest tile entity: 27 slots.
package unnamed;

public class js extends SlotInventory
{
	public js()
	{
		super(27);
	}
}
