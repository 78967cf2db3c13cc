// Stand-in for the Bukkit API, not served here.
package org.bukkit.entity;

import org.bukkit.potion.PotionEffect;

public interface Player
{
	String getName();

	boolean addPotionEffect(PotionEffect effect);
}
