// Stand-in for the game server, not had here: a short run of its part.
package standin;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;

/** Usage: Main PLUGIN_JAR PLAYER:DRINK... */
public class Main
{
	public static void main(String[] args) throws Exception
	{
		StandInServer server = new StandInServer();
		Plugin plugin = server.loadPlugin(new File(args[0]));
		plugin.onEnable();
		Map<String, ItemStack> drinks = new HashMap<String, ItemStack>();
		for (Iterator<?> recipes = server.recipeIterator(); recipes.hasNext();)
		{
			ShapelessRecipe recipe = (ShapelessRecipe) recipes.next();
			PotionMeta meta = (PotionMeta) recipe.getResult().getItemMeta();
			System.out.println("Recipe " + meta.getDisplayName() + " " + meta.getLore() + " " + meta.getCustomEffects()
					+ " from " + recipe.getIngredientList());
			drinks.put(meta.getDisplayName().replaceAll("§.", "").toLowerCase(), recipe.getResult());
		}
		Map<String, StandInPlayer> players = new HashMap<String, StandInPlayer>();
		for (int i = 1; i < args.length; i++)
		{
			String[] playerDrink = args[i].split(":", 2);
			StandInPlayer player = players.computeIfAbsent(playerDrink[0], StandInPlayer::new);
			ItemStack item = drinks.getOrDefault(playerDrink[1].toLowerCase(), new ItemStack(Material.POTION));
			List<PotionEffect> given = player.getEffectsGiven();
			int before = given.size();
			server.callEvent(new PlayerItemConsumeEvent(player, item));
			// Unlike a running game server, the clock moves only here, 2000 ticks per drink, so a
			// task due later runs during a later drink or never.
			server.advance(2000);
			System.out.println(args[i] + " -> " + (given.size() == before ? "no effect" : given.subList(before, given.size())));
		}
		plugin.onDisable();
	}
}
