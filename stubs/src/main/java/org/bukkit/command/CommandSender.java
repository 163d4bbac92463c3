// Stand-in for Bukkit's API (no registry serves it), written from the parts' calls.
package org.bukkit.command;

public interface CommandSender {
	String getName();

	boolean hasPermission(String permission);

	void sendMessage(String message);
}
