// Stand-in for Bukkit's API (no registry serves it), written from the parts' calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin implements CommandExecutor {
	private String name;
	private File dataFolder;
	private URL defaults;
	private FileConfiguration config;
	private long loaded;

	public void init(String name, File dataFolder, URL defaults) {
		this.name = name;
		this.dataFolder = dataFolder;
		this.defaults = defaults;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		return false;
	}

	public Logger getLogger() {
		return Logger.getLogger(name);
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public FileConfiguration getConfig() {
		File file = configFile();
		// A file edited on disk is read again, as after a reload.
		if (config == null || file.lastModified() != loaded) {
			// A read failure throws here, whereas Bukkit logs it and goes on with the defaults.
			try {
				config = new FileConfiguration(defaults, file);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			loaded = file.lastModified();
		}
		return config;
	}

	public void saveDefaultConfig() {
		File file = configFile();
		if (!file.exists() && defaults != null) {
			dataFolder.mkdirs();
			try (InputStream in = defaults.openStream()) {
				Files.copy(in, file.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	private File configFile() {
		return new File(dataFolder, "config.yml");
	}

	/**
	 * Bukkit catches a failed save and logs it; here the UncheckedIOException from save reaches
	 * the caller.
	 */
	public void saveConfig() {
		File file = configFile();
		dataFolder.mkdirs();
		getConfig().save(file);
		loaded = file.lastModified();
	}
}
