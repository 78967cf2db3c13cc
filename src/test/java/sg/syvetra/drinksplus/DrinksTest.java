package sg.syvetra.drinksplus;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.bukkit.Material;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionEffect;
import org.junit.Before;
import org.junit.Test;

import standin.StandInPlayer;
import standin.StandInServer;

public class DrinksTest
{
	private final StandInServer server = new StandInServer();
	private final List<String> log = new ArrayList<String>();
	private final List<String> recipes = new ArrayList<String>();
	private final List<ItemStack> results = new ArrayList<ItemStack>();
	private Drinks drinks;

	@Before
	public void enable() throws Exception
	{
		// The plug-in is loaded through plugin.yml in the compiled classes folder, so the build
		// must have run first, and the cast needs plugin.yml's main to name Drinks.
		drinks = (Drinks) server.loadPlugin(new File("target/classes"));
		// The handler is attached before onEnable so that the enable message is captured too.
		drinks.logger.addHandler(new Handler()
		{
			public void publish(LogRecord record)
			{
				log.add(record.getMessage());
			}

			public void flush()
			{
			}

			public void close()
			{
			}
		});
		// The test calls onEnable itself because loadPlugin only creates and initialises the
		// plug-in.
		drinks.onEnable();
		for (Iterator<Recipe> it = server.recipeIterator(); it.hasNext();)
		{
			ShapelessRecipe recipe = (ShapelessRecipe) it.next();
			PotionMeta meta = (PotionMeta) recipe.getResult().getItemMeta();
			results.add(recipe.getResult());
			// Each recipe is taken to be shapeless with a PotionMeta result. The string joins
			// data, name, lore, effects and ingredients, so any change to their text or order
			// fails the first test.
			recipes.add(recipe.getResult().getData() + " " + meta.getDisplayName() + " " + meta.getLore() + " "
					+ meta.getCustomEffects() + " " + recipe.getIngredientList());
		}
	}

	/** Fires the event and returns the effects that the player got at 2000 ticks, checking none came before. */
	private List<PotionEffect> drink(StandInPlayer player, ItemStack item)
	{
		// Counting from the current size lets one player drink many times, and only the effects
		// this drink added are returned.
		int before = player.getEffectsGiven().size();
		server.callEvent(new PlayerItemConsumeEvent(player, item));
		server.advance(1999);
		// Nothing may have been given at tick 1999, so the delay is not shorter than 2000 ticks.
		assertEquals(before, player.getEffectsGiven().size());
		server.advance(1);
		// The sublist is a view of the player's list, so callers turn it into a string before the
		// next drink adds to it.
		return player.getEffectsGiven().subList(before, player.getEffectsGiven().size());
	}

	@Test
	public void enableAddsTheSixRecipesAndLogs()
	{
		assertEquals(Arrays.asList(
				"POTION:0 §9Coffee [§cA hot, relaxing beverage., §7Caffeine (2:00)] [SPEED(1, 2400t)] [INK_SACK:3, SUGAR, POTION:0]",
				"POTION:0 §aBeer [§3A cold, refreshing alcohol., §7Drunken (2:00)] [INCREASE_DAMAGE(2, 2400t)] [SEEDS, SUGAR, POTION:0]",
				"POTION:0 §6Champagne [§aA cool, tingling drink., §7Sparkling (2:00)] [CONFUSION(1, 2400t)] [GOLDEN_APPLE, SUGAR, POTION:0]",
				"POTION:0 §cSoda [§2A icy, fizzy soft drink., §7Fizz (2:00)] [ABSORPTION(2, 2400t), REGENERATION(2, 2400t)] [REDSTONE, SUGAR, POTION:0, GLOWSTONE_DUST]",
				"POTION:0 §4Apple Juice [§2A chilly sweet refreshment., §7Refresh (2:00)] [SPEED(2, 2400t)] [SUGAR, POTION:0, APPLE]",
				"POTION:0 §eWhisky [§2An alcoholic favourite., §7Lighten (2:00)] [SPEED(0, 2400t), INCREASE_DAMAGE(0, 2400t)] [SUGAR, POTION:0, GLOWSTONE_DUST]"),
				recipes);
		assertEquals("§9Coffee, §aBeer, §6Champagne, §cSoda, §4Apple Juice, §eWhisky", drinks.potionList);
		drinks.onDisable();
		// The version text comes from plugin.yml, so changing it there breaks this check.
		assertEquals(Arrays.asList("[DrinksPlus] - Version 1.0 has been enabled!", "DrinksPlus has been disabled!"), log);
	}

	@Test
	public void sideEffectsComeAfter2000TicksOncePerCooldown()
	{
		StandInPlayer steve = new StandInPlayer("Steve");
		List<String> effects = new ArrayList<String>();
		for (ItemStack item : results)
		{
			effects.add(drink(steve, item).toString());
		}
		// The order follows the recipe order (Coffee, Beer, Champagne, Soda, Apple Juice, Whisky),
		// and each side effect lasts 1200 ticks, half the drinks' own 2400.
		assertEquals(Arrays.asList("[WEAKNESS(1, 1200t)]", "[SLOW(2, 1200t)]", "[FIRE_RESISTANCE(2, 1200t), SPEED(2, 1200t)]",
				"[HUNGER(1, 1200t)]", "[HUNGER(1, 1200t)]", "[HUNGER(1, 1200t)]"), effects);
		for (ItemStack item : results)
		{
			// A second round by the same player within the cooldown gives nothing for any drink.
			assertEquals("[]", drink(steve, item).toString());
		}
		// The cooldown is kept per player name, so Alex still gets Coffee's effect right after
		// Steve.
		assertEquals("[WEAKNESS(1, 1200t)]", drink(new StandInPlayer("Alex"), results.get(0)).toString());
		// This lowers Steve's stored coffee value by 120001 so that the cooldown counts as passed,
		// and it needs the entry for Steve that the first round left.
		drinks.coffee.put("Steve", drinks.coffee.get("Steve") - 120001L);
		assertEquals("[WEAKNESS(1, 1200t)]", drink(steve, results.get(0)).toString());
	}

	@Test
	public void onlyANamedDrinkWithLoreHasASideEffect()
	{
		// The name differs in case from the recipe's §9Coffee, yet it still gives Coffee's effect
		// once any lore is present.
		ItemStack named = new ItemStack(Material.POTION);
		ItemMeta meta = named.getItemMeta();
		meta.setDisplayName("§9COFFEE");
		named.setItemMeta(meta);
		assertEquals("[]", drink(new StandInPlayer("Steve"), named).toString());
		// A plain potion with neither name nor lore gives no effect.
		assertEquals("[]", drink(new StandInPlayer("Alex"), new ItemStack(Material.POTION)).toString());
		meta.setLore(Arrays.asList("lore"));
		named.setItemMeta(meta);
		assertEquals("[WEAKNESS(1, 1200t)]", drink(new StandInPlayer("Sam"), named).toString());
	}
}
