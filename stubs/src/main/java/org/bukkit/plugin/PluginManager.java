// Stand-in for the Bukkit API, not served here.
package org.bukkit.plugin;

import java.io.File;
import java.io.IOException;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager
{
	Plugin loadPlugin(File file) throws IOException, ReflectiveOperationException;

	void registerEvents(Listener listener, Plugin plugin);

	void callEvent(Event event);
}
