// Stand-in for the game's item entity: a stack lying or flying in the world.
package unnamed;

public class hl extends Entity
{
	public iz a;

	public hl(fd world, double x, double y, double z, iz stack)
	{
		posX = x;
		posY = y;
		posZ = z;
		a = stack;
	}
}
