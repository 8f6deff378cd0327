// Stand-in for the game's tile entity: the ids that saving writes, and the hooks that save and
// load its own values.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ow
{
	static final Map<String, Class<? extends ow>> classes = new HashMap<>();
	static final Map<Class<? extends ow>, String> ids = new HashMap<>();

	public void save(Map<String, Object> tag)
	{
	}

	public void load(Map<String, Object> tag)
	{
	}
}
