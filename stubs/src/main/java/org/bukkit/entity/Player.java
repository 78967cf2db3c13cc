// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.entity;

import org.bukkit.potion.PotionEffect;

public interface Player
{
	String getName();

	boolean addPotionEffect(PotionEffect effect);
}
