/*
 * Builds the filter screen on a ContainerAllocator over the player's inventory and the allocator.
 * Its one button flips the allocator's anything-but flag on every press and relabels itself from
 * the new value.
 */
package ralnetor.allocator;

import unnamed.Button;
import unnamed.ContainerScreen;
import unnamed.lw;

/**
 * The filter screen: the four filter slots, the player's inventory, and a button that switches
 * anything-but mode.
 */
public class GuiAllocator extends ContainerScreen
{
	private final TileEntityAllocator allocator;

	public GuiAllocator(lw playerInventory, TileEntityAllocator allocator)
	{
		super(new ContainerAllocator(playerInventory, allocator));
		this.allocator = allocator;
	}

	@Override
	public void initGui()
	{
		super.initGui();
		// The label is read from the allocator when the screen opens, so a screen reopened after a
		// toggle shows the current mode. Screen.press(0) looks for id 0.
		controls.add(new Button(0, 90, 33, 78, 20, modeName()));
	}

	@Override
	protected void actionPerformed(Button button)
	{
		// Any button that reaches here toggles the mode, since initGui adds only one.
		allocator.setAnythingBut(!allocator.getAnythingBut());
		button.label = modeName();
	}

	private String modeName()
	{
		return (allocator.getAnythingBut() ? "Anything but" : "Only these");
	}

	@Override
	protected void drawForeground()
	{
		drawString("Allocator", 8, 6, 0x404040);
		drawString("Inventory", 8, 72, 0x404040);
	}

	@Override
	protected void drawBackground()
	{
		bindTexture("/ralnetor/allocator/gui.png");
	}
}
