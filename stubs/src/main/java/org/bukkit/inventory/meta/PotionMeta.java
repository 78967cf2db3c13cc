// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.potion.PotionEffect;

public interface PotionMeta extends ItemMeta
{
	boolean addCustomEffect(PotionEffect effect, boolean overwrite);

	List<PotionEffect> getCustomEffects();
}
