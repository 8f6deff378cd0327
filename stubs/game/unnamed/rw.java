// Stand-in for the game's block with a tile entity: it puts its tile entity when added and takes
// it when removed.
package unnamed;

public abstract class rw extends uu
{
	protected rw(int id, ln material)
	{
		super(id, material);
	}

	public abstract ow a_();

	@Override
	public void c(fd world, int x, int y, int z)
	{
		world.setTileEntity(x, y, z, a_());
	}

	@Override
	public void b(fd world, int x, int y, int z)
	{
		world.setTileEntity(x, y, z, null);
	}
}
