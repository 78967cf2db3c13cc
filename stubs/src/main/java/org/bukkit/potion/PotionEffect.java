// Stand-in for the Bukkit API, not served here.
package org.bukkit.potion;

public class PotionEffect
{
	private final PotionEffectType type;
	private final int duration;
	private final int amplifier;

	/** The duration is in ticks, 20 to a second. */
	public PotionEffect(PotionEffectType type, int duration, int amplifier)
	{
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public PotionEffectType getType()
	{
		return type;
	}

	@Override
	public String toString()
	{
		// Bukkit's toString formats differently.
		return type + "(" + amplifier + ", " + duration + "t)";
	}
}
