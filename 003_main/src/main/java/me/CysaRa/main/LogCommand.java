/*
 * Runs the log pass over the sender's selection and confirms it; a non-player sender gets false,
 * which Bukkit treats as a usage failure.
 */
package me.CysaRa.main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class LogCommand implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if (!(sender instanceof Player)) return false;
		LogSet.set((Player)sender);
		AllLog.sendMessage(AllLog.Type.SET, (Player)sender);
		return true;
	}

}
