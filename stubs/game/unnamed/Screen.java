// Stand-in for the game's screen: its buttons, set up on opening, and a press of one. Nothing is
// drawn, but a texture that is bound must exist.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Screen
{
	public final List<Button> controls = new ArrayList<>();

	public void initGui()
	{
	}

	public void draw()
	{
	}

	protected void actionPerformed(Button button)
	{
	}

	public void press(int buttonId)
	{
		for (Button button : controls)
		{
			if (button.id == buttonId)
			{
				actionPerformed(button);
			}
		}
	}

	protected void bindTexture(String path)
	{
		if (getClass().getResource(path) == null)
		{
			throw new IllegalStateException("missing texture " + path);
		}
	}

	protected void drawString(String text, int x, int y, int color)
	{
	}
}
