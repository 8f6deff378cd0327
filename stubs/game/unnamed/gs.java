// Stand-in for the game's player: its inventory (c), 27 + 9 slots, and whether it sneaks.
package unnamed;

public class gs extends ls
{
	public lw c = new SlotInventory(36);
	public boolean sneaking;

	public boolean t()
	{
		return sneaking;
	}
}
