// Stand-in for the game's block: the table of blocks by id, their opacity, the blocks the mod
// names, and the hooks the game calls, which do nothing until a block overrides them.
package unnamed;

import java.util.Random;

public class uu
{
	public static final uu[] m = new uu[256];
	public static final boolean[] o = new boolean[256];

	public static final uu cobblestone = new uu(4, ln.e);
	// A fuel block.
	public static final uu y = new uu(5, ln.e);
	public static final uu chest = new rw(54, ln.e)
	{
		@Override
		public ow a_()
		{
			return new js();
		}
	};
	public static final uu dispenser = new rw(23, ln.e)
	{
		@Override
		public ow a_()
		{
			return new az();
		}
	};
	public static final uu furnace = new rw(61, ln.e)
	{
		@Override
		public ow a_()
		{
			return new sk();
		}
	};
	public static final uu lever = new uu(69, ln.nonSolid)
	{
		@Override
		public boolean f()
		{
			return true;
		}
	};
	// Not opaque, yet they stop a dispense.
	public static final uu N = new uu(18, ln.nonSolid);
	public static final uu aW = new uu(20, ln.nonSolid);
	public static final uu bh = new uu(52, ln.nonSolid);
	public static final uu aV = new uu(79, ln.nonSolid);
	public static final uu at = new uu(85, ln.nonSolid);
	public static final uu ba = new uu(89, ln.nonSolid);

	public final int bn;
	public int bm;

	public uu(int id, ln material)
	{
		bn = id;
		m[id] = this;
		o[id] = material.opaque;
		// Every block can be held as an item under its own id.
		if (gm.byId[id] == null)
		{
			new gm(id, 64, false);
		}
	}

	public boolean f()
	{
		return false;
	}

	public int a(int meta, Random random)
	{
		return bn;
	}

	public int a(Random random)
	{
		return 1;
	}

	public int e()
	{
		return 10;
	}

	public void c(fd world, int x, int y, int z)
	{
	}

	public int a(xp blockAccess, int x, int y, int z, int side)
	{
		return a(side);
	}

	public int a(int side)
	{
		return bm;
	}

	public void a(fd world, int x, int y, int z, Random random)
	{
	}

	public void b(fd world, int x, int y, int z, int neighborId)
	{
	}

	public void a(fd world, int x, int y, int z, ls placer)
	{
	}

	public boolean a(fd world, int x, int y, int z, gs player)
	{
		return false;
	}

	public void b(fd world, int x, int y, int z)
	{
	}
}
