/*
 * Rewrites the data value of every LOG block in the player's selected region, walking the level,
 * row and column array that Region builds.
 */
package me.CysaRa.main;

import java.util.logging.Logger;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class LogSet {
	
	@SuppressWarnings("deprecation")
	public static void set(Player p) {
		Region r = AllLog.regions.get(p);
		// Without a selection, the region is only the block at the player's location, and an info
		// line is logged.
		if (r == null) {
			r = new Region(p.getLocation(), p.getLocation());
			Logger.getLogger("Minecraft").info("Something isn't working.");
		}
		for (Block[][] level : r.getRegion(p)) {
			for (Block[] row : level) {
				for (Block block : row) {
					if (!block.getType().equals(Material.LOG)) continue;
					Byte now = block.getData();
					// Values 0x0 to 0xB become 0xC plus their low two bits, so 0x5 (low bits 01)
					// becomes 0xD; values 0xC to 0xF match no case and are written back unchanged.
					switch (now) {
					case 0x0:
					case 0x4:
					case 0x8: now = 0xC; break;
					case 0x1:
					case 0x5:
					case 0x9: now = 0xD; break;
					case 0x2:
					case 0x6:
					case 0xA: now = 0xE; break;
					case 0x3:
					case 0x7:
					case 0xB: now = 0xF; break;
					}
					block.setData(now);
				}
			}
		}
	}
	
}
