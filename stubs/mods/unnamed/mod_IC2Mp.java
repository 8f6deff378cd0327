// Stand-in for IC2's mod class: the items that its canner takes in slot 3.
package unnamed;

public class mod_IC2Mp
{
	public static gm itemArmorJetpack = new gm(30210, 1, false);
	public static gm itemFuelCanEmpty = new gm(30211, 64, false);
	public static gm itemTinCan = new gm(30212, 64, false);
}
