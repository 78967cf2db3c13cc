// Stand-in for the Bukkit API, not served here.
package org.bukkit;

public enum Material
{
	/**
	 * Only eight materials, unlike Bukkit's full list.
	 */
	APPLE(260), GLOWSTONE_DUST(348), GOLDEN_APPLE(322), INK_SACK(351), POTION(373), REDSTONE(331), SEEDS(295), SUGAR(353);

	private final int id;

	Material(int id)
	{
		this.id = id;
	}

	@Deprecated
	public static Material getMaterial(int id)
	{
		for (Material material : values())
		{
			if (material.id == id)
			{
				return material;
			}
		}
		return null;
	}
}
