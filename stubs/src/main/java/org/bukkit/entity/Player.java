// Stand-in for Bukkit's API (no registry serves it), written from the parts' calls.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {
	private final Server server;
	private final String name;
	private final Set<String> permissions;
	private Location location;
	public ItemStack item = new ItemStack(Material.AIR);
	public String listName;
	public final Set<Player> hidden = new HashSet<Player>();

	public Player(Server server, String name, Set<String> permissions, Location location) {
		this.server = server;
		this.name = name;
		this.permissions = permissions;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	/**
	 * Only the given set counts here; in Bukkit, operators and permission defaults also grant
	 * permissions.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		server.print("[to " + name + "] " + message);
	}

	public ItemStack getItemInHand() {
		return item;
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return server.world;
	}

	/**
	 * Always succeeds here; Bukkit returns false when its teleport event is cancelled.
	 */
	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}

	public void hidePlayer(Player player) {
		hidden.add(player);
	}

	public void showPlayer(Player player) {
		hidden.remove(player);
	}

	// A player who joins again is the same player.
	public boolean equals(Object other) {
		return other instanceof Player && ((Player) other).name.equals(name);
	}

	public int hashCode() {
		return name.hashCode();
	}

	public boolean performCommand(String line) {
		return server.dispatch(this, line);
	}

	public void setPlayerListName(String listName) {
		this.listName = listName;
	}
}
