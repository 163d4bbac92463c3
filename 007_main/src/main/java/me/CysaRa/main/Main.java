/*
 * Bukkit plugin with helper commands: message of the day, rules, URL, server address and news
 * broadcasts, an AFK toggle, and an in-memory gold-coin balance with transfers between players.
 * The plugin registers itself as its own event listener on enable, so the login and move handlers
 * fill and change the same two maps that onCommand reads. Both maps are keyed by Player objects
 * and are held only in memory. Texts and the starting balance come from the plugin config.
 */
package me.CysaRa.main;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
		
	/**
	 * Value 1 marks a player as AFK and 0 as not; a missing entry counts as not AFK.
	 */
	HashMap<Object, Integer> afk = new HashMap<Object, Integer>();
	/**
	 * Coin balance per player, set at login from the config's start-balance and changed only by
	 * h-give.
	 */
	HashMap<Object, Integer> balance = new HashMap<Object, Integer>();
	String prefix = ChatColor.GRAY + "[" + ChatColor.AQUA + "Helper+" + ChatColor.GRAY + "] ";
	
	public void onEnable() {
		getLogger().info("-------------------------");
		getLogger().info("Helper+ has been enabled!");
		getLogger().info("-------------------------");
		// Registering this instance as a listener is what lets the move and login handlers below
		// receive events.
		Bukkit.getPluginManager().registerEvents(this, this);
	}
	
	public void onDisable() {
		getLogger().info("--------------------------");
		getLogger().info("Helper+ has been disabled!");
		getLogger().info("--------------------------");	
	}
	
	// Clears the AFK status when the player moves
	@EventHandler
	public void onPlayerMove(PlayerMoveEvent event) {
		Player player = event.getPlayer();
		String person = player.getName();
		// Only a player marked 1 triggers the broadcast, so ordinary movement costs just the map
		// lookups.
		if (afk.get(player) != null && afk.get(player) == 1) {
			afk.put(player, 0);
			Bukkit.broadcastMessage(prefix + person + " is no longer AFK");
			player.setPlayerListName(ChatColor.GRAY + player.getName());
		}
	}
	
	// Shows the MOTD on login, and gives a player with no balance the starting one
	@EventHandler
	public void onPlayerLogin(PlayerLoginEvent evt) {
		Player player = evt.getPlayer();
		// putIfAbsent leaves an existing entry untouched, so the start balance is given only when
		// this key has no entry yet.
		balance.putIfAbsent(player, getConfig().getInt("start-balance"));
		// Runs h-motd as the player, which onCommand answers with the configured motd.
		player.performCommand("h-motd");
	}
	
	//Command area.
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Returning false makes Bukkit show the command's usage text, so console senders get that
		// for every command here.
		if (!(sender instanceof Player)) return false;
		Player player = (Player) sender;
		//MOTD command
		if (cmd.getName().equalsIgnoreCase("h-motd")) {
			player.sendMessage(prefix + getConfig().getString("motd"));
			return true;
			//Rules command
		} else if (cmd.getName().equalsIgnoreCase("h-rules")) {
			player.sendMessage(prefix + getConfig().getString("rules"));
			//IP command
		} else if (cmd.getName().equalsIgnoreCase("h-ip") && player.hasPermission("helper.admin")) {
			String IP = Bukkit.getServer().getIp();
			int port = Bukkit.getServer().getPort();
			Bukkit.broadcastMessage(prefix + "Help spread the message! The server IP is " + IP + ":" + port);
			//URL command
		} else if (cmd.getName().equalsIgnoreCase("h-url")) {
			player.sendMessage(prefix +  getConfig().getString("url"));
			//News command
			} else if (cmd.getName().equalsIgnoreCase("h-news") && player.hasPermission("helper.admin")) {
				String news = " ";
				// Joins the args with spaces, plus a leading space: the arguments Sale and today
				// give " Sale today ".
				for (int i = 1; i <= args.length; i++) {
					news = news + args[i - 1] + " ";	
				}
				Bukkit.broadcastMessage(prefix + ChatColor.GOLD + news);
				return true;
				// AFK command		
			} else if (cmd.getName().equalsIgnoreCase("h-afk")) {
				String person = player.getName();
				// A missing entry and a 0 both turn AFK on; only 1 turns it off.
				if (afk.get(player) != null) {
					if (afk.get(player) == 1) {
						Bukkit.broadcastMessage(prefix + person + " is no longer AFK");
						player.sendMessage("You are no longer AFK");
						afk.put(player, 0);
					} else {
						Bukkit.broadcastMessage(prefix + person + " is now AFK");
						player.sendMessage("You are now AFK");
						afk.put(player, 1);
					}
				} else {
					Bukkit.broadcastMessage(prefix + person + " is now AFK");
					player.sendMessage("You are now AFK");
					afk.put(player, 1);
				}
				//Money command
			} else if (cmd.getName().equalsIgnoreCase("h-money")) {
				int money = balance.get(sender);
				sender.sendMessage( prefix + "You currently have " + money + " gold coins");			
				//Give command
			} else if (cmd.getName().equalsIgnoreCase("h-give")) {
				// Too few arguments, an unknown or offline name, or a non-numeric amount each
				// return false, so the usage text shows.
				if (args.length < 2) return false;
				String other = args[0];
				String value = args[1];
				Player lucky = Bukkit.getServer().getPlayer(other);
				if (lucky == null) return false;
				int money;
				try {
					money = Integer.parseInt(value);
				} catch (NumberFormatException e) {
					return false;
				}
				// The amount must be positive and strictly below the sender's balance: with 100
				// coins, giving 99 works and leaves 1, while giving 100 does nothing and still
				// returns true.
				if (money > 0 && balance.get(sender) > money) {
					// The sender's balance is stored before the recipient's is read, so a gift to
					// oneself changes nothing.
					int new_val = balance.get(sender) - money;
					balance.put(sender, new_val);
					int theirs = balance.get(lucky) + money;
					balance.put(lucky, theirs);
					sender.sendMessage(prefix + "You just gave " + other + " " + money + " gold coins!");
					lucky.sendMessage(prefix + "You just got " + money + " gold coins from " + sender.getName() + "!");
				}
			}		
		return true;
	}
}
