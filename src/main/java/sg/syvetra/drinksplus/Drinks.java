/*
 * Registers six custom drinks as shapeless crafting recipes when the plugin is enabled, then
 * reacts when a player drinks one. Each drink is a potion whose meta carries a colour-coded
 * display name, a two-line lore and custom effects lasting 2400 ticks. onItemConsume recognises a
 * drink by its display name, compared ignoring case, plus the presence of any lore, then schedules
 * a delayed after-effect. Six maps, one per drink and keyed by player name, hold when that
 * after-effect last fired and act as a two-minute cooldown for later drinks of the same kind.
 */
package sg.syvetra.drinksplus;

import java.util.Arrays;
import java.util.HashMap;
import java.util.logging.Logger;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Drinks extends JavaPlugin implements Listener
{
	public final Logger logger = Logger.getLogger("Minecraft");
	public static Drinks plugin;
	/**
	 * Each map stores, per player name, the System.currentTimeMillis() at which that drink's
	 * delayed after-effect last fired; only sync scheduler tasks read or write it, so all access
	 * happens on the main server thread.
	 */
	final HashMap<String, Long> coffee = new HashMap<String, Long>();
	final HashMap<String, Long> beer = new HashMap<String, Long>();
	final HashMap<String, Long> champagne = new HashMap<String, Long>();
	final HashMap<String, Long> soda = new HashMap<String, Long>();
	final HashMap<String, Long> applejuice = new HashMap<String, Long>();
	final HashMap<String, Long> whisky = new HashMap<String, Long>();
	/**
	 * Comma-separated display names of the registered drinks in recipe order, with colour codes
	 * kept, for example "§9Coffee, §aBeer, ...".
	 */
	String potionList;

	public void onEnable()
	{
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info("[" + pdfFile.getName() + "] - Version " + pdfFile.getVersion() + " has been enabled!");
		// The plugin is both listener and owner here; without this call onItemConsume would never
		// receive events.
		this.getServer().getPluginManager().registerEvents(this, this);

		short coffeebeandamage = 3;
		short waterbottledamage = 0;
		ItemStack coffeedrink = new ItemStack(Material.POTION);
		@SuppressWarnings("deprecation")
		ItemStack coffeebeans = new ItemStack(Material.getMaterial(351));
		ItemStack waterbottle = new ItemStack(Material.POTION);
		// The durability set on these ingredient stacks is carried into getData(), so the recipes
		// match only items with that data value, not any item of the material.
		coffeebeans.setDurability(coffeebeandamage);
		waterbottle.setDurability(waterbottledamage);
		PotionMeta cmeta = (PotionMeta) coffeedrink.getItemMeta();
		// 2400 ticks at 20 ticks per second is 120 s, which matches the "(2:00)" lore; amplifier 1
		// is level II because amplifiers count from zero. Passing true replaces any custom effect
		// of the same type already on the meta.
		cmeta.addCustomEffect(new PotionEffect(PotionEffectType.SPEED, 2400, 1), true);
		cmeta.setDisplayName("§9Coffee");
		cmeta.setLore(Arrays.asList(new String[] { "§cA hot, relaxing beverage.", "§7Caffeine (2:00)" }));
		coffeedrink.setItemMeta(cmeta);
		ShapelessRecipe coffeerecipe = new ShapelessRecipe(coffeedrink);
		coffeerecipe.addIngredient(coffeebeans.getData());
		coffeerecipe.addIngredient(Material.SUGAR);
		coffeerecipe.addIngredient(waterbottle.getData());
		this.getServer().addRecipe(coffeerecipe);
		// The first name initialises potionList; the later += appends depend on this, since a null
		// field would otherwise give a string starting with "null, ".
		this.potionList = cmeta.getDisplayName();

		ItemStack beerdrink = new ItemStack(Material.POTION);
		PotionMeta bmeta = (PotionMeta) beerdrink.getItemMeta();
		bmeta.addCustomEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 2400, 2), true);
		bmeta.setDisplayName("§aBeer");
		bmeta.setLore(Arrays.asList(new String[] { "§3A cold, refreshing alcohol.", "§7Drunken (2:00)" }));
		beerdrink.setItemMeta(bmeta);
		ShapelessRecipe beerrecipe = new ShapelessRecipe(beerdrink);
		@SuppressWarnings("deprecation")
		Material beerhop = Material.getMaterial(295);
		beerrecipe.addIngredient(beerhop);
		beerrecipe.addIngredient(Material.SUGAR);
		// The same water bottle stack supplies the ingredient data for all six recipes.
		beerrecipe.addIngredient(waterbottle.getData());
		this.getServer().addRecipe(beerrecipe);
		this.potionList += ", " + bmeta.getDisplayName();

		ItemStack chamdrink = new ItemStack(Material.POTION);
		PotionMeta chmeta = (PotionMeta) chamdrink.getItemMeta();
		chmeta.addCustomEffect(new PotionEffect(PotionEffectType.CONFUSION, 2400, 1), true);
		chmeta.setDisplayName("§6Champagne");
		chmeta.setLore(Arrays.asList(new String[] { "§aA cool, tingling drink.", "§7Sparkling (2:00)" }));
		chamdrink.setItemMeta(chmeta);
		ShapelessRecipe chamrecipe = new ShapelessRecipe(chamdrink);
		chamrecipe.addIngredient(Material.GOLDEN_APPLE);
		chamrecipe.addIngredient(Material.SUGAR);
		chamrecipe.addIngredient(waterbottle.getData());
		this.getServer().addRecipe(chamrecipe);
		this.potionList += ", " + chmeta.getDisplayName();

		ItemStack sodadrink = new ItemStack(Material.POTION);
		PotionMeta sdmeta = (PotionMeta) sodadrink.getItemMeta();
		sdmeta.addCustomEffect(new PotionEffect(PotionEffectType.ABSORPTION, 2400, 2), true);
		// Soda is one of two drinks that carries two custom effects, here Absorption III and
		// Regeneration III.
		sdmeta.addCustomEffect(new PotionEffect(PotionEffectType.REGENERATION, 2400, 2), true);
		sdmeta.setDisplayName("§cSoda");
		sdmeta.setLore(Arrays.asList(new String[] { "§2A icy, fizzy soft drink.", "§7Fizz (2:00)" }));
		sodadrink.setItemMeta(sdmeta);
		ShapelessRecipe sodarecipe = new ShapelessRecipe(sodadrink);
		sodarecipe.addIngredient(Material.REDSTONE);
		sodarecipe.addIngredient(Material.SUGAR);
		sodarecipe.addIngredient(waterbottle.getData());
		// Soda needs four ingredients; whisky uses three of them, and because a shapeless recipe
		// needs exactly its own ingredient set, the redstone tells the two apart.
		sodarecipe.addIngredient(Material.GLOWSTONE_DUST);
		this.getServer().addRecipe(sodarecipe);
		this.potionList += ", " + sdmeta.getDisplayName();

		ItemStack appledrink = new ItemStack(Material.POTION);
		PotionMeta ajmeta = (PotionMeta) appledrink.getItemMeta();
		ajmeta.addCustomEffect(new PotionEffect(PotionEffectType.SPEED, 2400, 2), true);
		ajmeta.setDisplayName("§4Apple Juice");
		ajmeta.setLore(Arrays.asList(new String[] { "§2A chilly sweet refreshment.", "§7Refresh (2:00)" }));
		appledrink.setItemMeta(ajmeta);
		ShapelessRecipe applerecipe = new ShapelessRecipe(appledrink);
		applerecipe.addIngredient(Material.SUGAR);
		applerecipe.addIngredient(waterbottle.getData());
		applerecipe.addIngredient(Material.APPLE);
		this.getServer().addRecipe(applerecipe);
		this.potionList += ", " + ajmeta.getDisplayName();

		ItemStack whiskdrink = new ItemStack(Material.POTION);
		PotionMeta wkmeta = (PotionMeta) whiskdrink.getItemMeta();
		// Amplifier 0 gives level I, weaker than the other drinks' effects.
		wkmeta.addCustomEffect(new PotionEffect(PotionEffectType.SPEED, 2400, 0), true);
		wkmeta.addCustomEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 2400, 0), true);
		wkmeta.setDisplayName("§eWhisky");
		wkmeta.setLore(Arrays.asList(new String[] { "§2An alcoholic favourite.", "§7Lighten (2:00)" }));
		whiskdrink.setItemMeta(wkmeta);
		ShapelessRecipe whiskrecipe = new ShapelessRecipe(whiskdrink);
		whiskrecipe.addIngredient(Material.SUGAR);
		whiskrecipe.addIngredient(waterbottle.getData());
		whiskrecipe.addIngredient(Material.GLOWSTONE_DUST);
		this.getServer().addRecipe(whiskrecipe);
		this.potionList += ", " + wkmeta.getDisplayName();
	}

	public void onDisable()
	{
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info(pdfFile.getName() + " has been disabled!");
	}

	/**
	 * Runs for every consumed item. Each of the six checks below stands on its own, and because
	 * the names differ, at most one of them schedules a task per event.
	 */
	@EventHandler
	public void onItemConsume(PlayerItemConsumeEvent e)
	{
		// Final so the anonymous Runnables can capture the player after this method returns.
		final Player p = e.getPlayer();
		ItemStack m = e.getItem();

		if (m.getItemMeta().hasDisplayName())
		{
			if (m.getItemMeta().getDisplayName().equalsIgnoreCase("§9Coffee") && m.getItemMeta().hasLore())
			{
				// The task runs 2000 ticks (100 s at 20 ticks per second) after the drink, while
				// the 120 s drink effect is still active.
				getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable()
				{
					public void run()
					{
						// Fires only on a player's first coffee or when more than 120000 ms (2
						// minutes) have passed since the last firing. Example: after a firing at
						// T, a coffee whose task runs at T+30 s sees 30000 ms and is skipped,
						// while one at T+150 s fires and resets the stamp.
						if (!Drinks.this.coffee.containsKey(p.getName())
								|| (System.currentTimeMillis() - Drinks.this.coffee.get(p.getName())) > 120000L)
						{
							// The stamp is the time the task runs, not the time of drinking, and
							// it is keyed by name, so the cooldown follows the player name across
							// reconnects.
							Drinks.this.coffee.put(p.getName(), System.currentTimeMillis());

							// 1200 ticks is 60 s of Weakness II.
							p.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, 1200, 1));
						}
					}
				}, 2000L);
			}
		}

		if (m.getItemMeta().hasDisplayName())
		{
			if (m.getItemMeta().getDisplayName().equalsIgnoreCase("§aBeer") && m.getItemMeta().hasLore())
			{
				getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable()
				{
					public void run()
					{
						if (!Drinks.this.beer.containsKey(p.getName())
								|| (System.currentTimeMillis() - Drinks.this.beer.get(p.getName())) > 120000L)
						{
							Drinks.this.beer.put(p.getName(), System.currentTimeMillis());

							// Slowness III for 60 s, under the same cooldown rule as coffee but
							// with its own map.
							p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 1200, 2));
						}
					}
				}, 2000L);
			}
		}

		if (m.getItemMeta().hasDisplayName())
		{
			if (m.getItemMeta().getDisplayName().equalsIgnoreCase("§6Champagne") && m.getItemMeta().hasLore())
			{
				getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable()
				{
					public void run()
					{
						if (!Drinks.this.champagne.containsKey(p.getName())
								|| (System.currentTimeMillis() - Drinks.this.champagne.get(p.getName())) > 120000L)
						{
							Drinks.this.champagne.put(p.getName(), System.currentTimeMillis());

							// Champagne is one of two drinks that applies two after-effects at
							// once, both level III for 60 s.
							p.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 1200, 2));
							p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 1200, 2));
						}
					}
				}, 2000L);
			}
		}

		if (m.getItemMeta().hasDisplayName())
		{
			if (m.getItemMeta().getDisplayName().equalsIgnoreCase("§cSoda") && m.getItemMeta().hasLore())
			{
				getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable()
				{
					public void run()
					{
						if (!Drinks.this.soda.containsKey(p.getName())
								|| (System.currentTimeMillis() - Drinks.this.soda.get(p.getName())) > 120000L)
						{
							Drinks.this.soda.put(p.getName(), System.currentTimeMillis());

							// Hunger II for 60 s; apple juice and whisky apply the same
							// after-effect, each under its own cooldown map.
							p.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, 1200, 1));
						}
					}
				}, 2000L);
			}
		}

		if (m.getItemMeta().hasDisplayName())
		{
			if (m.getItemMeta().getDisplayName().equalsIgnoreCase("§4Apple Juice") && m.getItemMeta().hasLore())
			{
				getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable()
				{
					public void run()
					{
						if (!Drinks.this.applejuice.containsKey(p.getName())
								|| (System.currentTimeMillis() - Drinks.this.applejuice.get(p.getName())) > 120000L)
						{
							Drinks.this.applejuice.put(p.getName(), System.currentTimeMillis());

							p.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, 1200, 1));
						}
					}
				}, 2000L);
			}
		}

		if (m.getItemMeta().hasDisplayName())
		{
			if (m.getItemMeta().getDisplayName().equalsIgnoreCase("§eWhisky") && m.getItemMeta().hasLore())
			{
				getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable()
				{
					public void run()
					{
						// Whisky uses its own map, so a recent soda or apple juice does not block
						// this after-effect.
						if (!Drinks.this.whisky.containsKey(p.getName())
								|| (System.currentTimeMillis() - Drinks.this.whisky.get(p.getName())) > 120000L)
						{
							Drinks.this.whisky.put(p.getName(), System.currentTimeMillis());

							p.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, 1200, 1));
						}
					}
				}, 2000L);
			}
		}
	}
}
