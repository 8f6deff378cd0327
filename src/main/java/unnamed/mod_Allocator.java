/*
 * Sets the allocator mod up. The loader writes the MLProp settings from the config before it calls
 * the constructor, so the block is built with the configured id and options. The constructor then
 * registers the block, its tile entity, its name and its recipe. The static flags are worked out
 * once, when the class is initialised, by looking the other mods' classes up by name.
 */
package unnamed;

import ralnetor.allocator.BlockAllocator;
import ralnetor.allocator.TileEntityAllocator;

public class mod_Allocator extends BaseMod
{
	@MLProp(info = "block id of the allocator")
	public static int allocatorID = 200;
	@MLProp(info = "whether the allocator has the four filter slots")
	public static boolean allowFiltering = true;
	@MLProp(info = "whether the filter tells items with sub-types apart by damage")
	public static boolean subItemFiltering = true;
	/**
	 * Passed unchanged into BlockAllocator. The tests expect mode 1 to put fuel in a furnace's
	 * slot 1, and mode 2 to put fuel only there and other items only in slot 0.
	 */
	@MLProp(info = "how a furnace in front takes items: 0, 1 or 2")
	public static int furnaceMode = 0;

	// Each flag guards the code that names that mod's classes, so it is set only when they are there.
	public static boolean isIC2MpEnabled = isLoaded("unnamed.mod_IC2Mp");
	public static boolean isAdvancedLoaded = isLoaded("ralnetor.advancedmachines.TileEntityCentrifuge");
	public static boolean isAetherLoaded = isLoaded("unnamed.AetherItems");
	public static boolean isSolarStoveLoaded = isLoaded("unnamed.TileEntitySolarStove");
	public static boolean isChargingBenchLoaded = isLoaded("ic2chargingbench.common.TileEntityChargingBench");
	public static boolean isAetherExpansionEnabled = isLoaded("ralnetor.aetherexpansion.blocks.tileentities.TileEntityAdvancedIncubator");

	public static uu allocator;

	public mod_Allocator()
	{
		// Sheet indices: 0 front, 1 sides, 2 top and bottom, 3 back.
		allocator = new BlockAllocator(allocatorID, 1, 2, 0, 3, allowFiltering, subItemFiltering, furnaceMode);
		ModLoader.RegisterBlock(allocator);
		// Saves write the tile entity under this id, and loads find its class by it.
		ModLoader.RegisterTileEntity(TileEntityAllocator.class, "Allocator");
		ModLoader.AddName(allocator, "Allocator");
		// Eight cobblestone around one redstone make one allocator.
		ModLoader.AddRecipe(new iz(allocator.bn, 1, 0), "CCC", "CRC", "CCC", 'C', uu.cobblestone, 'R', gm.redstone);
	}

	private static boolean isLoaded(String className)
	{
		try
		{
			// With initialize false the class is only found, not initialised, so none of that
			// mod's static code runs. An absent class throws ClassNotFoundException and gives
			// false.
			Class.forName(className, false, mod_Allocator.class.getClassLoader());
			return true;
		}
		catch (ClassNotFoundException error)
		{
			return false;
		}
	}
}
