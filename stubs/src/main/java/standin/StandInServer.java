// Stand-in for the game server, not had here: loads a plug-in, hands it events, runs its tasks.
package standin;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/** The server is its own plug-in manager and scheduler. */
public class StandInServer implements Server, PluginManager, BukkitScheduler
{
	private final List<Recipe> recipes = new ArrayList<Recipe>();
	private final List<Listener> listeners = new ArrayList<Listener>();
	private final List<Method> handlers = new ArrayList<Method>();
	private final TreeMap<Long, List<Runnable>> tasks = new TreeMap<Long, List<Runnable>>();
	private long tick;
	private int taskCount;

	public PluginManager getPluginManager()
	{
		return this;
	}

	public BukkitScheduler getScheduler()
	{
		return this;
	}

	public boolean addRecipe(Recipe recipe)
	{
		return recipes.add(recipe);
	}

	public Iterator<Recipe> recipeIterator()
	{
		return recipes.iterator();
	}

	/** Loads a plug-in from a jar or a classes folder by its plugin.yml main, handing it this server. */
	public Plugin loadPlugin(File file) throws IOException, ReflectiveOperationException
	{
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		URL yml = loader.findResource("plugin.yml");
		if (yml == null)
		{
			throw new FileNotFoundException("no plugin.yml in " + file);
		}
		PluginDescriptionFile description;
		try (InputStream in = yml.openStream())
		{
			description = new PluginDescriptionFile(in);
		}
		JavaPlugin plugin = loader.loadClass(description.getMain()).asSubclass(JavaPlugin.class).newInstance();
		plugin.init(this, description);
		return plugin;
	}

	public void registerEvents(Listener listener, Plugin plugin)
	{
		for (Method method : listener.getClass().getMethods())
		{
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1
					&& Event.class.isAssignableFrom(method.getParameterTypes()[0]))
			{
				listeners.add(listener);
				handlers.add(method);
			}
		}
	}

	public void callEvent(Event event)
	{
		for (int i = 0; i < handlers.size(); i++)
		{
			if (handlers.get(i).getParameterTypes()[0].isInstance(event))
			{
				try
				{
					// Unlike Bukkit, which logs a handler's exception and carries on, a throwing
					// handler here ends the call with an IllegalStateException.
					handlers.get(i).invoke(listeners.get(i), event);
				}
				catch (ReflectiveOperationException e)
				{
					throw new IllegalStateException(e);
				}
			}
		}
	}

	/**
	 * The plug-in argument is ignored, and tasks run only when advance is called, not on a live
	 * tick loop as in Bukkit.
	 */
	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay)
	{
		tasks.computeIfAbsent(tick + delay, due -> new ArrayList<Runnable>()).add(task);
		return ++taskCount;
	}

	/** Advances the clock, running once each task whose delay has passed, in the order they fall due. */
	public void advance(long ticks)
	{
		long end = tick + ticks;
		while (!tasks.isEmpty() && tasks.firstKey() <= end)
		{
			Map.Entry<Long, List<Runnable>> next = tasks.pollFirstEntry();
			tick = next.getKey();
			for (Runnable task : next.getValue())
			{
				task.run();
			}
		}
		tick = end;
	}
}
