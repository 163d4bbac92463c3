/*
 * Checks the SwearMe plug-in on a fresh Server per test, loaded from target/classes: enabling
 * writes a non-empty config.yml, chat is starred unless the sender has censor.admin, and
 * Filter.message stars each word holding a listed word.
 */
package me.CysaRa.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SwearMeTest {
	@TempDir
	File root;
	Server server;

	@BeforeEach
	void start() throws Exception {
		server = new Server(root);
		server.start(new File("target/classes"));
	}

	@Test
	void enableWritesTheDefaultConfig() {
		assertTrue(new File(root, "plugins/SwearMe/config.yml").length() > 0);
	}

	@Test
	void chatIsFilteredUnlessAdmin() {
		server.run("join Alice");
		server.run("join Bob censor.admin");
		assertEquals("[SwearMe] Filtering...\n<Alice> you are an *** \n", server.run("chat Alice you are an ass"));
		// Only the end of Bob's output is matched, so lines printed before the override notice
		// don't matter.
		assertTrue(server.run("chat Bob you are an ass").endsWith("[SwearMe] Overriding...\n<Bob> you are an ass\n"));
	}

	@Test
	void filterStarsEveryWordHoldingABadWord() {
		assertEquals("a cl***** and *** **** ", new Filter().message("a class and ass crap", Arrays.asList("ass", "crap"), "*"));
	}
}
