// Stand-in for the Bukkit API, not served here.
package org.bukkit.plugin;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/** Reads plugin.yml's flat "key: value" lines. */
public class PluginDescriptionFile
{
	private final Properties properties = new Properties();

	public PluginDescriptionFile(InputStream in) throws IOException
	{
		// Missing keys give null; Bukkit throws.
		properties.load(in);
	}

	public String getName()
	{
		return properties.getProperty("name");
	}

	public String getVersion()
	{
		return properties.getProperty("version");
	}

	public String getMain()
	{
		return properties.getProperty("main");
	}
}
