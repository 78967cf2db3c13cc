// Stand-in for the Bukkit API, not served here.
package org.bukkit.potion;

public enum PotionEffectType
{
	ABSORPTION, CONFUSION, FIRE_RESISTANCE, HUNGER, INCREASE_DAMAGE, REGENERATION, SLOW, SPEED, WEAKNESS
}
