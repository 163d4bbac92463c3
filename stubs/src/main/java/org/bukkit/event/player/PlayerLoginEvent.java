// Stand-in for Bukkit's API (no registry serves it), written from the parts' calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerLoginEvent extends Event {
	public enum Result {
		ALLOWED, KICK_FULL
	}

	public Result result = Result.ALLOWED;
	public String message = "";

	public PlayerLoginEvent(Player player) {
		super(player);
	}

	public void allow() {
		disallow(Result.ALLOWED, "");
	}

	public void disallow(Result result, String message) {
		this.result = result;
		this.message = message;
	}
}
