/*
 * Checks the /assist command: every test starts with requests from Alice, who has no permissions,
 * and Bob, who holds assist.list and assist.help; add queues a request, list shows them in order,
 * goto moves the helper and drops the request, and bad input gets the help hint.
 */
package me.CysaRa.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AssistMeTest {
	@TempDir
	File root;
	Server server;

	@BeforeEach
	void start() throws Exception {
		server = new Server(root);
		server.start(new File("target/classes"));
		server.run("join Alice");
		server.run("join Bob assist.list assist.help");
		server.run("as Alice assist add need a hand here");
		server.run("as Bob assist add lost");
	}

	@Test
	void addedRequestsAreListed() {
		assertEquals("[to Bob] [AssistMe] Alice: need a hand here\n[to Bob] [AssistMe] Bob: lost\n", server.run("as Bob assist list"));
	}

	@Test
	void gotoMovesTheHelperAndDropsTheRequest() throws Exception {
		server.run("move Alice 5 70 5");
		// Bob ends on Alice's spot, 5 70 5, and the saved config keeps only Bob's request, so hers
		// was removed and written out.
		assertEquals("[to Bob] [AssistMe] Alice: need a hand here\n[to Alice] [AssistMe] Bob is coming to help you!\n", server.run("as Bob assist goto Alice"));
		assertEquals("Bob is at 5 70 5\n", server.run("where Bob"));
		assertTrue(Files.readString(new File(root, "plugins/AssistMe/config.yml").toPath()).contains("requests:\n- Bob\n"));
	}

	@Test
	void helpListsTheThreeCommands() {
		assertEquals("[to Alice] [AssistMe] /assist add <description> - Request Help\n"
				+ "[to Alice] [AssistMe] /assist goto <player> - Help a Player\n"
				+ "[to Alice] [AssistMe] /assist list - List Players Who Need Help\n", server.run("as Alice assist help"));
	}

	@Test
	void badArgumentsAndMissingPermissions() {
		// A false return from the command adds the usage line /assist, and an add with no
		// description gets the same two lines.
		String usage = "[to Alice] [AssistMe] Do /assist help for a list of usage.\n[to Alice] /assist\n";
		assertEquals(usage, server.run("as Alice assist"));
		assertEquals(usage, server.run("as Alice assist add"));
		assertEquals("[to Bob] [AssistMe] Invalid Player Name.\n[to Bob] /assist\n", server.run("as Bob assist goto Nobody"));
		// Without the permission only the usage line comes back.
		assertEquals("[to Alice] /assist\n", server.run("as Alice assist list"));
		assertEquals("[to Alice] /assist\n", server.run("as Alice assist goto Bob"));
	}
}
