/*
 * Runs as a Bukkit plugin that listens for chat and rewrites each message through Filter, using
 * the config's bad-words list and replace string.
 */
package me.CysaRa.main;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener
{
  Filter filter = new Filter();
  
  public void onEnable()
  {
	this.getLogger().info("SwearMe v1.0 has been enabled!");
	// Registering this object is what lets onChat receive chat events.
	Bukkit.getServer().getPluginManager().registerEvents(this, this);
	if(!this.getDataFolder().exists())
	{
	  this.getDataFolder().mkdir();
	}
	File configFile = new File(this.getDataFolder() + "/config.yml");
	if(!configFile.exists())
	{
     // Copies the default config.yml from the plugin jar into the data folder, supplying the keys
     // onChat reads.
     this.saveDefaultConfig();
	 try 
	 {
	   configFile.createNewFile();
	 }
	 catch(IOException e)
	 {
		e.printStackTrace();
	 }
	}
  }
  
  public void onDisable()
  {
	this.getLogger().info("SwearMe v1.0 has been disabled!");
  }
  
  @EventHandler
  public void onChat(AsyncPlayerChatEvent event)
  {
	this.getLogger().info("Filtering...");
	// Players with censor.admin skip filtering, so their message is sent as typed.
	if(event.getPlayer().hasPermission("censor.admin"))
	{
	  this.getLogger().info("Overriding...");
	}
	else
	{
	  List<String> badWords = this.getConfig().getStringList("bad-words");
	  event.setMessage(filter.message(event.getMessage(), badWords, this.getConfig().getString("replace")));
	}
  }
}
