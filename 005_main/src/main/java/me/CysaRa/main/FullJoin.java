/*
 * Lets players with reserved-slot permissions log in past the server's player limit, and lets
 * admins stay hidden from other players. Each login compares the online count with the maximum,
 * widened by a per-tier allowance read from the config. Admins who join while the "hide" setting
 * is on, and anyone who runs /hide, go into a shared hidden list. A repeating task walks that list
 * and hides each entry from every online player.
 */
package me.CysaRa.main;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class FullJoin extends JavaPlugin implements Listener {
	public void onEnable(){
		getLogger().info("FullJoin has been enabled!");
		File f=new File(getDataFolder()+"/config.yml");
		if(!f.exists()){
			saveDefaultConfig();
		}
		Bukkit.getPluginManager().registerEvents(this, this);
		scheduleHide();
	}
	public void onDisable(){
		getLogger().info("FullJoin has been disabled!");
	}
	/**
	 * Shared between the join handler, the command and the repeating task, all of which run on the
	 * server thread.
	 */
	List<Player>hidden=new ArrayList<Player>();
	@EventHandler
	public void onLogin(PlayerLoginEvent evt){
		// The vip check comes first, so a player holding both permissions gets the vip allowance.
		if(evt.getPlayer().hasPermission("fj.vip")){
			// The online count does not yet include the joining player. With max 20 and vip 5, a
			// login with 24 online gives 24-4=20, which is allowed, while one with 25 online gives
			// 21, which is denied. That makes 25 slots in all.
			if(Bukkit.getOnlinePlayers().length-(getConfig().getInt("vip")-1)<=Bukkit.getMaxPlayers())evt.allow();
			else evt.disallow(PlayerLoginEvent.Result.KICK_FULL, "[FullJoin] The server is full!");
		}else
		if(evt.getPlayer().hasPermission("fj.admin")){
			if(Bukkit.getOnlinePlayers().length-(getConfig().getInt("admin")-1)<=Bukkit.getMaxPlayers())evt.allow();
			else evt.disallow(PlayerLoginEvent.Result.KICK_FULL, "[FullJoin] The server is full!");
		}else if(Bukkit.getOnlinePlayers().length>=Bukkit.getMaxPlayers()){
			evt.disallow(PlayerLoginEvent.Result.KICK_FULL, "[FullJoin] The server is full! Get VIP for access to the bonus slots!");
		}
	}
	@EventHandler
	public void onJoin(PlayerJoinEvent evt){
		if(evt.getPlayer().hasPermission("fj.admin")){
			if(getConfig().getBoolean("hide")){
				evt.setJoinMessage("");
				// Hiding happens on the task's next run, up to 60 ticks later, not at the moment
				// of joining.
				hidden.add(evt.getPlayer());
			}
		}
	}
	public void scheduleHide(){
		// Re-applies hiding every 60 ticks so players who joined later can't see hidden players
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable(){

			@Override
			public void run() {
				hide();
			}
			
		}, 60, 60);
	}
	public void hide(){
		for(Player p:hidden){
			for(Player q:Bukkit.getOnlinePlayers()){
				q.hidePlayer(p);
			}
		}
	}
	public boolean onCommand(CommandSender sender,Command cmd,String label,String[]args){
		if(cmd.getName().equalsIgnoreCase("hide")){
			if(!(sender instanceof Player))return false;
			// A second run removes the sender from the list and shows them again.
			if(hidden.contains(sender)){
				hidden.remove(sender);
				// Only players online right now get the sender shown again.
				for(Player q:Bukkit.getOnlinePlayers())q.showPlayer((Player)sender);
			}
			else hidden.add((Player)sender);
			sender.sendMessage(ChatColor.DARK_AQUA+"[FullJoin] "+ChatColor.GOLD+"Toggling your visibility.");
		}
		// Returns true for any command name, so the usage message appears only when a non-player
		// runs hide.
		return true;
	}
}
