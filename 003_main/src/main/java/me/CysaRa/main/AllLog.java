/*
 * Plugin entry point that registers the click listener and the alllog command executor. It holds
 * the shared per-player selection map, which the listener fills and the log pass reads, and builds
 * the prefixed chat replies both of them send.
 */
package me.CysaRa.main;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class AllLog extends JavaPlugin {

	public static enum Type { POS1, POS2, SET };
	/**
	 * Keyed by the Player object, with one Region per player; clicks replace that player's entry
	 * and the command reads it.
	 */
	public static Map<Player, Region> regions = new HashMap<Player, Region>();

	@Override
	public void onEnable() {
		Bukkit.getPluginManager().registerEvents(new Handler(), this);
		Bukkit.getPluginCommand("alllog").setExecutor(new LogCommand());
	}
	
	public static void sendMessage(Type t, Player p) {
		String message = ChatColor.DARK_AQUA + "[AllLog] " + ChatColor.GOLD;
		switch (t) {
		case POS1:
			message += "Position 1 set.";
			break;
		case POS2:
			message += "Position 2 set.";
			break;
		case SET:
			message += "Logs set.";
			break;
		}
		p.sendMessage(message);
	}
}
