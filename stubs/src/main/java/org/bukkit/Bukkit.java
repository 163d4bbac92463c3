// Stand-in for Bukkit's API (no registry serves it), written from the parts' calls.
package org.bukkit;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;

public final class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	/**
	 * This and getScheduler return the Server itself, unlike Bukkit's separate PluginManager and
	 * BukkitScheduler.
	 */
	public static Server getPluginManager() {
		return server;
	}

	public static Server getScheduler() {
		return server;
	}

	public static Command getPluginCommand(String name) {
		return server.commands.get(name);
	}

	public static Player[] getOnlinePlayers() {
		return server.online.values().toArray(new Player[0]);
	}

	public static int getMaxPlayers() {
		return Integer.parseInt(server.properties.getProperty("max-players", "20"));
	}

	public static Player getPlayer(String name) {
		return server.getPlayer(name);
	}

	public static void broadcastMessage(String message) {
		server.print("[broadcast] " + message);
	}
}
