// Stand-in: a plain inventory of slots, the part that the game's chests, dispensers and furnaces,
// the player and the other mods' machines share here.
package unnamed;

public class SlotInventory extends ow implements lw
{
	private final iz[] items;

	public SlotInventory(int size)
	{
		items = new iz[size];
	}

	@Override
	public iz f_(int slot)
	{
		return items[slot];
	}

	@Override
	public int a()
	{
		return items.length;
	}

	@Override
	public void a(int slot, iz stack)
	{
		items[slot] = stack;
	}

	@Override
	public iz a(int slot, int count)
	{
		iz stack = items[slot];
		if (stack == null || stack.a <= count)
		{
			items[slot] = null;
			return stack;
		}
		stack.a -= count;
		return new iz(stack.c, count, stack.i());
	}
}
