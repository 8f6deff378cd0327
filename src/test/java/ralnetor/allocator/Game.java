package ralnetor.allocator;

import java.util.Properties;

import unnamed.ModLoader;
import unnamed.fd;
import unnamed.iz;
import unnamed.lw;
import unnamed.mod_Allocator;
import unnamed.uu;

/**
 * Plays the game's part for the tests: an allocator at 0,64,0 facing 3 (behind is z + 1, front
 * z - 1), with a lever beside it at 1,64,0.
 */
final class Game
{
	static final int Y = 64;

	// Loads the mod as the game's loader does; settings are name, value pairs over the defaults.
	static fd load(String... settings) throws Exception
	{
		Properties config = new Properties();
		config.setProperty("allowFiltering", "true");
		config.setProperty("subItemFiltering", "true");
		config.setProperty("furnaceMode", "0");
		for (int i = 0; i < settings.length; i += 2)
		{
			config.setProperty(settings[i], settings[i + 1]);
		}
		ModLoader.loadMod("unnamed.mod_Allocator", config);
		fd world = new fd();
		world.placeBlock(0, Y, 0, mod_Allocator.allocatorID, null);
		world.placeBlock(1, Y, 0, uu.lever.bn, null);
		return world;
	}

	static lw place(fd world, int x, int z, uu block)
	{
		world.placeBlock(x, Y, z, block.bn, null);
		return (lw)world.b(x, Y, z);
	}

	static lw chest(fd world, int x, int z)
	{
		return place(world, x, z, uu.chest);
	}

	static TileEntityAllocator allocator(fd world)
	{
		return (TileEntityAllocator)world.b(0, Y, 0);
	}

	static void pulse(fd world)
	{
		world.setPowered(1, Y, 0, true);
		for (int tick = 0; tick < 4; ++tick)
		{
			world.tick();
		}
		world.setPowered(1, Y, 0, false);
	}

	static void fill(lw inventory)
	{
		for (int slot = 0; slot < inventory.a(); ++slot)
		{
			inventory.a(slot, stack(280, 64));
		}
	}

	static iz stack(int id, int count)
	{
		return new iz(id, count, 0);
	}

	// "id x count" per filled slot, for short checks.
	static String contents(lw inventory)
	{
		StringBuilder text = new StringBuilder();
		for (int slot = 0; slot < inventory.a(); ++slot)
		{
			iz stack = inventory.f_(slot);
			if (stack != null)
			{
				text.append(slot).append(':').append(stack.c).append('x').append(stack.a).append(' ');
			}
		}
		return text.toString().trim();
	}
}
