/*
 * Checks Helper+ on a server whose properties set IP localhost and port 25570: a welcome at join,
 * rules and URL text, IP and news broadcasts limited to helper.admin, an AFK toggle a move clears,
 * and gold coins moved with h-give.
 */
package me.CysaRa.main;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HelperTest {
	@TempDir
	File root;
	Server server;

	@BeforeEach
	void start() throws Exception {
		Files.writeString(new File(root, "server.properties").toPath(), "server-ip=localhost\nserver-port=25570\n");
		server = new Server(root);
		server.start(new File("target/classes"));
	}

	@Test
	void motdAtLoginRulesAndUrl() {
		// The welcome is sent before the server prints the join line.
		assertEquals("[to Alice] [Helper+] Welcome to the server!\nAlice joined the game\n", server.run("join Alice"));
		assertEquals("[to Alice] [Helper+] Be kind. No griefing.\n", server.run("as Alice h-rules"));
		assertEquals("[to Alice] [Helper+] http://localhost/\n", server.run("as Alice h-url"));
	}

	@Test
	void ipAndNewsNeedHelperAdmin() {
		server.run("join Alice");
		server.run("join Bob helper.admin");
		assertEquals("[broadcast] [Helper+] Help spread the message! The server IP is localhost:25570\n", server.run("as Bob h-ip"));
		// The news text is broadcast with a space on each side of the arguments.
		assertEquals("[broadcast] [Helper+]  Event tonight \n", server.run("as Bob h-news Event tonight"));
		// Without helper.admin nothing is printed, not even the usage line, so the command
		// returned true.
		assertEquals("", server.run("as Alice h-ip"));
		assertEquals("", server.run("as Alice h-news Event tonight"));
	}

	@Test
	void afkTogglesAndAMoveClearsIt() {
		server.run("join Alice");
		assertEquals("[broadcast] [Helper+] Alice is now AFK\n[to Alice] You are now AFK\n", server.run("as Alice h-afk"));
		assertEquals("[broadcast] [Helper+] Alice is no longer AFK\n[to Alice] You are no longer AFK\n", server.run("as Alice h-afk"));
		server.run("as Alice h-afk");
		assertEquals("[broadcast] [Helper+] Alice is no longer AFK\n", server.run("move Alice 1 64 0"));
		// Only the first move after going AFK broadcasts; once cleared, a move prints nothing.
		assertEquals("", server.run("move Alice 2 64 0"));
	}

	@Test
	void coinsStartFromTheConfigAndMoveOnlyBelowTheWholeBalance() {
		server.run("join Alice");
		server.run("join Bob");
		server.run("as Alice h-give Alice 50");
		assertEquals("[to Alice] [Helper+] You currently have 100 gold coins\n", server.run("as Alice h-money"));
		assertEquals("[to Alice] /h-give\n", server.run("as Alice h-give Bob"));
		assertEquals("[to Alice] /h-give\n", server.run("as Alice h-give Nobody 5"));
		assertEquals("[to Alice] /h-give\n", server.run("as Alice h-give Bob lots"));
		// From the console h-motd gives only its usage line.
		assertEquals("/h-motd\n", server.run("h-motd"));
		server.run("as Alice h-give Bob 99");
		// Alice has 100, gives 99 and keeps 1; gifts of her whole 1 and of 0 both leave balances
		// as they are, so Bob ends at 100 plus 99, 199.
		assertEquals("", server.run("as Alice h-give Bob 1"));
		assertEquals("", server.run("as Alice h-give Bob 0"));
		assertEquals("[to Alice] [Helper+] You currently have 1 gold coins\n", server.run("as Alice h-money"));
		assertEquals("[to Bob] [Helper+] You currently have 199 gold coins\n", server.run("as Bob h-money"));
	}
}
