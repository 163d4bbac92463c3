package me.CysaRa.main;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class Region {

	public Location first;
	public Location second;

	public Region(Location l1, Location l2) {
		this.first = l1;
		this.second = l2;
	}

	public Location getStart() {
		return this.first;
	}

	public Location getEnd() {
		return this.second;
	}

	public void setFirst(Location l) {
		this.first = l;
	}

	public void setSecond(Location l) {
		this.second = l;
	}

	public Block[][][] getRegion(Player p) {
		/**
		 * Get the region as an array of blocks.
		 * 
		 * The first dimension of the array is the levels (y-axis) to do, the next dimension is the rows (z) to do, and last is the columns (x) to do. 
		 */
		Integer x = 0;
		Integer y = 0;
		Integer z = 0;
		for (Integer xx = Math.min(first.getBlockX(), second.getBlockX()); xx <= Math.max(first.getBlockX(), second.getBlockX()); xx++) {
			y = 0;
			for (Integer yy = Math.min(first.getBlockY(), second.getBlockY()); yy <= Math.max(first.getBlockY(), second.getBlockY()); yy++) {
				z = 0;
				for (Integer zz = Math.min(first.getBlockZ(), second.getBlockZ()); zz <= Math.max(first.getBlockZ(), second.getBlockZ()); zz++) {
					z++;
				}
				y++;
			}
			x++;
		}
		Block[][][] toReturn = new Block[y][z][x];
		Integer i = 0;
		Integer j = 0;
		Integer k = 0;
		for (Integer xx = Math.min(first.getBlockX(), second.getBlockX()); xx <= Math.max(first.getBlockX(), second.getBlockX()); xx++) {
			j = 0;
			for (Integer yy = Math.min(first.getBlockY(), second.getBlockY()); yy <= Math.max(first.getBlockY(), second.getBlockY()); yy++) {
				k = 0;
				for (Integer zz = Math.min(first.getBlockZ(), second.getBlockZ()); zz <= Math.max(first.getBlockZ(), second.getBlockZ()); zz++) {
					Location l = new Location(first.getWorld(), xx, yy, zz);
					Block b = l.getBlock();
					toReturn[j][k][i] = b;
					k++;
				}
				j++;
			}
			i++;
		}
		return toReturn;
	}

}
