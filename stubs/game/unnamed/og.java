// Stand-in for the game's double chest: two inventories seen as one, the first one's slots first.
package unnamed;

public class og implements lw
{
	private final lw first;
	private final lw second;

	public og(String name, lw first, lw second)
	{
		this.first = first;
		this.second = second;
	}

	@Override
	public iz f_(int slot)
	{
		return slot < first.a() ? first.f_(slot) : second.f_(slot - first.a());
	}

	@Override
	public int a()
	{
		return first.a() + second.a();
	}

	@Override
	public void a(int slot, iz stack)
	{
		if (slot < first.a())
		{
			first.a(slot, stack);
		}
		else
		{
			second.a(slot - first.a(), stack);
		}
	}

	@Override
	public iz a(int slot, int count)
	{
		return slot < first.a() ? first.a(slot, count) : second.a(slot - first.a(), count);
	}
}
