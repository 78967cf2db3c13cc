// Stand-in for the Bukkit API, not served here.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin
{
	private Server server;
	private PluginDescriptionFile description;

	/** Called by the server when it loads the plug-in. */
	public final void init(Server server, PluginDescriptionFile description)
	{
		this.server = server;
		this.description = description;
	}

	public final Server getServer()
	{
		return server;
	}

	public final PluginDescriptionFile getDescription()
	{
		return description;
	}

	public void onEnable()
	{
	}

	public void onDisable()
	{
	}
}
