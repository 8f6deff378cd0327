// Stand-in for the game's box: the space that a search for entities covers.
package unnamed;

public class eq
{
	private final double minX;
	private final double minY;
	private final double minZ;
	private final double maxX;
	private final double maxY;
	private final double maxZ;

	private eq(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
		this.minX = minX;
		this.minY = minY;
		this.minZ = minZ;
		this.maxX = maxX;
		this.maxY = maxY;
		this.maxZ = maxZ;
	}

	public static eq b(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
		return new eq(minX, minY, minZ, maxX, maxY, maxZ);
	}

	/**
	 * Tests only the entity's position, not its bounding box as the game does.
	 */
	boolean contains(Entity entity)
	{
		return entity.posX >= minX && entity.posX < maxX && entity.posY >= minY && entity.posY < maxY && entity.posZ >= minZ && entity.posZ < maxZ;
	}
}
