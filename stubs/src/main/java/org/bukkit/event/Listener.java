// Stand-in for Bukkit's API (no registry serves it), written from the parts' calls.
package org.bukkit.event;

public interface Listener {
}
