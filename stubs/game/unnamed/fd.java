// Stand-in for the game's world: block ids, metadata, tile entities and entities by position,
// powered spots and scheduled ticks. Sounds and particles are only noted, never played or drawn.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class fd implements xp
{
	private static final int[][] SIDES = {{1, 0, 0}, {-1, 0, 0}, {0, 1, 0}, {0, -1, 0}, {0, 0, 1}, {0, 0, -1}};

	public boolean B;
	public final List<Entity> entities = new ArrayList<>();
	public final List<String> effects = new ArrayList<>();
	private final Map<List<Integer>, Integer> ids = new HashMap<>();
	private final Map<List<Integer>, Integer> metas = new HashMap<>();
	private final Map<List<Integer>, ow> tiles = new HashMap<>();
	private final Set<List<Integer>> powered = new HashSet<>();
	// Each entry: x, y, z, block id, the tick it is due.
	private final List<int[]> ticks = new ArrayList<>();
	private final Random random = new Random();
	private int time;

	private static List<Integer> at(int x, int y, int z)
	{
		return List.of(x, y, z);
	}

	public int a(int x, int y, int z)
	{
		return ids.getOrDefault(at(x, y, z), 0);
	}

	@Override
	public int e(int x, int y, int z)
	{
		return metas.getOrDefault(at(x, y, z), 0);
	}

	public void d(int x, int y, int z, int meta)
	{
		metas.put(at(x, y, z), meta);
	}

	public ow b(int x, int y, int z)
	{
		return tiles.get(at(x, y, z));
	}

	public List a(Class type, eq box)
	{
		List<Entity> found = new ArrayList<>();
		for (Entity entity : entities)
		{
			if (!entity.be && type.isInstance(entity) && box.contains(entity))
			{
				found.add(entity);
			}
		}
		return found;
	}

	public boolean b(Entity entity)
	{
		return entities.add(entity);
	}

	public void a(int x, int y, int z, String sound, float volume, float pitch)
	{
		effects.add(sound);
	}

	public void a(String particle, double x, double y, double z, double motionX, double motionY, double motionZ)
	{
		effects.add(particle);
	}

	// Powered when a neighbouring power source is on.
	public boolean s(int x, int y, int z)
	{
		for (int[] side : SIDES)
		{
			if (powered.contains(at(x + side[0], y + side[1], z + side[2])))
			{
				return true;
			}
		}
		return false;
	}

	public void c(int x, int y, int z, int id, int delay)
	{
		ticks.add(new int[] {x, y, z, id, time + delay});
	}

	// The host's part from here on: what the game does around the mod.

	public void setTileEntity(int x, int y, int z, ow tile)
	{
		if (tile == null)
		{
			tiles.remove(at(x, y, z));
		}
		else
		{
			tiles.put(at(x, y, z), tile);
		}
	}

	// Sets a block and runs its added hook, then its placed-by hook when a player placed it.
	public void placeBlock(int x, int y, int z, int id, ls placer)
	{
		ids.put(at(x, y, z), id);
		metas.remove(at(x, y, z));
		uu.m[id].c(this, x, y, z);
		if (placer != null)
		{
			uu.m[id].a(this, x, y, z, placer);
		}
	}

	// Runs the block's removed hook, clears the spot and drops what the block drops.
	public void breakBlock(int x, int y, int z)
	{
		uu block = uu.m[a(x, y, z)];
		int meta = e(x, y, z);
		block.b(this, x, y, z);
		ids.remove(at(x, y, z));
		metas.remove(at(x, y, z));
		b(new hl(this, x + 0.5, y + 0.5, z + 0.5, new iz(block.a(meta, random), block.a(random), 0)));
	}

	public boolean rightClick(int x, int y, int z, gs player)
	{
		return uu.m[a(x, y, z)].a(this, x, y, z, player);
	}

	// Switches the power source at a spot, which powers its neighbours, and tells them.
	public void setPowered(int x, int y, int z, boolean on)
	{
		if (on)
		{
			powered.add(at(x, y, z));
		}
		else
		{
			powered.remove(at(x, y, z));
		}
		for (int[] side : SIDES)
		{
			int id = a(x + side[0], y + side[1], z + side[2]);
			if (id > 0)
			{
				uu.m[id].b(this, x + side[0], y + side[1], z + side[2], a(x, y, z));
			}
		}
	}

	// One game tick: runs the scheduled ticks that are due, on the blocks still there.
	public void tick()
	{
		++time;
		for (int[] due : new ArrayList<>(ticks))
		{
			if (due[4] <= time)
			{
				ticks.remove(due);
				if (a(due[0], due[1], due[2]) == due[3])
				{
					uu.m[due[3]].a(this, due[0], due[1], due[2], random);
				}
			}
		}
	}

	// Writes a tile entity as the game saves it, under the id its class was registered with.
	public Map<String, Object> saveTileEntity(int x, int y, int z)
	{
		ow tile = b(x, y, z);
		String id = ow.ids.get(tile.getClass());
		if (id == null)
		{
			throw new IllegalStateException(tile.getClass() + " is not registered");
		}
		Map<String, Object> tag = new HashMap<>();
		tile.save(tag);
		tag.put("id", id);
		tag.put("pos", at(x, y, z));
		return tag;
	}

	public void loadTileEntity(Map<String, Object> tag) throws ReflectiveOperationException
	{
		ow tile = ow.classes.get(tag.get("id")).getDeclaredConstructor().newInstance();
		tile.load(tag);
		tiles.put((List<Integer>)tag.get("pos"), tile);
	}
}
