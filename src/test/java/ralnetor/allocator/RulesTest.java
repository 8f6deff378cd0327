/*
 * Checks the rules under the jobs one call at a time. AllocatorMachineOutputs.checkSlot and
 * executeMethods decide where an offered stack may go. BlockAllocator.getRandomItemFromContainer
 * decides which slot is given, for a filter slot asked for, with the allocator at 0,64,0 supplying
 * filter and mode. executeMethods returns the slot it chose or -1, and setupChecks sets a furnace
 * mode that later calls read, so those asserts depend on their order. The last two tests pulse the
 * world to see how double chests and minecarts are treated.
 */
package ralnetor.allocator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ralnetor.allocator.AllocatorMachineOutputs.checkSlot;
import static ralnetor.allocator.AllocatorMachineOutputs.executeMethods;
import static ralnetor.allocator.Game.Y;
import static ralnetor.allocator.Game.chest;
import static ralnetor.allocator.Game.contents;
import static ralnetor.allocator.Game.load;
import static ralnetor.allocator.Game.pulse;
import static ralnetor.allocator.Game.stack;

import ic2.common.TileEntityCanner;
import ic2.common.TileEntityGenerator;
import ic2.common.TileEntityInduction;
import ic2.common.TileEntityMatter;
import ic2chargingbench.common.TileEntityChargingBench;

import java.util.Random;

import org.junit.jupiter.api.Test;

import ralnetor.advancedmachines.TileEntityCentrifuge;
import ralnetor.aetherexpansion.blocks.tileentities.TileEntityAdvancedIncubator;
import unnamed.AetherBlocks;
import unnamed.AetherItems;
import unnamed.TileEntityEnchanter;
import unnamed.TileEntityFreezer;
import unnamed.TileEntityIncubator;
import unnamed.TileEntitySolarStove;
import unnamed.fd;
import unnamed.gm;
import unnamed.iz;
import unnamed.js;
import unnamed.lw;
import unnamed.mod_Allocator;
import unnamed.mod_IC2Mp;
import unnamed.sk;
import unnamed.uu;
import unnamed.yl;

/**
 * The rules that the jobs rest on.
 */
class RulesTest
{
	/**
	 * Sets one slot and returns the same inventory, so a filled inventory fits in one expression.
	 */
	private static lw with(lw inventory, int slot, iz stack)
	{
		inventory.a(slot, stack);
		return inventory;
	}

	@Test
	void slotTakesTheSameItemWithItsDamageForSubTypesUpToTheLimit()
	{
		iz coal = new iz(gm.k.bf, 24, 0);
		// 40 held plus 24 offered is 64 and fits; 41 plus 24 is 65 and does not.
		assertTrue(checkSlot(with(new js(), 0, new iz(gm.k.bf, 40, 0)), coal, 0));
		assertFalse(checkSlot(with(new js(), 0, new iz(gm.k.bf, 41, 0)), coal, 0));
		// A different damage refuses this id, yet the last line shows id 280 matching across
		// damage 3 and damage 0.
		assertFalse(checkSlot(with(new js(), 0, new iz(gm.k.bf, 1, 1)), coal, 0));
		assertFalse(checkSlot(with(new js(), 0, stack(4, 1)), coal, 0));
		assertTrue(checkSlot(with(new js(), 0, new iz(280, 1, 3)), stack(280, 1), 0));
	}

	@Test
	void furnaceModesPlaceFuelAndOtherItems()
	{
		iz coal = stack(gm.k.bf, 1);
		iz ore = stack(4, 1);
		// setupChecks changes what executeMethods does on every later call, so each mode's asserts
		// must follow its own call.
		AllocatorMachineOutputs.setupChecks(0);
		assertEquals(0, executeMethods(new sk(), coal, false));
		AllocatorMachineOutputs.setupChecks(1);
		// Mode 0 puts the coal stack in slot 0 and mode 1 puts it in slot 1; mode 1 also sends
		// other items to slot 1 when slot 0 is taken. Mode 2 keeps other items to slot 0 and the
		// coal stack to slot 1, giving -1 when that slot is taken.
		assertEquals(1, executeMethods(new sk(), coal, false));
		assertEquals(1, executeMethods(with(new sk(), 0, stack(280, 1)), ore, false));
		AllocatorMachineOutputs.setupChecks(2);
		assertEquals(0, executeMethods(with(new sk(), 1, stack(280, 1)), ore, false));
		assertEquals(-1, executeMethods(with(new sk(), 1, stack(280, 1)), coal, false));
		assertEquals(-1, executeMethods(with(new sk(), 0, stack(280, 1)), ore, false));
	}

	@Test
	void eachMachineTakesItemsInItsOwnSlot()
	{
		iz ore = stack(4, 1);
		// An empty induction machine takes ore into slot 0. With 10 ore already there, the next
		// goes to slot 1.
		assertEquals(0, executeMethods(new TileEntityInduction(), ore, false));
		assertEquals(1, executeMethods(with(new TileEntityInduction(), 0, stack(4, 10)), ore, false));
		// The canner takes a tin can into slot 3 and other items into slot 0.
		assertEquals(3, executeMethods(new TileEntityCanner(), new iz(mod_IC2Mp.itemTinCan, 1, 0), false));
		assertEquals(0, executeMethods(new TileEntityCanner(), ore, false));
		assertEquals(1, executeMethods(new TileEntityGenerator(), ore, false));
		assertEquals(0, executeMethods(new TileEntityMatter(), ore, false));
		assertEquals(0, executeMethods(new TileEntityCentrifuge(), ore, false));
		assertEquals(0, executeMethods(new TileEntitySolarStove(), ore, false));
		assertEquals(1, executeMethods(new TileEntityChargingBench(), ore, false));
		assertEquals(1, executeMethods(new TileEntityEnchanter(), new iz(AetherItems.AmbrosiumShard, 1, 0), false));
		assertEquals(0, executeMethods(new TileEntityEnchanter(), ore, false));
		assertEquals(1, executeMethods(new TileEntityFreezer(), stack(AetherBlocks.Icestone.bn, 1), false));
		assertEquals(0, executeMethods(new TileEntityIncubator(), stack(AetherBlocks.AmbrosiumTorch.bn, 1), false));
		assertEquals(1, executeMethods(new TileEntityAdvancedIncubator(), ore, false));
	}

	@Test
	void eachMachineGivesItemsFromItsOwnSlot() throws Exception
	{
		fd world = load();
		BlockAllocator block = (BlockAllocator)uu.m[mod_Allocator.allocatorID];
		// The machine, its filled slots, the slot it gives.
		Object[][] machines = {
			{new sk(), new int[] {0, 2}, 2},
			{new TileEntityInduction(), new int[] {3, 4}, 3},
			{with(new TileEntityInduction(), 4, stack(4, 3)), new int[] {3}, 4},
			{with(new TileEntityCentrifuge(), 2, stack(4, 9)), new int[] {3, 4}, 2},
			{new TileEntityCentrifuge(), new int[] {0, 3, 4}, 4},
			{new TileEntityCentrifuge(), new int[] {0}, -1},
			{new TileEntityGenerator(), new int[] {0}, 0},
			{new TileEntityMatter(), new int[] {0, 1}, 1},
			{new TileEntityCanner(), new int[] {0, 2}, 2},
			{new TileEntitySolarStove(), new int[] {0, 1}, 1},
			{new TileEntityIncubator(), new int[] {0, 1}, -1},
			{new TileEntityChargingBench(), new int[] {0}, -1},
		};
		// Each row's answer must hold for any Random, since no seed is fixed. For example,
		// induction gives slot 3, but gives 4 when slot 4 held ore before the loop. The
		// centrifuge, incubator and charging bench give -1 when only their input slots are filled.
		for (Object[] machine : machines)
		{
			lw inventory = (lw)machine[0];
			for (int slot : (int[])machine[1])
			{
				// Every listed slot gets 2 of item 4.
				inventory.a(slot, stack(4, 2));
			}
			assertEquals(machine[2], block.getRandomItemFromContainer(inventory, new Random(), world, 0, Y, 0, 0), inventory.getClass().getName());
		}
		// A filter slot that holds a stack lets the inputs be taken too.
		Game.allocator(world).a(0, stack(4, 1));
		assertEquals(0, block.getRandomItemFromContainer(with(new sk(), 0, stack(4, 1)), new Random(), world, 0, Y, 0, 0));
	}

	// Whether the allocator at 0,64,0 lets a stack through for the asked filter slot.
	private static boolean passes(fd world, iz stack, int slot)
	{
		BlockAllocator block = (BlockAllocator)uu.m[mod_Allocator.allocatorID];
		// The stack sits in slot 0 of a js inventory, so it passes only when 0 comes back rather
		// than -1.
		return block.getRandomItemFromContainer(with(new js(), 0, stack), new Random(), world, 0, Y, 0, slot) == 0;
	}

	@Test
	void filterRulesInNormalAndAnythingButMode() throws Exception
	{
		fd world = load();
		TileEntityAllocator allocator = Game.allocator(world);
		iz ore = stack(4, 1);
		iz stick = stack(280, 1);
		// Empty filter: one item a pulse, and any loose item.
		assertTrue(passes(world, ore, 0) && !passes(world, ore, 1) && passes(world, ore, -1));
		// Once any filter slot holds something, an empty slot 0 stops passing, and slot 1 lets
		// only its stick through.
		allocator.a(1, stack(280, 1));
		assertTrue(passes(world, stick, 1) && !passes(world, ore, 1) && !passes(world, stick, 0));
		assertTrue(passes(world, stick, -1) && !passes(world, ore, -1));
		// With sub-type filtering on, damage 1 in the filter refuses damage 0.
		allocator.a(1, new iz(gm.k.bf, 1, 1));
		assertFalse(passes(world, new iz(gm.k.bf, 1, 0), 1));

		// Anything-but turns each check round. Empty slot 3 passes coal with damage 0 but not the
		// damage 1 held in slot 1. Loose items pass unless they match the filter.
		allocator.setAnythingBut(true);
		assertTrue(passes(world, new iz(gm.k.bf, 1, 0), 3) && !passes(world, new iz(gm.k.bf, 1, 1), 3));
		assertTrue(passes(world, stick, -1) && !passes(world, new iz(gm.k.bf, 1, 1), -1));
		// With the filter empty in anything-but mode, an empty slot still passes but loose items
		// do not.
		allocator.a(1, null);
		assertTrue(passes(world, ore, 2) && !passes(world, ore, -1));

		// With subItemFiltering false, damage 1 in the filter matches damage 0.
		fd anyDamage = load("subItemFiltering", "false");
		Game.allocator(anyDamage).a(0, new iz(gm.k.bf, 1, 1));
		assertTrue(passes(anyDamage, new iz(gm.k.bf, 1, 0), 0));
	}

	@Test
	void doubleChestsAreSeenWholeWithTheLowerHalfFirst() throws Exception
	{
		fd world = load();
		// Chests side by side along x form a double chest both behind and in front. The item in
		// slot 5 of the east half behind is still found. The front stack lands in slot 1 of the
		// half at x -1 because its slot 0 is full, and the east half stays empty.
		chest(world, 0, 1);
		lw east = chest(world, 1, 1);
		lw frontEast = chest(world, 0, -1);
		lw frontWest = chest(world, -1, -1);
		east.a(5, stack(4, 1));
		frontWest.a(0, stack(280, 64));
		pulse(world);
		assertEquals("", contents(east));
		assertEquals("", contents(frontEast));
		assertEquals("0:280x64 1:4x1", contents(frontWest));
	}

	@Test
	void onlyChestMinecartsAreInventoriesAndAFullFrontLosesNothing() throws Exception
	{
		fd world = load();
		lw front = chest(world, 0, -1);
		// A cart of type 0 is passed over. Once d is set to 1, the same cart gives its item, and
		// when the front is full the item stays in the cart.
		yl cart = new yl(world, 0.5, Y, 1.5, 0);
		world.b(cart);
		cart.a(0, stack(4, 1));
		pulse(world);
		assertEquals("", contents(front));
		cart.d = 1;
		pulse(world);
		assertEquals("0:4x1", contents(front));

		Game.fill(front);
		cart.a(0, stack(4, 1));
		pulse(world);
		assertEquals("0:4x1", contents(cart));
	}
}
