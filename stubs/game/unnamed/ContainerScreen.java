// Stand-in for the game's container screen: a screen over a container's slots, drawn as its
// background, then its foreground.
package unnamed;

public abstract class ContainerScreen extends Screen
{
	public final Container container;

	protected ContainerScreen(Container container)
	{
		this.container = container;
	}

	@Override
	public void draw()
	{
		drawBackground();
		drawForeground();
	}

	protected abstract void drawBackground();

	protected void drawForeground()
	{
	}
}
