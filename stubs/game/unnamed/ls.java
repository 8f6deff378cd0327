// Stand-in for the game's living entity: its yaw (aS).
package unnamed;

public class ls extends Entity
{
	public float aS;
}
