/*
 * Checks AllLog: an emerald held with alllog.use picks two corners by block clicks, /alllog
 * rewrites the log data in that region or else at the player's own block, and Region.getRegion
 * returns blocks as [y][z][x].
 */
package me.CysaRa.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AllLogTest {
	@TempDir
	File root;
	Server server;

	@BeforeEach
	void start() throws Exception {
		// The regions collection is static, so it is emptied first to keep one test's selection
		// out of the next.
		AllLog.regions.clear();
		server = new Server(root);
		server.start(new File("target/classes"));
		server.run("join Steve alllog.use");
		server.run("hold Steve EMERALD");
	}

	@Test
	void theWandSelectsARegionAndAlllogSetsEveryLogInIt() {
		assertEquals("[to Steve] [AllLog] Position 1 set.\nCancelled.\n", server.run("click Steve left 0 1 0"));
		assertEquals("[to Steve] [AllLog] Position 2 set.\nCancelled.\n", server.run("click Steve right 15 2 1"));
		for (int x = 0; x < 16; x++) {
			server.run("block " + x + " 2 1 LOG " + x);
		}
		assertEquals("[to Steve] [AllLog] Logs set.\n", server.run("as Steve alllog"));
		for (int x = 0; x < 16; x++) {
			// Logs with data below 12 become 12 plus data mod 4, so data 5 becomes 13 while 12 to
			// 15 stay, and the AIR row at y 1 z 0 stays AIR.
			assertEquals(x + " 2 1 LOG " + (x < 12 ? 12 + x % 4 : x) + "\n", server.run("block " + x + " 2 1"));
			assertEquals(x + " 1 0 AIR 0\n", server.run("block " + x + " 1 0"));
		}
	}

	@Test
	void alllogWithoutARegionWorksOnThePlayersBlock() {
		server.run("block 0 64 0 LOG 1");
		// With no region the block at Steve's join spot, 0 64 0, is used: data 1 becomes 13, after
		// a warning on the Minecraft logger.
		assertEquals("[Minecraft] Something isn't working.\n[to Steve] [AllLog] Logs set.\n", server.run("as Steve alllog"));
		assertEquals("0 64 0 LOG 13\n", server.run("block 0 64 0"));
	}

	@Test
	void onlyBlockClicksWithTheEmeraldAndPermissionSelect() {
		assertEquals("Cancelled.\n", server.run("click Steve left-air 0 1 0"));
		server.run("join Bob");
		server.run("hold Bob EMERALD");
		assertEquals("", server.run("click Bob left 0 1 0"));
		server.run("hold Steve STONE");
		assertEquals("", server.run("click Steve left 0 1 0"));
	}

	@Test
	void breakingWithTheEmeraldIsCancelled() {
		server.run("block 0 1 0 LOG 0");
		assertEquals("Cancelled.\n", server.run("break Steve 0 1 0"));
		server.run("hold Steve STONE");
		server.run("break Steve 0 1 0");
		assertEquals("0 1 0 AIR 0\n", server.run("block 0 1 0"));
	}

	@Test
	void regionIsLevelsThenRowsThenColumns() {
		Player p = Bukkit.getPlayer("Steve");
		// Corners come in any order: y 4 to 5, z 2 to 3 and x 0 to 2 give 2 by 2 by 3, each index
		// counting from the lower corner, so [1][0][1] is 1 5 2.
		Block[][][] blocks = new Region(new Location(p.getWorld(), 2, 5, 3), new Location(p.getWorld(), 0, 4, 2)).getRegion(p);
		assertEquals("2 2 3", blocks.length + " " + blocks[0].length + " " + blocks[0][0].length);
		assertSame(p.getWorld().getBlockAt(1, 5, 2), blocks[1][0][1]);
		assertSame(p.getWorld().getBlockAt(2, 4, 3), blocks[0][1][2]);
	}
}
