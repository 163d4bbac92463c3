/*
 * Turns emerald clicks by players with alllog.use into region corners: a left-click on a block
 * stores it as the first corner and a right-click stores it as the second, then the player gets a
 * confirmation. A missing entry starts with both corners on the clicked block, so a single click
 * already gives a one-block region.
 */
package me.CysaRa.main;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class Handler implements Listener {
	
	@EventHandler
	public void onClick(PlayerInteractEvent evt) {
		if (!evt.getPlayer().hasPermission("alllog.use")) return;
		if (!evt.getPlayer().getItemInHand().getType().equals(Material.EMERALD)) return;
		if (evt.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
			Region r = AllLog.regions.get(evt.getPlayer());
			Block b = evt.getClickedBlock();
			if (r == null) {
				r = new Region(b.getLocation(), b.getLocation());
			}
			r.setFirst(b.getLocation());
			AllLog.regions.put(evt.getPlayer(), r);
			AllLog.sendMessage(AllLog.Type.POS1, evt.getPlayer());
			evt.setCancelled(true);
			return;
		}
		else if (evt.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
			Region r = AllLog.regions.get(evt.getPlayer());
			Block b = evt.getClickedBlock();
			if (r == null) {
				r = new Region(b.getLocation(), b.getLocation());
			}
			r.setSecond(b.getLocation());
			AllLog.regions.put(evt.getPlayer(), r);
			AllLog.sendMessage(AllLog.Type.POS2, evt.getPlayer());
			evt.setCancelled(true);
			return;
		}
		// Any other action by a permitted player holding an emerald, such as clicking air, is also
		// cancelled.
		evt.setCancelled(true);
	}
	
	@EventHandler
	public void onBlockBreak(BlockBreakEvent evt) {
		// There is no permission check here, so any player holding an emerald is blocked from
		// breaking blocks.
		if (evt.getPlayer().getItemInHand().getType().equals(Material.EMERALD)) {
			evt.setCancelled(true);
		}
	}

}
