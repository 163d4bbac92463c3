/*
 * Checks FullJoin on a server capped at two players: bonus slots let fj.vip and fj.admin holders
 * past the cap, others are refused with a reason, and a task every 60 ticks hides fj.admin holders
 * while /hide toggles one's own visibility.
 */
package me.CysaRa.main;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FullJoinTest {
	@TempDir
	File root;
	Server server;

	@BeforeEach
	void start() throws Exception {
		// Written before the Server is built, since its constructor reads server.properties.
		Files.writeString(new File(root, "server.properties").toPath(), "max-players=2\n");
		server = new Server(root);
		server.start(new File("target/classes"));
		server.run("join Alice");
	}

	@Test
	void bonusSlotsLetVipAndAdminIntoAFullServer() {
		server.run("join Bob");
		assertEquals("Carl could not join: [FullJoin] The server is full! Get VIP for access to the bonus slots!\n", server.run("join Carl"));
		assertEquals("Vic joined the game\n", server.run("join Vic fj.vip"));
		// Trace: Alice and Bob fill the cap, Vic takes a slot as the third player, so Val as a
		// fourth is refused; once vip is 2, Val gets in with three online.
		assertEquals("Val could not join: [FullJoin] The server is full!\n", server.run("join Val fj.vip"));
		server.run("quit Vic");
		assertEquals("", server.run("join Ann fj.admin"));
		assertEquals("Adam could not join: [FullJoin] The server is full!\n", server.run("join Adam fj.admin"));
		((FullJoin) Bukkit.getPluginManager().getPlugin("FullJoin")).getConfig().set("vip", 2);
		assertEquals("Val joined the game\n", server.run("join Val fj.vip"));
	}

	@Test
	void vipIsCheckedBeforeAdmin() {
		server.run("join Bob");
		((FullJoin) Bukkit.getPluginManager().getPlugin("FullJoin")).getConfig().set("admin", 0);
		assertEquals("", server.run("join Both fj.vip fj.admin"));
	}

	@Test
	void hiddenAdminsAndHideAreHiddenEverySixtyTicks() {
		server.run("join Ann fj.admin");
		// Hiding lands on tick 60: after 59 ticks Alice still sees Ann.
		server.run("tick 59");
		assertEquals("Alice sees: Ann\n", server.run("sees Alice"));
		server.run("tick");
		assertEquals("Alice sees: \n", server.run("sees Alice"));
		server.run("quit Ann");
		server.run("join Bob");
		assertEquals("[to Bob] [FullJoin] Toggling your visibility.\n", server.run("as Bob hide"));
		server.run("as Alice hide");
		server.run("as Alice hide");
		server.run("tick 60");
		// Bob toggled once and Alice twice, so only Bob is hidden.
		assertEquals("Alice sees: \n", server.run("sees Alice"));
		assertEquals("Bob sees: Alice\n", server.run("sees Bob"));
		server.run("as Bob hide");
		assertEquals("Alice sees: Bob\n", server.run("sees Alice"));
	}
}
