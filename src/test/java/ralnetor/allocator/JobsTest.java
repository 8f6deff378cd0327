/*
 * Drives the mod end to end through the test world fd. Each test loads the mod with Game.load,
 * which also places the allocator facing 3 and a lever beside it. The test then acts as the game
 * would, by placing blocks, right-clicking, pulsing and ticking. It reads the outcome back from
 * inventories, entities and noted effects. ModLoader's lists and openScreen are static and shared
 * between tests, so checks on them read the newest entry or clear the field first.
 */
package ralnetor.allocator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ralnetor.allocator.Game.Y;
import static ralnetor.allocator.Game.chest;
import static ralnetor.allocator.Game.contents;
import static ralnetor.allocator.Game.load;
import static ralnetor.allocator.Game.pulse;
import static ralnetor.allocator.Game.stack;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.Test;

import unnamed.Entity;
import unnamed.ModLoader;
import unnamed.fd;
import unnamed.gm;
import unnamed.gs;
import unnamed.hl;
import unnamed.iz;
import unnamed.lw;
import unnamed.mod_Allocator;
import unnamed.uu;

/**
 * One test a job of ../shared/jobs.md, run through the stand-in game as it runs the mod.
 */
class JobsTest
{
	@Test
	void loadRegistersTheAllocatorAndWorksWithoutTheOtherMods() throws Exception
	{
		load();
		uu block = uu.m[mod_Allocator.allocatorID];
		assertTrue(block instanceof BlockAllocator && ModLoader.blocks.contains(block));
		assertEquals("Allocator", ModLoader.names.get(block));
		// Recipes pile up across loads, so the last entry is the one this load added, and its
		// output's id must be the block's.
		assertEquals(block.bn, ((iz)ModLoader.recipes.get(ModLoader.recipes.size() - 1)[0]).c);
		// The other mods' classes are on the test classpath, so these flags are true here.
		assertTrue(mod_Allocator.isIC2MpEnabled && mod_Allocator.isAetherLoaded && mod_Allocator.isChargingBenchLoaded);

		// The example, run with the game's stand-in alone.
		URL[] classpath = {Path.of("target/without-mods").toUri().toURL(), Path.of("target/test-classes").toUri().toURL()};
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		// With the platform class loader as parent, the test classpath is kept out. This loader
		// builds its own mod_Allocator with fresh statics from only the two folders. The args put
		// 10 of item 4 in slot 0 behind.
		try (URLClassLoader game = new URLClassLoader(classpath, ClassLoader.getPlatformClassLoader()))
		{
			System.setOut(new PrintStream(out));
			game.loadClass("AllocatorExample").getMethod("main", String[].class).invoke(null, (Object)new String[] {"4", "10"});
			assertFalse(game.loadClass("unnamed.mod_Allocator").getField("isIC2MpEnabled").getBoolean(null));
		}
		finally
		{
			// Restored even if the example throws, or later output would go to the buffer.
			System.setOut(console);
		}
		// One pulse moves a single item into the front chest's first slot.
		assertTrue(out.toString().contains("in front:\n  slot 0: 1 x item 4"), out.toString());
	}

	@Test
	void placeFacesThePlayerAndBreakingDropsOneAllocator() throws Exception
	{
		fd world = load();
		int[] facings = {2, 5, 3, 4};
		for (int quarter = 0; quarter < 4; ++quarter)
		{
			gs player = new gs();
			// Yaw 0, 90, 180 and 270 give facings 2, 5, 3 and 4 in that order.
			player.aS = quarter * 90;
			world.placeBlock(5, Y, quarter, mod_Allocator.allocatorID, player);
			assertEquals(facings[quarter], world.e(5, Y, quarter));
		}
		assertEquals(3, world.e(0, Y, 0));
		// On a world with B set, placing leaves the metadata at 0 instead of a facing.
		fd client = new fd();
		client.B = true;
		client.placeBlock(0, Y, 0, mod_Allocator.allocatorID, null);
		assertEquals(0, client.e(0, Y, 0));

		world.breakBlock(0, Y, 0);
		// The drop is the only entity, and it must be one allocator item.
		hl drop = (hl)world.entities.get(0);
		assertEquals(mod_Allocator.allocatorID + "x1", drop.a.c + "x" + drop.a.a);
	}

	@Test
	void looksComeFromTheModsOwnSheet() throws Exception
	{
		fd world = load();
		BlockAllocator block = (BlockAllocator)uu.m[mod_Allocator.allocatorID];
		assertNotNull(BlockAllocator.class.getResource(block.getTextureFile()));
		// With facing 2, the front index 0 is on side 2 and the back index 3 on side 3. Sides 0
		// and 1 take 2, and sides 4 and 5 take 1.
		world.d(0, Y, 0, 2);
		int[] textures = new int[6];
		for (int side = 0; side < 6; ++side)
		{
			textures[side] = block.a(world, 0, Y, 0, side);
		}
		assertEquals("[2, 2, 0, 3, 1, 1]", java.util.Arrays.toString(textures));
	}

	@Test
	void pulseMovesAnItemFromBehindToFrontOnTheFourthTick() throws Exception
	{
		fd world = load();
		lw behind = chest(world, 0, 1);
		lw front = Game.place(world, 0, -1, uu.dispenser);
		behind.a(3, stack(4, 2));
		world.setPowered(1, Y, 0, true);
		// The pulse acts on the fourth tick. Three ticks leave the front empty, and the fourth
		// moves one of the two items.
		for (int tick = 0; tick < 3; ++tick)
		{
			world.tick();
		}
		assertEquals("", contents(front));
		world.tick();
		assertEquals("3:4x1", contents(behind));
		assertEquals("0:4x1", contents(front));
	}

	@Test
	void furnaceBehindGivesItsOutputAndFurnaceInFrontTakesFuel() throws Exception
	{
		// In furnace mode 1 the furnace behind gives from its output slot 2, not from its input in
		// slot 0. The front furnace takes that item into slot 1.
		fd world = load("furnaceMode", "1");
		lw behind = Game.place(world, 0, 1, uu.furnace);
		lw front = Game.place(world, 0, -1, uu.furnace);
		behind.a(0, stack(4, 5));
		behind.a(2, stack(gm.k.bf, 1));
		pulse(world);
		assertEquals("0:4x5", contents(behind));
		assertEquals("1:263x1", contents(front));
	}

	@Test
	void looseItemsBehindAreTakenOnlyOnceStored() throws Exception
	{
		fd world = load();
		lw front = chest(world, 0, -1);
		// The loose stack lies in the block behind, at z 1. While the front chest is full it
		// stays. Once slot 0 is free, all three are taken together and the entity dies.
		hl loose = new hl(world, 0.5, Y + 0.5, 1.5, stack(4, 3));
		world.b(loose);
		Game.fill(front);
		pulse(world);
		assertFalse(loose.be);
		front.a(0, null);
		pulse(world);
		assertTrue(loose.be);
		assertEquals(3, front.f_(0).a);
	}

	@Test
	void withNoInventoryInFrontTheItemFliesOutUnlessABlockingCubeIsThere() throws Exception
	{
		fd world = load();
		lw behind = chest(world, 0, 1);
		behind.a(0, stack(4, 2));
		// A block of id uu.aW in front stops the pulse with nothing moved. A lever does not, and
		// one item is thrown toward negative z with a click and smoke noted.
		world.placeBlock(0, Y, -1, uu.aW.bn, null);
		pulse(world);
		assertEquals(2, behind.f_(0).a);
		world.placeBlock(0, Y, -1, uu.lever.bn, null);
		pulse(world);
		assertEquals(1, behind.f_(0).a);
		Entity flying = world.entities.get(0);
		assertTrue(flying instanceof hl && flying.aR < 0 && world.effects.contains("random.click") && world.effects.contains("smoke"));
	}

	@Test
	void rightClickOpensTheFilterScreenOnlyOnAFilteringAllocatorWhenNotSneaking() throws Exception
	{
		fd world = load();
		gs player = new gs();
		// openScreen is static, so it is cleared first to tell whether this click set it.
		ModLoader.openScreen = null;
		player.sneaking = true;
		assertFalse(world.rightClick(0, Y, 0, player));
		assertNull(ModLoader.openScreen);
		player.sneaking = false;
		assertTrue(world.rightClick(0, Y, 0, player));
		GuiAllocator screen = (GuiAllocator)ModLoader.openScreen;
		assertEquals(4 + 27 + 9, screen.container.slots.size());
		screen.press(0);
		assertTrue(Game.allocator(world).getAnythingBut());
		assertEquals("Anything but", screen.controls.get(0).label);

		ModLoader.openScreen = null;
		// With allowFiltering false the right click returns false and no screen opens.
		fd plain = load("allowFiltering", "false");
		assertFalse(plain.rightClick(0, Y, 0, player));
		assertNull(ModLoader.openScreen);
	}

	@Test
	void filterSlotPassesItsItemAsManyAsItsSizeAndAnythingButTurnsItRound() throws Exception
	{
		fd world = load();
		lw behind = chest(world, 0, 1);
		lw front = chest(world, 0, -1);
		behind.a(0, stack(4, 5));
		behind.a(1, stack(280, 5));
		world.rightClick(0, Y, 0, new gs());
		GuiAllocator screen = (GuiAllocator)ModLoader.openScreen;
		screen.container.slots.get(0).putStack(stack(280, 2));
		// Filter slot 0 holds 2 sticks, so the pulse moves 2 sticks and leaves the ore behind.
		pulse(world);
		assertEquals("0:280x2", contents(front));
		screen.press(0);
		pulse(world);
		// Every one of the four passes tests the same rule: 2 + 1 + 1 + 1.
		assertEquals("0:280x2 1:4x5", contents(front));
	}

	@Test
	void breakingDropsTheFilterInChunksOfTenToThirty() throws Exception
	{
		fd world = load();
		// The 64 items in filter slot 1 must come out in drops of 10 to 30, apart from a smaller
		// last one, adding up to 64. The block's own drop has another id and is skipped.
		Game.allocator(world).a(1, stack(4, 64));
		world.breakBlock(0, Y, 0);
		int dropped = 0;
		for (Entity entity : world.entities)
		{
			iz drop = ((hl)entity).a;
			if (drop.c == 4)
			{
				assertTrue(drop.a <= 30 && (drop.a >= 10 || dropped + drop.a == 64));
				dropped += drop.a;
			}
		}
		assertEquals(64, dropped);
	}

	@Test
	void filterAndModeComeBackAfterSaveAndLoad() throws Exception
	{
		fd world = load();
		Game.allocator(world).a(2, new iz(gm.k.bf, 3, 1));
		Game.allocator(world).setAnythingBut(true);
		// The second load gives a fresh world, and the loaded tile replaces its allocator. Damage
		// 1 in the filter must survive too.
		Map<String, Object> saved = world.saveTileEntity(0, Y, 0);
		fd loaded = load();
		loaded.loadTileEntity(saved);
		TileEntityAllocator allocator = Game.allocator(loaded);
		assertTrue(allocator.getAnythingBut());
		assertEquals("2:263x3", contents(allocator));
		assertEquals(1, allocator.f_(2).i());
	}
}
