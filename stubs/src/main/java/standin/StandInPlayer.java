// Stand-in for the game server's player, not had here.
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;

public class StandInPlayer implements Player
{
	private final String name;
	private final List<PotionEffect> effects = new ArrayList<PotionEffect>();

	public StandInPlayer(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public boolean addPotionEffect(PotionEffect effect)
	{
		// Keeps repeats; Bukkit keeps one effect per type.
		return effects.add(effect);
	}

	/** Every effect given, in order. */
	public List<PotionEffect> getEffectsGiven()
	{
		return effects;
	}
}
