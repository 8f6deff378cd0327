// Stand-in for the game's item stack: an item id (c), a count (a) and a damage value.
package unnamed;

public class iz
{
	public int c;
	public int a;
	private final int damage;

	public iz(int id, int count, int damage)
	{
		c = id;
		a = count;
		this.damage = damage;
	}

	public iz(gm item, int count, int damage)
	{
		this(item.bf, count, damage);
	}

	public gm a()
	{
		return gm.byId[c];
	}

	public int c()
	{
		return a().maxStackSize;
	}

	public int i()
	{
		return damage;
	}
}
