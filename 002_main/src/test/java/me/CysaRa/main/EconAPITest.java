/*
 * Checks EconAPI's getAccount: a new account holds 0, repeat calls for one player give the same
 * Account object, and balances stay apart per player.
 */
package me.CysaRa.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EconAPITest {
	@TempDir
	File root;

	@Test
	void accountsStartAtZeroAndKeepTheirBalancePerPlayer() throws Exception {
		Server server = new Server(root);
		server.start(new File("target/classes"));
		server.run("join Alice");
		server.run("join Bob");
		EconAPI econ = (EconAPI) Bukkit.getPluginManager().getPlugin("EconAPI");
		Account alice = econ.getAccount(Bukkit.getPlayer("Alice"));
		assertEquals(0, alice.getBalance());
		assertSame(alice, econ.getAccount(Bukkit.getPlayer("Alice")));
		alice.deposit(100);
		alice.withdraw(30);
		econ.getAccount(Bukkit.getPlayer("Bob")).deposit(5);
		// The rejoin builds a new Player object, so reading 70 afterwards (100 deposited less 30
		// withdrawn) shows the balance outlives it, while Bob keeps his 5.
		server.run("quit Alice");
		server.run("join Alice");
		assertEquals(70, econ.getAccount(Bukkit.getPlayer("Alice")).getBalance());
		assertEquals(5, econ.getAccount(Bukkit.getPlayer("Bob")).getBalance());
	}
}
