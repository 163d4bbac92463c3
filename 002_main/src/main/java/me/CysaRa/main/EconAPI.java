/*
 * Plugin class holding the static player-to-account map, whose lookup creates missing accounts.
 */
package me.CysaRa.main;

import java.util.HashMap;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class EconAPI extends JavaPlugin {

	public static HashMap<Player, Account> accounts = new HashMap();
	public Account getAccount(Player p){
		return Account.getPlayer(p);
	}
}
