// Stand-in for the game's mod loader: it sets a mod's settings from its config and creates it,
// keeps what the mod registers, and opens screens.
package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class ModLoader
{
	public static final List<uu> blocks = new ArrayList<>();
	public static final Map<Object, String> names = new HashMap<>();
	public static final List<Object[]> recipes = new ArrayList<>();
	public static Screen openScreen;

	public static void loadMod(String className, Properties config) throws ReflectiveOperationException
	{
		Class<?> type = Class.forName(className);
		for (Field field : type.getFields())
		{
			String value = config.getProperty(field.getName());
			if (value != null && field.isAnnotationPresent(MLProp.class))
			{
				field.set(null, field.getType() == boolean.class ? (Object)Boolean.valueOf(value) : (Object)Integer.valueOf(value));
			}
		}
		type.getDeclaredConstructor().newInstance();
	}

	public static void RegisterBlock(uu block)
	{
		blocks.add(block);
	}

	public static void RegisterTileEntity(Class<? extends ow> type, String id)
	{
		ow.classes.put(id, type);
		ow.ids.put(type, id);
	}

	public static void AddName(Object thing, String name)
	{
		names.put(thing, name);
	}

	public static void AddRecipe(iz output, Object... pattern)
	{
		recipes.add(new Object[] {output, pattern});
	}

	// Sets the screen up and draws it once, as the game does on opening, then keeps it open.
	public static void OpenGUI(gs player, Screen screen)
	{
		screen.initGui();
		screen.draw();
		openScreen = screen;
	}
}
