// Stand-in for Forge's ITextureProvider: a block that draws from its own texture sheet names it.
package forge;

public interface ITextureProvider
{
	String getTextureFile();
}
