// The example: plays the game's part and no more. It loads the mod through the stand-in loader,
// puts an allocator between two chests, fills the chest behind it with the items named on the
// command line (id count id count ...), gives one redstone pulse, runs the ticks and prints what
// each chest holds.
import java.util.Properties;

import unnamed.ModLoader;
import unnamed.fd;
import unnamed.iz;
import unnamed.lw;
import unnamed.mod_Allocator;
import unnamed.uu;

public class AllocatorExample
{
	public static void main(String[] args) throws Exception
	{
		ModLoader.loadMod("unnamed.mod_Allocator", new Properties());
		fd world = new fd();
		// Added without a player, the allocator faces 3: it takes from z + 1 and puts into z - 1.
		world.placeBlock(0, 64, 0, mod_Allocator.allocatorID, null);
		world.placeBlock(0, 64, 1, uu.chest.bn, null);
		world.placeBlock(0, 64, -1, uu.chest.bn, null);
		world.placeBlock(1, 64, 0, uu.lever.bn, null);
		lw behind = (lw)world.b(0, 64, 1);
		for (int i = 0; i + 1 < args.length; i += 2)
		{
			behind.a(i / 2, new iz(Integer.parseInt(args[i]), Integer.parseInt(args[i + 1]), 0));
		}

		world.setPowered(1, 64, 0, true);
		for (int tick = 0; tick < 4; ++tick)
		{
			world.tick();
		}
		print("behind", behind);
		print("in front", (lw)world.b(0, 64, -1));
	}

	private static void print(String name, lw chest)
	{
		System.out.println("chest " + name + ":");
		for (int slot = 0; slot < chest.a(); ++slot)
		{
			if (chest.f_(slot) != null)
			{
				System.out.println("  slot " + slot + ": " + chest.f_(slot).a + " x item " + chest.f_(slot).c);
			}
		}
	}
}
