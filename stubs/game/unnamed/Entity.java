// Stand-in for the game's entity: a position, a motion (aP, aQ, aR) and whether it is dead (be).
package unnamed;

public class Entity
{
	public double posX;
	public double posY;
	public double posZ;
	public double aP;
	public double aQ;
	public double aR;
	public boolean be;

	public void K()
	{
		be = true;
	}
}
