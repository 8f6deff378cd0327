// Stand-in for the game's container: the slots a container screen shows.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Container
{
	public final List<Slot> slots = new ArrayList<>();

	protected void addSlot(Slot slot)
	{
		slots.add(slot);
	}
}
