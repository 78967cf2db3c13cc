// Stand-in for the Bukkit API, not served here.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

import standin.StandInMeta;

public class ItemStack
{
	private final Material type;
	private short durability;
	private ItemMeta meta;

	public ItemStack(Material type)
	{
		this.type = type;
	}

	public void setDurability(short durability)
	{
		this.durability = durability;
	}

	public MaterialData getData()
	{
		return new MaterialData(type, (byte) durability);
	}

	/** The item's own meta; every item's is also a PotionMeta here. */
	public ItemMeta getItemMeta()
	{
		if (meta == null)
		{
			meta = new StandInMeta();
		}
		// The stored meta itself; Bukkit returns a copy.
		return meta;
	}

	public boolean setItemMeta(ItemMeta meta)
	{
		this.meta = meta;
		return true;
	}
}
