// Stand-in for the game's minecart: an entity that is an inventory; d is its kind, 1 carries a
// chest.
package unnamed;

public class yl extends Entity implements lw
{
	public int d;
	private final lw items = new SlotInventory(27);

	public yl(fd world, double x, double y, double z, int kind)
	{
		posX = x;
		posY = y;
		posZ = z;
		d = kind;
	}

	@Override
	public iz f_(int slot)
	{
		return items.f_(slot);
	}

	@Override
	public int a()
	{
		return items.a();
	}

	@Override
	public void a(int slot, iz stack)
	{
		items.a(slot, stack);
	}

	@Override
	public iz a(int slot, int count)
	{
		return items.a(slot, count);
	}
}
