// Stand-in for Bukkit's API (no registry serves it), written from the parts' calls.
// One base for every event the parts handle: the player it concerns, and whether it was cancelled.
package org.bukkit.event;

import org.bukkit.entity.Player;

public abstract class Event {
	private final Player player;
	private boolean cancelled;

	protected Event(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
