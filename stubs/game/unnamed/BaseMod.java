// Stand-in for the mod loader's base class of a mod.
package unnamed;

public abstract class BaseMod
{
}
