// Stand-in for the Bukkit API, not served here.
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.potion.PotionEffect;

public interface PotionMeta extends ItemMeta
{
	boolean addCustomEffect(PotionEffect effect, boolean overwrite);

	List<PotionEffect> getCustomEffects();
}
