// Stand-in for the Bukkit API, not served here.
package org.bukkit.inventory;

public interface Recipe
{
	ItemStack getResult();
}
