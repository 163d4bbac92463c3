/*
 * Handles the /assist command and keeps a queue of help requests in the plugin's config file. The
 * "add" subcommand appends the sender's name to the "requests" list and stores their description
 * under a key equal to that name. "list" prints each queued name with its description. "goto"
 * teleports a player to a named online player and removes that name from the list. Each change is
 * saved to disk at once.
 */
package me.CysaRa.main;

import java.io.File;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class AssistMe extends JavaPlugin implements Listener {
	public static String prefix = ChatColor.DARK_AQUA + "[AssistMe] "
			+ ChatColor.GOLD;

	@Override
	public void onEnable() {
		findConfig();
	}

	@Override
	public void onDisable() {
	}

	// Writes the default config if none exists yet
	public void findConfig() {
		File f = new File(getDataFolder() + "/config.yml");
		if (!f.exists()) {
			saveDefaultConfig();
		}
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		// Returning false makes Bukkit also show the command's usage text.
		if (cmd.getName().equalsIgnoreCase("assist")) {
			if (args.length == 0) {
				tellUsage(sender);
				return false;
			} else if (args[0].equalsIgnoreCase("list")
					&& sender.hasPermission("assist.list")) {
				// A sender without assist.list skips this branch, matches no later one, and gets
				// the final false.
				for (String username : getConfig().getStringList("requests")) {
					tellWhatTheyNeed(sender, username);
				}
				return true;
			} else if (args[0].equalsIgnoreCase("add")) {
				if (args.length >= 2) {
					String request = "";

					// Joins every word after "add" with single spaces, so ["add","need","wood"]
					// becomes "need wood".
					for (int i = 1; i <= args.length - 1; i++) {
						if (i == 1) {
							request = args[i];
						} else {
							request = request + " " + args[i];
						}
					}

					// getStringList returns a copy, so the list is written back
					List<String> requests = getConfig().getStringList("requests");
					// The name is appended even if it is already queued; the description is simply
					// overwritten.
					requests.add(sender.getName());
					getConfig().set("requests", requests);
					getConfig().set(sender.getName(), request);
					saveConfig();
					return true;
				} else {
					tellUsage(sender);
				}

			} else if (args[0].equalsIgnoreCase("goto")
					&& sender.hasPermission("assist.help")) {

				if (args.length < 2) {
					tellUsage(sender);
				} else {
					String playerName = args[1];
					Player needy = Bukkit.getPlayer(playerName);
					if (needy == null) {
						sender.sendMessage(prefix + "Invalid Player Name.");
					} else {
						// Console senders cannot be teleported, so they stop here after the player
						// lookup.
						if (!(sender instanceof Player)) return false;
						Player helper = (Player) sender;
						helper.teleport(needy.getLocation());

						tellWhatTheyNeed(sender, needy.getName());
						needy.sendMessage(prefix + sender.getName()
								+ " is coming to help you!");

						List<String> requests = getConfig().getStringList("requests");
						// This removes only the first matching entry; the description key stays in
						// the config.
						requests.remove(needy.getName());
						getConfig().set("requests", requests);
						saveConfig();
						return true;
					}

				}

			} else if (args[0].equalsIgnoreCase("help")) {
				String[] commands = { "assist add <description>",
						"assist goto <player>", "assist list" };
				String[] desc = { "Request Help", "Help a Player",
						"List Players Who Need Help" };

				Integer i = 0;
				for (String command : commands) {
					sender.sendMessage(prefix + "/" + command + " - "
							+ desc[i]);
					i++;

				}
				return true;

			}
		}
		return false;
	}

	public static void tellUsage(CommandSender sender) {
		sender.sendMessage(prefix + "Do /assist help for a list of usage.");
	}

	public void tellWhatTheyNeed(CommandSender sender, String username) {
		// With no stored description this is null and prints as "null".
		String request = getConfig().getString(username);

		sender.sendMessage(prefix + username + ": " + request);
	}

}
