// Stand-in for the Bukkit API, not served here.
package org.bukkit.material;

import org.bukkit.Material;

public class MaterialData
{
	private final Material type;
	private final byte data;

	/** A data value of -1 stands for any variant. */
	public MaterialData(Material type, byte data)
	{
		this.type = type;
		this.data = data;
	}

	@Override
	public String toString()
	{
		// Bukkit prints TYPE(data) instead.
		return data < 0 ? type.toString() : type + ":" + data;
	}
}
