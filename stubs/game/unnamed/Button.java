// Stand-in for the game's button: its id and its label.
package unnamed;

public class Button
{
	public final int id;
	public String label;

	public Button(int id, int x, int y, int width, int height, String label)
	{
		this.id = id;
		this.label = label;
	}
}
