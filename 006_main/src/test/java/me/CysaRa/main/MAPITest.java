/*
 * Runs MAPI's insert, select, update and delete helpers against a TEMPORARY table, which lives
 * only as long as its connection; each test starts the Server from target/classes, takes the
 * plug-in and connects afresh.
 */
package me.CysaRa.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Needs the MariaDB database that .ci/run makes: mapi, user mapi, password mapi, on this machine.
class MAPITest {
	@TempDir
	File root;
	MAPI db;

	@BeforeEach
	void connect() throws Exception {
		// The Server isn't kept: its constructor makes it the one Bukkit serves, which is enough
		// to look up the plug-in.
		new Server(root).start(new File("target/classes"));
		db = (MAPI) Bukkit.getPluginManager().getPlugin("MAPI");
		db.connect("localhost", "mapi", "mapi", "mapi");
		db.conn.createStatement().execute("CREATE TEMPORARY TABLE t (name VARCHAR(16), coins INT, vip BOOLEAN)");
	}

	@Test
	void insertSelectUpdateDelete() throws Exception {
		db.insertString("t", new String[] { "name", "coins" }, new String[] { "Alice", "5" });
		db.insertInt("t", new String[] { "coins" }, new Integer[] { 7 });
		db.insertBool("t", new String[] { "vip" }, new Boolean[] { true });
		assertEquals("Alice", db.selectString("t", "coins", "5", "name"));
		// Values to match are passed as text even for INT and BOOLEAN columns, such as 7 and 1
		// here.
		assertEquals(7, db.selectInt("t", "coins", "7", "coins"));
		assertTrue(db.selectBool("t", "vip", "1", "vip"));
		db.update("t", "name", "Alice", "coins", "9");
		assertEquals(9, db.selectInt("t", "name", "Alice", "coins"));
		db.delete("t", "name", "Alice");
		assertEquals("", db.selectString("t", "name", "Alice", "name"));
		db.disconnect();
		assertTrue(db.conn.isClosed());
	}

	@Test
	void selectsGiveTheLastMatchOrAnEmptyResult() {
		db.insertString("t", new String[] { "name", "coins", "vip" }, new String[] { "Bob", "1", "1" });
		db.insertString("t", new String[] { "name", "coins", "vip" }, new String[] { "Bob", "2", "0" });
		// Both Bob rows match; the select returns the second, coins 2 and vip 0.
		assertEquals(2, db.selectInt("t", "name", "Bob", "coins"));
		assertFalse(db.selectBool("t", "name", "Bob", "vip"));
		// No match gives the empty value of each type: empty string, 0, false.
		assertEquals("", db.selectString("t", "name", "Nobody", "name"));
		assertEquals(0, db.selectInt("t", "name", "Nobody", "coins"));
		assertFalse(db.selectBool("t", "name", "Nobody", "vip"));
	}

	@Test
	void aWrongPasswordLeavesSelectsEmpty() {
		db.insertString("t", new String[] { "name", "coins", "vip" }, new String[] { "Bob", "1", "1" });
		db.disconnect();
		// The failed login raises nothing the test sees, and the selects then come back empty.
		db.connect("localhost", "mapi", "mapi", "wrong");
		assertEquals("", db.selectString("t", "name", "Bob", "name"));
		assertEquals(0, db.selectInt("t", "name", "Bob", "coins"));
		assertFalse(db.selectBool("t", "name", "Bob", "vip"));
	}
}
