// Stand-in for Bukkit's API (no registry serves it), written from the parts' calls.
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}
