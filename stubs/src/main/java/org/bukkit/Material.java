// Stand-in for Bukkit's API (no registry serves it), written from the parts' calls.
package org.bukkit;

public enum Material {
	AIR, STONE, LOG, EMERALD
}
