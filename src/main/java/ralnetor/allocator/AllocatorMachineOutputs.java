/*
 * Chooses the slot of a target inventory where a stack should go, returning that slot index, or -1
 * when no slot will take it. executeMethods tests the inventory's runtime type in a fixed order,
 * gated by the loader flags in mod_Allocator, and hands off to one chooser per slot layout. Every
 * chooser tests its candidate slots through checkSlot. The static furnaceMode changes how
 * furnace-like inventories route fuel, so setupChecks should run before executeMethods. Until it
 * does, furnaceMode is 0 and those inventories get plain first-fit over slots 0 and 1.
 */
package ralnetor.allocator;

import ic2.common.TileEntityCanner;
import ic2.common.TileEntityCompressor;
import ic2.common.TileEntityElecFurnace;
import ic2.common.TileEntityElectrolyzer;
import ic2.common.TileEntityExtractor;
import ic2.common.TileEntityGenerator;
import ic2.common.TileEntityGeoGenerator;
import ic2.common.TileEntityInduction;
import ic2.common.TileEntityIronFurnace;
import ic2.common.TileEntityMacerator;
import ic2.common.TileEntityMatter;
import ic2.common.TileEntityRecycler;
import ic2.common.TileEntityWaterGenerator;

import ic2chargingbench.common.TileEntityChargingBench;

import ralnetor.advancedmachines.TileEntityCentrifuge;
import ralnetor.advancedmachines.TileEntityRotary;
import ralnetor.advancedmachines.TileEntitySingularity;
import ralnetor.aetherexpansion.blocks.tileentities.TileEntityAdvancedIncubator;

import unnamed.AetherBlocks;
import unnamed.AetherItems;
import unnamed.TileEntityEnchanter;
import unnamed.TileEntityFreezer;
import unnamed.TileEntityIncubator;
import unnamed.TileEntitySolarStove;
import unnamed.az;
import unnamed.gm;
import unnamed.iz;
import unnamed.js;
import unnamed.lw;
import unnamed.mod_Allocator;
import unnamed.mod_IC2Mp;
import unnamed.sk;
import unnamed.uu;
import unnamed.yl;

public class AllocatorMachineOutputs
{
	/**
	 * Written only by setupChecks. Values 1 and 2 select the special furnace rules, and any other
	 * value, including the default 0, falls through to first-fit over two slots.
	 */
	private static int furnaceMode;
	
	// SETUP CHECKS //
	
	public static void setupChecks(int mode)
	{
		// No range check is made here, so an out-of-range mode silently acts like 0.
		furnaceMode = mode;
	}
	
	// BASIC CHECK //
	
	public static boolean checkSlot(lw inventory, iz stack, int slot)
	{
		boolean fits = false;
		// A slot accepts the stack when f_(slot) is null, or when it has the same c, the same i()
		// unless stack.a().e() holds, and its a is at most stack.c() minus stack.a. Example: with
		// stack.c() of 64 and stack.a of 24, a held a of 40 passes and 41 fails.
		if(inventory.f_(slot) != null && inventory.f_(slot).c == stack.c)
		{
			if(!stack.a().e() || inventory.f_(slot).i() == stack.i())
				fits = inventory.f_(slot).a <= stack.c() - stack.a;
		}
		// An empty slot passes for any stack. An occupied slot with a different c leaves fits
		// false and is rejected.
		return inventory.f_(slot) == null || fits;
	}

	// METHOD 1 //
	
	public static int normalMethod(lw inventory, iz stack, int size)
	{
		// First-fit returns the lowest index in 0 to size-1 that checkSlot accepts. A size of 0 or
		// less returns -1 without reading the inventory.
		for(int slot = 0; slot < size; slot++)
		{
			if(checkSlot(inventory, stack, slot))
				return slot;
		}
		return -1;
	}
	
	// METHOD 2 //
	
	public static int furnaceMethod(lw inventory, iz stack, boolean isFuel)
	{
		if(furnaceMode == 2)
		{
			// In mode 2 fuel may only go to slot 1 and others only to slot 0. The final -1 is
			// reached only here.
			if(isFuel) {if(checkSlot(inventory, stack, 1)) return 1;}
			else {if(checkSlot(inventory, stack, 0)) return 0;}
		} else if(furnaceMode == 1) {
			// In mode 1 fuel prefers slot 1 but can still fall back to slot 0, and anything else
			// can overflow into slot 1.
			if(isFuel && checkSlot(inventory, stack, 1)) return 1;
			// Example: a non-fuel stack with slot 0 unable to take it lands in slot 1. A fuel
			// stack rejected by slot 1 tries slot 0 here and is then tested against slot 1 a
			// second time.
			for(int slot = 0; slot < 2; slot++)
			{
				if(checkSlot(inventory, stack, slot)) return slot;
			}
			return -1;
		} else {
			// Any other mode treats fuel like anything else, so fuel goes to slot 0 first whenever
			// that slot accepts it.
			return normalMethod(inventory, stack, 2);
		}
		return -1;
	}
	
	// METHOD 3 //
	
	public static int inductionMethod(lw inventory, iz stack)
	{
		// Only slots holding the same c as the stack count toward these sizes. Empty or different
		// slots count as 0.
		int size0 = 0;
		int size1 = 0;
		if(inventory.f_(0) != null && inventory.f_(0).c == stack.c)
			size0 = inventory.f_(0).a;
		if(inventory.f_(1) != null && inventory.f_(1).c == stack.c)
			size1 = inventory.f_(1).a;
		// The slot holding fewer items is picked, and a tie goes to slot 0. Example: sizes 10 and
		// 4 pick slot 1 only. If the picked slot fails checkSlot, the other slot is not tried and
		// -1 is returned.
		if(size0 <= size1 && checkSlot(inventory, stack, 0)) return 0;
		else if(size0 > size1 && checkSlot(inventory, stack, 1)) return 1;
		return -1;
	}
	
	// METHOD 4 //
	
	public static int centrifugeMethod(lw inventory, iz stack)
	{
		// Only slot 0 is ever offered, so this also serves the other single-input layouts that
		// executeMethods sends here.
		if(checkSlot(inventory, stack, 0))
			return 0;
		return -1;
	}
	
	// METHOD 5 //
	
	public static int dualSlotMethod(lw inventory, iz stack)
	{
		// Only slot 1 is ever offered. Slot 0 is never chosen for these inventories.
		if(checkSlot(inventory, stack, 1))
			return 1;
		return -1;
	}
	
	// METHOD 6 //
	
	public static int cannerMethod(lw inventory, iz stack)
	{
		// Stacks whose c equals one of the three listed bf values may go only to slot 3, and all
		// others only to slot 0. Slots 1 and 2 are never chosen.
		if(checkSlot(inventory, stack, 3) && (stack.c == mod_IC2Mp.itemArmorJetpack.bf || stack.c == mod_IC2Mp.itemFuelCanEmpty.bf || stack.c == mod_IC2Mp.itemTinCan.bf))
			return 3;
		if(checkSlot(inventory, stack, 0) && (stack.c != mod_IC2Mp.itemArmorJetpack.bf && stack.c != mod_IC2Mp.itemFuelCanEmpty.bf && stack.c != mod_IC2Mp.itemTinCan.bf))
			return 0;
		return -1;
	}
	
	// METHOD 7 //
	
	public static int chargeBenchMethod(lw inventory, iz stack)
	{
		// First-fit over slots 1 through 12. Slot 0 and any index above 12 are never returned.
		for(int slot = 1; slot <= 12; slot++)
		{
			if(checkSlot(inventory, stack, slot))
				return slot;
		}
		return -1;
	}
	
	// METHOD 8 //
	
	public static int aetherMethod(lw inventory, iz stack)
	{
		// In each layout one designated c value gets its own slot and everything else gets the
		// other. Enchanter and Freezer put it in slot 1, while the incubators put it in slot 0.
		if(inventory instanceof TileEntityEnchanter)
		{
			if(checkSlot(inventory, stack,1) && stack.c == AetherItems.AmbrosiumShard.bf)
				return 1;
			if(checkSlot(inventory, stack, 0) && stack.c != AetherItems.AmbrosiumShard.bf)
				return 0;
		} else if(inventory instanceof TileEntityFreezer) {
			if(checkSlot(inventory, stack, 1) && stack.c == AetherBlocks.Icestone.bn)
				return 1;
			if(checkSlot(inventory, stack, 0) && stack.c != AetherBlocks.Icestone.bn)
				return 0;
		} else if((inventory instanceof TileEntityIncubator) || (mod_Allocator.isAetherExpansionEnabled && (inventory instanceof TileEntityAdvancedIncubator))) {
			if(checkSlot(inventory, stack, 0) && stack.c == AetherBlocks.AmbrosiumTorch.bn)
				return 0;
			if(checkSlot(inventory, stack, 1) && stack.c != AetherBlocks.AmbrosiumTorch.bn)
				return 1;
		}
		// Also reached when the inventory matches none of the three branches, for example an
		// advanced incubator while isAetherExpansionEnabled is false.
		return -1;
	}
	
	// MAIN CHECK //
	
	public static int executeMethods(lw inventory, iz stack, boolean hasIC)
	{
		// Branches are tested in order and the first match wins. js, az and yl use first-fit
		// bounded by inventory.a().
		if((inventory instanceof js) || (inventory instanceof az) || (inventory instanceof yl)) return normalMethod(inventory, stack, inventory.a());
		else if(mod_Allocator.isIC2MpEnabled && (inventory instanceof TileEntityInduction)) return inductionMethod(inventory, stack);
		else if((inventory instanceof sk) || (mod_Allocator.isAdvancedLoaded && ((inventory instanceof TileEntitySingularity) || (inventory instanceof TileEntityRotary))) || (mod_Allocator.isIC2MpEnabled && ((inventory instanceof TileEntityRecycler) || (inventory instanceof TileEntityElecFurnace) || (inventory instanceof TileEntityIronFurnace) || (inventory instanceof TileEntityExtractor) || (inventory instanceof TileEntityMacerator) || (inventory instanceof TileEntityCompressor))))
		{
			// fuel items go to the fuel slot
			boolean isFuel = stack.c == gm.k.bf || stack.c == gm.aw.bf || stack.c == gm.B.bf || stack.c == uu.y.bn;
			return furnaceMethod(inventory, stack, isFuel);
		} else if(mod_Allocator.isAdvancedLoaded && inventory instanceof TileEntityCentrifuge) return centrifugeMethod(inventory, stack);
		else if(mod_Allocator.isIC2MpEnabled && ((inventory instanceof TileEntityGenerator) || (inventory instanceof TileEntityGeoGenerator) || (inventory instanceof TileEntityWaterGenerator) || (inventory instanceof TileEntityElectrolyzer))) return dualSlotMethod(inventory, stack);
		else if((mod_Allocator.isIC2MpEnabled && (inventory instanceof TileEntityMatter)) || (mod_Allocator.isSolarStoveLoaded && (inventory instanceof TileEntitySolarStove))) return centrifugeMethod(inventory, stack);
		else if(mod_Allocator.isIC2MpEnabled && inventory instanceof TileEntityCanner) return cannerMethod(inventory, stack);
		else if(mod_Allocator.isAetherLoaded && ((inventory instanceof TileEntityEnchanter) || (inventory instanceof TileEntityIncubator) || (inventory instanceof TileEntityFreezer))) return aetherMethod(inventory, stack);
		else if(mod_Allocator.isChargingBenchLoaded && inventory instanceof TileEntityChargingBench) return chargeBenchMethod(inventory, stack);
		else if(mod_Allocator.isAetherExpansionEnabled && (inventory instanceof TileEntityAdvancedIncubator)) return aetherMethod(inventory, stack);
		// Any inventory that no branch matches, or whose loader flag is off, gets first-fit
		// bounded by inventory.a().
		return normalMethod(inventory, stack, inventory.a());
	}
}
