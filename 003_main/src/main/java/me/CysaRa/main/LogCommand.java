package me.CysaRa.main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class LogCommand implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		LogSet.set((Player)sender);
		AllLog.sendMessage(AllLog.Type.SET, (Player)sender);
		return false;
	}

}
