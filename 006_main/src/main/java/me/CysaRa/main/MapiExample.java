package me.CysaRa.main;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Server;

/**
 * Example of a plug-in that depends on MAPI: it starts the server with the plug-ins in plugins/,
 * connects with HOST DATABASE USER PASSWORD from the command line, and works on a table of its own.
 */
public class MapiExample {
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		server.start();
		MAPI db = (MAPI) Bukkit.getPluginManager().getPlugin("MAPI");
		db.connect(args[0], args[1], args[2], args[3]);
		db.conn.createStatement().execute("CREATE TEMPORARY TABLE players (name VARCHAR(32), coins INT, vip BOOLEAN)");
		db.insertString("players", new String[] { "name", "coins", "vip" }, new String[] { "Alice", "50", "0" });
		db.insertInt("players", new String[] { "coins" }, new Integer[] { 70 });
		db.update("players", "coins", "70", "name", "Bob");
		db.insertBool("players", new String[] { "vip" }, new Boolean[] { true });
		db.update("players", "vip", "1", "name", "Carl");
		System.out.println("Alice's coins: " + db.selectInt("players", "name", "Alice", "coins"));
		System.out.println("who has 70 coins: " + db.selectString("players", "coins", "70", "name"));
		System.out.println("Carl is vip: " + db.selectBool("players", "name", "Carl", "vip"));
		System.out.println("Alice is vip: " + db.selectBool("players", "name", "Alice", "vip"));
		db.update("players", "name", "Alice", "coins", "60");
		System.out.println("Alice's coins after the update: " + db.selectInt("players", "name", "Alice", "coins"));
		db.delete("players", "name", "Bob");
		System.out.println("Bob's coins after the delete: " + db.selectInt("players", "name", "Bob", "coins"));
		System.out.println("Nobody's name: \"" + db.selectString("players", "name", "Nobody", "name") + "\"");
		db.disconnect();
		server.stop();
	}
}
