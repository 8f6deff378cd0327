// Stand-in for the game's inventory: numbered slots of item stacks.
package unnamed;

public interface lw
{
	iz f_(int slot);

	int a();

	void a(int slot, iz stack);

	iz a(int slot, int count);
}
