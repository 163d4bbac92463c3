package me.CysaRa.main;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;

/**
 * Example of a plug-in that depends on EconAPI: it starts the server with the plug-ins in plugins/
 * and takes its steps from the command line, a name letting that player join and a number being a
 * deposit (or, below 0, a withdrawal) on the last player's account: Alice 100 -30 Bob 50
 */
public class EconExample {
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		server.start();
		EconAPI econ = (EconAPI) Bukkit.getPluginManager().getPlugin("EconAPI");
		Player player = null;
		for (String arg : args) {
			if (!arg.matches("[-+]?\\d+")) {
				server.run("join " + arg);
				player = Bukkit.getPlayer(arg);
				continue;
			}
			Account account = econ.getAccount(player);
			Integer amount = Integer.parseInt(arg);
			if (amount < 0) {
				account.withdraw(-amount);
			} else {
				account.deposit(amount);
			}
			System.out.println(player.getName() + " " + arg + ": balance " + account.getBalance()
					+ ", same account again: " + (econ.getAccount(player) == account));
		}
		server.stop();
	}
}
