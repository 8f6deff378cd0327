/*
 * Moves items from whatever sits behind this block to whatever sits in front of it, with behind
 * and front taken from the block's metadata. The neighbor-change method calls world.c when the s
 * check passes, and the random-taking a method checks s again before it calls allocateItems.
 * allocateItems finds a source (a container block, a fitting entity or loose items) and picks
 * source slots through getRandomItemFromContainer, which tests each candidate with passesFilter
 * against the four slots of the TileEntityAllocator made by a_. outputItem then fills a container
 * through AllocatorMachineOutputs or throws the item into the world.
 */
package ralnetor.allocator;

import forge.ITextureProvider;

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

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Random;

import ralnetor.advancedmachines.TileEntityCentrifuge;
import ralnetor.advancedmachines.TileEntityRotary;
import ralnetor.advancedmachines.TileEntitySingularity;
import ralnetor.aetherexpansion.blocks.tileentities.TileEntityAdvancedIncubator;

import unnamed.ModLoader;
import unnamed.TileEntityEnchanter;
import unnamed.TileEntityFreezer;
import unnamed.TileEntityIncubator;
import unnamed.TileEntitySolarStove;
import unnamed.eq;
import unnamed.fd;
import unnamed.gs;
import unnamed.hl;
import unnamed.in;
import unnamed.iz;
import unnamed.js;
import unnamed.ln;
import unnamed.ls;
import unnamed.lw;
import unnamed.mod_Allocator;
import unnamed.og;
import unnamed.ow;
import unnamed.rw;
import unnamed.sk;
import unnamed.uu;
import unnamed.xp;
import unnamed.yl;

public class BlockAllocator extends rw implements ITextureProvider
{
	/**
	 * Every construction calls AllocatorMachineOutputs.setupChecks with its furnace mode, so each
	 * registered variant sets up those checks with its own value.
	 */
	public BlockAllocator(int id, int texture, int topBottom, int front, int back, boolean filtering, boolean subItems, int furnace) 
	{
		super(id, ln.e);
		allowFiltering = filtering;
		subItemFiltering = subItems;
		bm = texture;
		topBottomID = topBottom;
		frontID = front;
		backID = back;
		furnaceMode = furnace;
		AllocatorMachineOutputs.setupChecks(furnaceMode);
	}
	
	/**
	 * Used only to scatter the filter contents when the block is removed, apart from the Random
	 * the game passes to the other methods.
	 */
	private Random dropRandom = new Random();
	private int topBottomID;
	private int frontID;
	private int backID;
	private final boolean allowFiltering;
	private final boolean subItemFiltering;
	private int furnaceMode;
	/**
	 * Passed unchanged to AllocatorMachineOutputs.executeMethods on every insert.
	 */
	private boolean hasIC;

	/**
	 * Pairs each side with its partner (0/1, 2/3, 4/5), so the texture method can find the back
	 * face. Unknown values give 0.
	 */
	private int getOpposite(int side) 
	{
		switch (side) 
		{
		case 0:
			return 1;
		case 1:
			return 0;
		case 2:
			return 3;
		case 3:
			return 2;
		case 4:
			return 5;
		case 5:
			return 4;
		default:
			return 0;
		}
	}

	/**
	 * Converts metadata to the x step toward the output: 4 gives +1 and 5 gives -1. allocateItems
	 * takes the source at x - dir and the output at x + dir, so metadata 4 reads from x-1 and
	 * pushes to x+1.
	 */
	private int getDirectionX(fd world, int x, int y, int z) 
	{
		int meta = world.e(x, y, z);
		int dir = 0;
		if (meta == 4) 
		{
			dir = 1;
		}

		if (meta == 5) 
		{
			dir = -1;
		}

		return dir;
	}

	/**
	 * Same scheme on z: metadata 2 gives +1 and 3 gives -1. Metadata 4 and 5 give 0 here, so
	 * exactly one axis is non-zero for 2 to 5. Any other metadata leaves both at 0, and source and
	 * output then point at the block itself.
	 */
	private int getDirectionZ(fd world, int x, int y, int z) 
	{
		int meta = world.e(x, y, z);
		int dir = 0;
		if (meta == 2) 
		{
			dir = 1;
		}

		if (meta == 3) 
		{
			dir = -1;
		}

		return dir;
	}

	@Override
	public int a(int meta, Random random)
	{
		return bn;
	}

	@Override
	public int a(Random random)
	{
		return 1;
	}

	@Override
	public int e() 
	{
		return 4;
	}

	@Override
	public void c(fd world, int x, int y, int z) 
	{
		super.c(world, x, y, z);
		setAllocatorDefaultDirection(world, x, y, z);
	}

	/**
	 * Metadata 3 gives dirZ = -1, so a fresh block reads from z+1 and outputs to z-1 until the
	 * placement method writes its own value.
	 */
	private void setAllocatorDefaultDirection(fd world, int x, int y, int z) 
	{
		if (!world.B) 
		{
			world.d(x, y, z, 3);
		}
	}

	@Override
	public int a(xp blockAccess, int x, int y, int z, int side) 
	{
		if (side == 1) return topBottomID;
		if (side == 0) return topBottomID;

		int facing = blockAccess.e(x, y, z);
		return (side != facing ? side != getOpposite(facing) ? bm : backID : frontID);
	}

	@Override
	public int a(int side) 
	{
		switch (side) 
		{
		case 0:
			return topBottomID;
		case 1:
			return topBottomID;
		case 2:
			return 2;
		case 3:
			return 0;
		default:
			return bm;
		}
	}

	/**
	 * With subItemFiltering off, any stack whose c matches counts. With it on, a stack whose
	 * a().e() is true must also have the same i() value as the filter stack. Stacks where e() is
	 * false still match by c alone.
	 */
	private boolean checkSubItem(iz slotStack, iz stack) 
	{
		boolean matches = true;
		if (subItemFiltering) 
		{
			matches = (!stack.a().e() || (stack.i() == slotStack.i()));
		}

		return matches;
	}

	/**
	 * slot -1 means a loose item that is checked against all four filter slots. In normal mode,
	 * empty filters pass everything and set filters pass only matches. Inverted mode
	 * (getAnythingBut) passes only non-matches and passes nothing when every filter is empty.
	 * Filtering disabled on this block variant passes all.
	 */
	private boolean passesFilter(fd world, int x, int y, int z, iz stack, int slot) 
	{
		if (!allowFiltering) 
		{
			return true;
		}

		TileEntityAllocator allocator = (TileEntityAllocator)world.b(x, y, z);
		boolean anythingBut = allocator.getAnythingBut();

		if (!anythingBut) 
		{

			if (slot == -1) 
			{
				boolean foundAny = false;
				for (int index = 0; index < 4; ++index) 
				{
					iz stackInSlot = allocator.f_(index);
					if (stackInSlot != null) 
					{
						foundAny = true;
					}
				}

				if (foundAny) 
				{
					for (int index = 0; index < 4; ++index) 
					{
						iz stackInSlot = allocator.f_(index);
						if (stackInSlot != null && stackInSlot.c == stack.a().bf && checkSubItem(stackInSlot, stack)) 
						{
							return true;
						}
					}

					return false;
				}
				return true;
			}	

			// A specific filter slot tests only its own stack, except when it is empty.
			iz slotStack = allocator.f_(slot);
			if (slotStack == null) 
			{

				// Empty slot 0 with all four filters empty passes everything, while empty slots 1
				// to 3 pass nothing. allocateItems loops all four slots, so this keeps an
				// unfiltered allocator at one pick per pulse instead of four.
				if (slot != 0) return false;
				for (int index = 0; index < 4; ++index) 
				{
					iz stackInSlot = allocator.f_(index);
					if (stackInSlot != null) return false;
				}

				return true;
			}

			return (slotStack.c == stack.a().bf) && checkSubItem(slotStack, stack);
		}

		if (slot == -1) 
		{
			boolean foundAny = false;
			for (int index = 0; index < 4; ++index) 
			{
				iz stackInSlot = allocator.f_(index);
				if (stackInSlot != null) 
				{
					foundAny = true;
				}
			}

			if (foundAny) 
			{
				for (int index = 0; index < 4; ++index) 
				{
					iz stackInSlot = allocator.f_(index);
					if (stackInSlot != null && stackInSlot.c == stack.a().bf && checkSubItem(stackInSlot, stack)) 
					{
						return false;
					}
				}

				return true;
			}
			return false;			
		}

		// In inverted mode a specific slot ignores which slot it is and passes a stack unless any
		// of the four filters matches. With every filter empty, all four slots pass, so up to four
		// items move per pulse.
		boolean noMatch = true;
		for (int index = 0; index < 4; ++index) 
		{
			iz stackInSlot = allocator.f_(index);
			if (stackInSlot != null && stackInSlot.c == stack.a().bf && checkSubItem(stackInSlot, stack)) 
			{
				noMatch = false;
			}
		}

		return noMatch;		
	}

	/**
	 * True when the given filter slot holds a stack. The machine branches of
	 * getRandomItemFromContainer use it so that input slots are only pulled from when that filter
	 * slot is set, while output slots are always candidates.
	 */
	private boolean isFiltering(fd world, int x, int y, int z, int slot) 
	{
		TileEntityAllocator allocator = (TileEntityAllocator)world.b(x, y, z);
		iz stack = allocator.f_(slot);
		if (stack == null) 
		{
			return false;
		}
		else
		{
			return true;
		}
	}

	/**
	 * Any container tile entity goes through getDoubleChest, so a chest half is widened to both
	 * halves when a neighbor shares its block id.
	 */
	protected lw containerAtPos(fd world, int x, int y, int z) 
	{
		ow tileentity = world.b(x, y, z);
		return (tileentity instanceof lw ? getDoubleChest(world, x, y, z) : null);
	}

	/**
	 * A position counts as blocked when its id is flagged in uu.o or is one of six listed ids.
	 * outputItem then refuses to throw items into it.
	 */
	protected boolean blockingCubeAtPos(fd world, int x, int y, int z) 
	{
		int id = world.a(x, y, z);
		boolean opaque = uu.o[id];

		return (opaque ||	id == uu.N.bn || id == uu.aW.bn || id == uu.bh.bn || id == uu.aV.bn || id == uu.at.bn || id == uu.ba.bn);
	}

	private int getFirstFreeInventorySlotOfKind(lw inventory, iz stack) 
	{
		if (inventory == null) 
		{
			return -1;
		}
		
		return AllocatorMachineOutputs.executeMethods(inventory, stack, hasIC);
	}

	public int getRandomItemFromContainer(lw inventory, Random random, fd world, int x, int y, int z, int allocSlot) 
	{
		if (inventory == null) 
		{
			return -1;
		}

		// Each matching slot replaces the current pick with chance 1/candidates, so the pick is uniform.
		int chosen = -1;
		// With candidates at 1, nextInt(1) is always 0, so the first eligible slot is always
		// taken. For example, if output, slot 1 and slot 0 all pass, slot 1 replaces with chance
		// 1/2 and slot 0 with chance 1/3, which gives each a 1/3 share.
		int candidates = 1;

		// Furnace-like machines whose output sits in slot 2.
		boolean outputOnly = ((inventory instanceof sk) || (mod_Allocator.isIC2MpEnabled && ((inventory instanceof TileEntityRecycler) || (inventory instanceof TileEntityElecFurnace) || (inventory instanceof TileEntityIronFurnace) || (inventory instanceof TileEntityExtractor) || (inventory instanceof TileEntityMacerator) || (inventory instanceof TileEntityCompressor))) || (mod_Allocator.isAdvancedLoaded && ((inventory instanceof TileEntitySingularity) || (inventory instanceof TileEntityRotary))) || (mod_Allocator.isAetherLoaded && ((inventory instanceof TileEntityEnchanter) || (inventory instanceof TileEntityFreezer))));
		
		if (mod_Allocator.isIC2MpEnabled && inventory instanceof TileEntityInduction)
		{
			// Only the fuller of slots 3 and 4 is offered, and a tie goes to slot 3. For example,
			// counts 5 and 7 offer only slot 4.
			int size3 = 0;
			int size4 = 0;
			if (inventory.f_(3) != null)
			{
				size3 = inventory.f_(3).a;
			}
			if (inventory.f_(4) != null)
			{
				size4 = inventory.f_(4).a;
			}
			if (size3 >= size4 && inventory.f_(3) != null && passesFilter(world, x, y, z, inventory.f_(3), allocSlot) && random.nextInt(candidates) == 0) 
			{
				chosen = 3;
				++candidates;
			}
			else if (size3 < size4 && inventory.f_(4) != null && passesFilter(world, x, y, z, inventory.f_(4), allocSlot) && random.nextInt(candidates) == 0) 
			{
				chosen = 4;
				++candidates;
			}
			for (int inputSlot = 1; inputSlot >= 0; inputSlot--)
			{
				if (inventory.f_(inputSlot) != null && passesFilter(world, x, y, z, inventory.f_(inputSlot), allocSlot) && random.nextInt(candidates) == 0 && isFiltering(world, x, y, z, allocSlot)) 
				{
					chosen = inputSlot;
					++candidates;
				}
			}
		}
		else if (mod_Allocator.isAdvancedLoaded && inventory instanceof TileEntityCentrifuge)
		{
			// Map stack size to slot to find the fullest output slot.
			HashMap<Integer, Integer> map = new HashMap<Integer, Integer>();
			// Equal counts overwrite the same key, so the later slot wins a tie: 4 over 3 over 2.
			if (inventory.f_(2) != null)
			{
				map.put(inventory.f_(2).a, 2);
			}
			if (inventory.f_(3) != null)
			{
				map.put(inventory.f_(3).a, 3);
			}
			if (inventory.f_(4) != null)
			{
				map.put(inventory.f_(4).a, 4);
			}
			int max = 2;
			try
			{
				max = map.get(Collections.max(map.keySet()));
			}
			catch (NoSuchElementException error)
			{
				max = 2;
			}
			if (inventory.f_(max) != null && passesFilter(world, x, y, z, inventory.f_(max), allocSlot) && random.nextInt(candidates) == 0) 
			{
				chosen = max;
				++candidates;
			}
			for (int inputSlot = 1; inputSlot >= 0; inputSlot--)
			{
				if (inventory.f_(inputSlot) != null && passesFilter(world, x, y, z, inventory.f_(inputSlot), allocSlot) && random.nextInt(candidates) == 0 && isFiltering(world, x, y, z, allocSlot)) 
				{
					chosen = inputSlot;
					++candidates;
				}
			}
		}
		else if (outputOnly)
		{
			if (inventory.f_(2) != null && passesFilter(world, x, y, z, inventory.f_(2), allocSlot) && random.nextInt(candidates) == 0) 
			{
				chosen = 2;
				++candidates;
			}
			for (int inputSlot = 1; inputSlot >= 0; inputSlot--)
			{
				if (inventory.f_(inputSlot) != null && passesFilter(world, x, y, z, inventory.f_(inputSlot), allocSlot) && random.nextInt(candidates) == 0 && isFiltering(world, x, y, z, allocSlot)) 
				{
					chosen = inputSlot;
					++candidates;
				}
			}
		}
		else if (mod_Allocator.isIC2MpEnabled && (inventory instanceof TileEntityGenerator || inventory instanceof TileEntityGeoGenerator))
		{
			if (inventory.f_(0) != null && passesFilter(world, x, y, z, inventory.f_(0), allocSlot) && random.nextInt(candidates) == 0) 
			{
				chosen = 0;
				++candidates;
			}
			// The loop runs only for slot 1, so slot 0 is offered only through the check above,
			// without the isFiltering condition.
			for (int inputSlot = 1; inputSlot >= 1; inputSlot--)
			{
				if (inventory.f_(inputSlot) != null && passesFilter(world, x, y, z, inventory.f_(inputSlot), allocSlot) && random.nextInt(candidates) == 0 && isFiltering(world, x, y, z, allocSlot)) 
				{
					chosen = inputSlot;
					++candidates;
				}
			}
		}
		else if (mod_Allocator.isSolarStoveLoaded && inventory instanceof TileEntitySolarStove)
		{
			if (inventory.f_(1) != null && passesFilter(world, x, y, z, inventory.f_(1), allocSlot) && random.nextInt(candidates) == 0) 
			{
				chosen = 1;
				++candidates;
			}
			// Runs once, for slot 0 only.
			for (int inputSlot = 0; inputSlot >= 0; inputSlot--)
			{
				if (inventory.f_(inputSlot) != null && passesFilter(world, x, y, z, inventory.f_(inputSlot), allocSlot) && random.nextInt(candidates) == 0 && isFiltering(world, x, y, z, allocSlot)) 
				{
					chosen = inputSlot;
					++candidates;
				}
			}
		}
		else if (mod_Allocator.isIC2MpEnabled && (inventory instanceof TileEntityMatter || inventory instanceof TileEntityWaterGenerator || inventory instanceof TileEntityElectrolyzer))
		{
			if (inventory.f_(1) != null && passesFilter(world, x, y, z, inventory.f_(1), allocSlot) && random.nextInt(candidates) == 0) 
			{
				chosen = 1;
				++candidates;
			}
			for (int inputSlot = 0; inputSlot >= 0; inputSlot--)
			{
				if (inventory.f_(inputSlot) != null && passesFilter(world, x, y, z, inventory.f_(inputSlot), allocSlot) && random.nextInt(candidates) == 0 && isFiltering(world, x, y, z, allocSlot)) 
				{
					chosen = inputSlot;
					++candidates;
				}
			}
		}
		else if (mod_Allocator.isIC2MpEnabled && inventory instanceof TileEntityCanner)
		{
			if (inventory.f_(2) != null && passesFilter(world, x, y, z, inventory.f_(2), allocSlot) && random.nextInt(candidates) == 0) 
			{
				chosen = 2;
				++candidates;
			}
			for (int inputSlot = 1; inputSlot >= 0; inputSlot--)
			{
				if (inventory.f_(inputSlot) != null && passesFilter(world, x, y, z, inventory.f_(inputSlot), allocSlot) && random.nextInt(candidates) == 0 && isFiltering(world, x, y, z, allocSlot)) 
				{
					chosen = inputSlot;
					++candidates;
				}
			}
		}
		else if ((mod_Allocator.isAetherLoaded && (inventory instanceof TileEntityIncubator)) || (mod_Allocator.isAetherExpansionEnabled && (inventory instanceof TileEntityAdvancedIncubator)))
		{
			// These incubators are never pulled from.
			return -1;
		}
		else if (mod_Allocator.isChargingBenchLoaded && (inventory instanceof TileEntityChargingBench))
		{
			// Considers slots 1 to 12 only, and needs no set filter for them.
			for (int slot = 1; slot <= 12; ++slot) 
			{
				if (inventory.f_(slot) != null && passesFilter(world, x, y, z, inventory.f_(slot), allocSlot) && random.nextInt(candidates) == 0) 
				{
					chosen = slot;
					++candidates;
				}
			}
		}
		else
		{
			// Every slot below inventory.a() is a candidate.
			for (int slot = 0; slot < inventory.a(); ++slot) 
			{
				if (inventory.f_(slot) != null && passesFilter(world, x, y, z, inventory.f_(slot), allocSlot) && random.nextInt(candidates) == 0) 
				{
					chosen = slot;
					++candidates;
				}
			}
		}
		return chosen;
	}

	/**
	 * Adds onto an existing stack by raising its a count, or stores the given object itself in an
	 * empty slot. It checks no limit; the slot comes from executeMethods in outputItem. A null
	 * stack or a negative slot does nothing.
	 */
	private void putItemInContainer(lw inventory, iz stack, int slot) 
	{
		if (stack != null && slot >= 0) 
		{
			iz stackInSlot = inventory.f_(slot);

			if (stackInSlot != null) 
			{
				stackInSlot.a += stack.a;
				inventory.a(slot, stackInSlot);
			}
			else 
			{
				inventory.a(slot, stack);
			}
		}
	}

	/**
	 * Spawns the item half a block toward the output from the block center and 0.2 above its base.
	 * With dx = 1 that is x+1.0, y+0.2, z+0.5. Speed along the direction is 0.2 to 0.3 with a
	 * fixed 0.2 in aQ, plus Gaussian jitter of deviation 0.045 on each axis, followed by a click
	 * sound and ten smoke particles.
	 */
	private void dispenseItem(fd world, int x, int y, int z, int dx, int dz, iz stack, Random random) 
	{
		double px = x + dx * 0.5 + 0.5;
		double py = y + 0.5 - 0.3;
		double pz = z + dz * 0.5 + 0.5;

		hl entityitem = new hl(world, px, py, pz, stack);

		double speed = random.nextDouble() * 0.1 + 0.2;
		entityitem.aP = dx * speed;
		entityitem.aQ = 0.2F;
		entityitem.aR = dz * speed;
		entityitem.aP += random.nextGaussian() * 0.0075F * 6;
		entityitem.aQ += random.nextGaussian() * 0.0075F * 6;
		entityitem.aR += random.nextGaussian() * 0.0075F * 6;

		world.b(entityitem);
		world.a(x, y, z, "random.click", 1.0F, 1.0F);

		for (int i = 0; i < 10; i++) 
		{
			double spread = random.nextDouble() * 0.2 + 0.01;
			double sx = px + dx * 0.01 + (random.nextDouble() - 0.5) * dz * 0.5;
			double sy = py + (random.nextDouble() - 0.5) * 0.5;
			double sz = pz + dz * 0.01 + (random.nextDouble() - 0.5) * dx * 0.5;

			double vx = dx * spread + random.nextGaussian() * 0.01;
			double vy = -0.03 + random.nextGaussian() * 0.01;
			double vz = dz * spread + random.nextGaussian() * 0.01;

			world.a("smoke", sx, sy, sz, vx, vy, vz);
		}
	}

	/**
	 * Returns true only when the stack was placed or thrown; allocateItems removes items from the
	 * source only then. A container found ahead but with no slot from executeMethods, or a blocked
	 * position with no container, gives false and the item stays put.
	 */
	private boolean outputItem(fd world, int x, int y, int z, int dx, int dz, iz stack, Random random) 
	{
		lw inventory = containerAtPos(world, x + dx, y, z + dz);

		if (inventory == null) 
		{
			List list = world.a(lw.class, eq.b(x + dx, y, z + dz, x + dx + 1, y + 1, z + dz + 1));

			// Only the first entity found in the box is considered, even if later ones would be
			// usable.
			if (list.size() > 0) 
			{
				// Only storage minecarts count as inventories.
				if (!(list.get(0) instanceof yl) || ((yl)list.get(0)).d == 1) 
				{
					inventory = (lw)list.get(0);
				}
			}
		}

		if (inventory == null) 
		{
			if (!blockingCubeAtPos(world, x + dx, y, z + dz)) 
			{
				dispenseItem(world, x, y, z, dx, dz, stack, random);
				return true;
			}

		}
		else 
		{
			int slot = getFirstFreeInventorySlotOfKind(inventory, stack);
			if (slot >= 0) 
			{
				putItemInContainer(inventory, stack, slot);
				return true;
			}
		}
		return false;
	}

	/**
	 * Neighbors are checked east, west, south, north, and the first with the same block id wins.
	 * The og wrapper always lists the lower-coordinate half first, so the order of slots stays the
	 * same whichever half is found. Non-js containers are returned as they are.
	 */
	private lw getDoubleChest(fd world, int x, int y, int z) 
	{
		ow tileentity = world.b(x, y, z);
		if (!(tileentity instanceof js)) 
		{
			return (tileentity instanceof lw ? (lw)tileentity : null);
		}

		int id = world.a(x, y, z);
		lw inventory = (lw)tileentity;

		if (world.a(x + 1, y, z) == id) 
		{
			lw east = (lw)world.b(x + 1, y, z);

			return (new og("", inventory, east));
		}

		if (world.a(x - 1, y, z) == id) 
		{
			lw west = (lw)world.b(x - 1, y, z);

			return (new og("", west, inventory));
		}

		if (world.a(x, y, z + 1) == id) 
		{
			lw south = (lw)world.b(x, y, z + 1);

			return (new og("", inventory, south));
		}

		if (world.a(x, y, z - 1) == id) 
		{
			lw north = (lw)world.b(x, y, z - 1);

			return (new og("", north, inventory));
		}

		return inventory;
	}

	private void allocateItems(fd world, int x, int y, int z, Random random) 
	{
		int dirX = getDirectionX(world, x, y, z);
		int dirZ = getDirectionZ(world, x, y, z);
		lw source = containerAtPos(world, x - dirX, y, z - dirZ);

		if (source == null) 
		{
			List inventoryList = world.a(lw.class, eq.b(x - dirX, y, z - dirZ, x - dirX + 1, y + 1, z - dirZ + 1));

			if (inventoryList.size() > 0) 
			{
				if (!(inventoryList.get(0) instanceof yl) || ((yl)inventoryList.get(0)).d == 1) 
				{
					source = (lw)inventoryList.get(0);
				}
			}
		}

		if (source == null) 
		{
			// No inventory behind: pick up loose items instead.
			List itemList = world.a(hl.class, eq.b(x - dirX, y, z - dirZ, x - dirX + 1, y + 1, z - dirZ + 1));
			// Each loose item that is not marked be and passes the filter is sent whole. K() is
			// called on it only after outputItem succeeds.
			for (int n = 0; n < itemList.size(); n++) 
			{
				if (itemList.get(n) instanceof hl) 
				{
					hl entityitem = (hl)itemList.get(n);
					if (!entityitem.be && passesFilter(world, x, y, z, entityitem.a, -1)) 
					{
						if (outputItem(world, x, y, z, dirX, dirZ, entityitem.a, random)) 
						{
							entityitem.K();
						}
					}
				}
			}
		}
		else 
		{
			// Each filter slot runs its own round of picks, with that slot's filter deciding which
			// source slots are eligible.
			for (int slot = 0; slot < 4; ++slot) 
			{
				// The filter stack size sets how many items move per pulse.
				int count = 1;
				TileEntityAllocator allocator = (TileEntityAllocator)world.b(x, y, z);
				iz itemstack = allocator.f_(slot);
				if (itemstack != null) 
				{
					// The filter stack's a count sets the number of single-item attempts. A filter
					// of 3 gives up to three picks for that slot, each re-chosen at random.
					count = itemstack.a;
				}

				for (int repeat = 0; repeat < count; ++repeat) 
				{
					int outSlot = getRandomItemFromContainer(source, random, world, x, y, z, slot);
					if (outSlot >= 0) 
					{
						int damage = source.f_(outSlot).i();
						// A fresh one-count stack is built from the source's a() and i(). The
						// source is reduced through source.a(outSlot, 1) only once outputItem
						// succeeds, so a failed attempt loses nothing.
						iz output = new iz(source.f_(outSlot).a(), 1, damage);
						if (outputItem(world, x, y, z, dirX, dirZ, output, random)) 
						{
							source.a(outSlot, 1);
						}
					}
				}
			}
		}
	}

	@Override
	public void a(fd world, int x, int y, int z, Random random)
	{
		// Allocation needs s to hold at the block or the block above, matching the check in the
		// neighbor-change method below.
		if (world.s(x, y, z) || world.s(x, y + 1, z)) 
		{
			allocateItems(world, x, y, z, random);
		}
	}

	@Override
	public void b(fd world, int x, int y, int z, int neighborId) 
	{
		// neighborId 0 is skipped before indexing uu.m. Only neighbors whose f() is true, with s
		// holding, lead to the world.c call with bn and e().
		if (neighborId > 0 && uu.m[neighborId].f() && (world.s(x, y, z) || world.s(x, y + 1, z))) 
		{
			world.c(x, y, z, bn, e());
		}
	}

	@Override
	public void a(fd world, int x, int y, int z, ls placer) 
	{
		// The masked value 0 to 3 maps to metadata 2, 5, 3, 4. For example, 1 stores 5, so dirX =
		// -1: the block reads from x+1 and outputs to x-1.
		int rotation = in.b(placer.aS * 4.0F / 360.0F + 0.5) & 3;
		if (rotation == 0) 
		{
			world.d(x, y, z, 2);
		}

		if (rotation == 1) 
		{
			world.d(x, y, z, 5);
		}

		if (rotation == 2) 
		{
			world.d(x, y, z, 3);
		}

		if (rotation == 3) 
		{
			world.d(x, y, z, 4);
		}
	}

	@Override
	public boolean a(fd world, int x, int y, int z, gs player) 
	{
		// Returns false when this variant has no filtering or player.t() is true. When world.B is
		// set it reports success without opening anything, and otherwise it opens GuiAllocator for
		// the tile entity.
		if (!allowFiltering || player.t()) 
		{
			return false;
		}

		if (world.B) 
		{
			return true;
		}

		TileEntityAllocator allocator = (TileEntityAllocator)world.b(x, y, z);
		if (allocator != null) 
		{
			ModLoader.OpenGUI(player, new GuiAllocator(player.c, allocator));
		}

		return true;
	}

	@Override
	public void b(fd world, int x, int y, int z) 
	{
		TileEntityAllocator allocator = (TileEntityAllocator)world.b(x, y, z);

		for (int slot = 0; slot < allocator.a(); ++slot) 
		{
			iz stack = allocator.f_(slot);

			if (stack == null) 
			{
				continue;
			}

			// One random offset per slot, between 0.1 and 0.9 inside the block, is shared by all
			// chunks of that slot.
			float offsetX = dropRandom.nextFloat() * 0.8F + 0.1F;
			float offsetY = dropRandom.nextFloat() * 0.8F + 0.1F;
			float offsetZ = dropRandom.nextFloat() * 0.8F + 0.1F;

			while (stack.a > 0) 
			{
				// Chunks are 10 to 30, capped at what remains, so 45 items might drop as 22 and
				// then 23. The stored stack's count is reduced in place down to zero.
				int amount = dropRandom.nextInt(21) + 10;
				if (amount > stack.a) 
				{
					amount = stack.a;
				}

				stack.a -= amount;
				hl item = new hl(world, x + offsetX, y + offsetY, z + offsetZ, new iz(stack.c, amount, stack.i()));
				float spread = 0.05F;
				item.aP = (float)dropRandom.nextGaussian() * spread;
				item.aQ = (float)dropRandom.nextGaussian() * spread + 0.2F;
				item.aR = (float)dropRandom.nextGaussian() * spread;
				world.b(item);
			}
		}
		// Drops are made before super.b runs.
		super.b(world, x, y, z);
	}

	@Override
	public String getTextureFile()
	{
		return "/ralnetor/allocator/terrain.png";
	}

	@Override
	public ow a_()
	{
		return new TileEntityAllocator();
	}
}
