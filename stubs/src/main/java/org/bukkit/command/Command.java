// Stand-in for Bukkit's API (no registry serves it), written from the parts' calls.
// One class serves as Bukkit's Command and PluginCommand: a plugin.yml command and its executor.
package org.bukkit.command;

public class Command {
	private final String name;
	public CommandExecutor executor;

	public Command(String name, CommandExecutor executor) {
		this.name = name;
		this.executor = executor;
	}

	public String getName() {
		return name;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
}
