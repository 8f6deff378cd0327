// Stand-in for the game's block access: what a block's look reads from the world.
package unnamed;

public interface xp
{
	int e(int x, int y, int z);
}
