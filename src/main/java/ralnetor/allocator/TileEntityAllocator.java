/*
 * Keeps the allocator's four filter stacks and its anything-but flag as a four-slot inventory. The
 * filter screen's slots write to it, and the world's save and load write it out and rebuild it.
 */
package ralnetor.allocator;

import java.util.Map;

import unnamed.iz;
import unnamed.lw;
import unnamed.ow;

/**
 * The allocator's four filter slots and its anything-but mode, both saved with the world.
 */
public class TileEntityAllocator extends ow implements lw
{
	private final iz[] filter = new iz[4];
	private boolean anythingBut;

	@Override
	public iz f_(int slot)
	{
		return filter[slot];
	}

	@Override
	public int a()
	{
		return filter.length;
	}

	@Override
	public void a(int slot, iz stack)
	{
		filter[slot] = stack;
	}

	@Override
	public iz a(int slot, int count)
	{
		// Taking at least the whole stack empties the slot and returns the stack itself, or null
		// for an empty slot. Taking less splits it: a stack of 10 asked for 3 keeps 7 and returns
		// a new stack of 3 with the same id and damage.
		iz stack = filter[slot];
		if (stack == null || stack.a <= count)
		{
			filter[slot] = null;
			return stack;
		}
		stack.a -= count;
		return new iz(stack.c, count, stack.i());
	}

	public boolean getAnythingBut()
	{
		return anythingBut;
	}

	public void setAnythingBut(boolean anythingBut)
	{
		this.anythingBut = anythingBut;
	}

	@Override
	public void save(Map<String, Object> tag)
	{
		for (int slot = 0; slot < filter.length; ++slot)
		{
			if (filter[slot] != null)
			{
				// Only filled slots get a key, stored as id, count and damage, so load finds no
				// key for an empty slot and sets that slot to null.
				tag.put("Slot" + slot, new int[] {filter[slot].c, filter[slot].a, filter[slot].i()});
			}
		}
		tag.put("AnythingBut", anythingBut);
	}

	@Override
	public void load(Map<String, Object> tag)
	{
		for (int slot = 0; slot < filter.length; ++slot)
		{
			int[] stack = (int[])tag.get("Slot" + slot);
			filter[slot] = (stack == null ? null : new iz(stack[0], stack[1], stack[2]));
		}
		// A missing flag, or one that is not a Boolean, loads as false.
		anythingBut = Boolean.TRUE.equals(tag.get("AnythingBut"));
	}
}
