// Stand-in for Bukkit's API (no registry serves it), written from the parts' calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerJoinEvent extends Event {
	public String joinMessage;

	public PlayerJoinEvent(Player player) {
		super(player);
		joinMessage = player.getName() + " joined the game";
	}

	public void setJoinMessage(String joinMessage) {
		this.joinMessage = joinMessage;
	}
}
