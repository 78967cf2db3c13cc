// Stand-in for the Bukkit API, not served here.
package org.bukkit.command;

public abstract class Command
{
}
