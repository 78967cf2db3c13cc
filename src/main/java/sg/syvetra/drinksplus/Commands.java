/*
 * Command executor tied to the Drinks plugin that keeps the plugin and its description file but
 * handles no command, because onCommand returns false for every input.
 */
package sg.syvetra.drinksplus;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;

public class Commands implements CommandExecutor
{
	private Drinks plugin;

	private Commands(Drinks plugin)
	{
		this.plugin = plugin;
		this.pdfFile = plugin.getDescription();
	}

	PluginDescriptionFile pdfFile;

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
	{
		// Returning false tells Bukkit the command was not handled, so the server shows that
		// command's usage text.
		return false;
	}
}
