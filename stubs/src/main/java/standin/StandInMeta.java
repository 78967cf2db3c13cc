// Stand-in for the game server's item meta, not had here.
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionEffect;

public class StandInMeta implements PotionMeta
{
	private String displayName;
	private List<String> lore;
	private final List<PotionEffect> effects = new ArrayList<PotionEffect>();

	public boolean hasDisplayName()
	{
		return displayName != null;
	}

	public String getDisplayName()
	{
		return displayName;
	}

	public void setDisplayName(String name)
	{
		displayName = name;
	}

	public boolean hasLore()
	{
		return lore != null && !lore.isEmpty();
	}

	public List<String> getLore()
	{
		return lore;
	}

	public void setLore(List<String> lore)
	{
		this.lore = lore;
	}

	/** An effect of a type already held replaces it only when overwrite is set. */
	public boolean addCustomEffect(PotionEffect effect, boolean overwrite)
	{
		for (int i = 0; i < effects.size(); i++)
		{
			if (effects.get(i).getType() == effect.getType())
			{
				if (overwrite)
				{
					effects.set(i, effect);
				}
				return overwrite;
			}
		}
		return effects.add(effect);
	}

	public List<PotionEffect> getCustomEffects()
	{
		// Live list; Bukkit's PotionMeta returns an immutable one.
		return effects;
	}
}
