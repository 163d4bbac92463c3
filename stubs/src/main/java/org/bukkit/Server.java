// Stand-in for a Minecraft server (no registry serves it): it loads the plug-in jars, delivers
// their events, commands and scheduled tasks, and runs one console verb a line (see README.md).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

// The server is also the console, the plug-in manager and the scheduler.
public class Server implements CommandSender {
	private final File root;
	final Properties properties = new Properties();
	public final World world = new World();
	private final Map<String, JavaPlugin> plugins = new LinkedHashMap<String, JavaPlugin>();
	final Map<String, Command> commands = new HashMap<String, Command>();
	final Map<String, Player> online = new LinkedHashMap<String, Player>();
	private final List<Listener> listeners = new ArrayList<Listener>();
	private final Map<Runnable, long[]> tasks = new LinkedHashMap<Runnable, long[]>();
	private final StringBuilder output = new StringBuilder();
	private long tick;

	public Server(File root) {
		this.root = root;
		new File(root, "plugins").mkdirs();
		try (Reader in = new FileReader(new File(root, "server.properties"))) {
			properties.load(in);
		} catch (IOException e) {
			// no server.properties: the defaults hold
		}
		Bukkit.server = this;
		Logger log = Logger.getLogger("");
		for (Handler h : log.getHandlers()) {
			log.removeHandler(h);
		}
		log.addHandler(new Handler() {
			public void publish(LogRecord r) {
				print("[" + r.getLoggerName() + "] " + r.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		});
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		server.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			server.run(line);
		}
		server.stop();
	}

	// Loads the given plug-in jars (or folders), or else every jar in plugins/, then enables them.
	public void start(File... jars) throws Exception {
		if (jars.length == 0) {
			jars = new File(root, "plugins").listFiles((dir, name) -> name.endsWith(".jar"));
			Arrays.sort(jars);
		}
		for (File jar : jars) {
			URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
			Map<String, Object> yml;
			try (InputStream in = loader.findResource("plugin.yml").openStream()) {
				yml = new Yaml().load(in);
			}
			String name = (String) yml.get("name");
			JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
			plugin.init(name, new File(root, "plugins/" + name), loader.findResource("config.yml"));
			plugins.put(name, plugin);
			if (yml.get("commands") != null) {
				for (Object command : ((Map<?, ?>) yml.get("commands")).keySet()) {
					commands.put((String) command, new Command((String) command, plugin));
				}
			}
		}
		for (String name : plugins.keySet()) {
			Logger.getLogger(name).info("Enabling " + name);
			plugins.get(name).onEnable();
		}
	}

	public void stop() {
		for (String name : plugins.keySet()) {
			Logger.getLogger(name).info("Disabling " + name);
			plugins.get(name).onDisable();
		}
		plugins.clear();
	}

	// Runs one console verb and returns what it printed.
	public String run(String line) {
		output.setLength(0);
		String[] w = line.trim().split(" +");
		Player p = w.length > 1 ? online.get(w[1]) : null;
		try {
			switch (w[0]) {
			case "join":
				join(w);
				break;
			case "quit":
				online.remove(w[1]);
				print(w[1] + " left the game");
				break;
			case "chat":
				AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(p, rest(w, 2));
				call(chat);
				// A cancelled chat event is still printed, unlike Bukkit, which drops a cancelled
				// message.
				print("<" + w[1] + "> " + chat.getMessage());
				break;
			case "hold":
				p.item = new ItemStack(Material.valueOf(w[2].toUpperCase()));
				break;
			case "click":
				String[] click = w[2].toUpperCase().split("-");
				Block clicked = click.length > 1 ? null : block(w, 3);
				cancelled(new PlayerInteractEvent(p, Action.valueOf(click[0] + "_CLICK_" + (clicked == null ? "AIR" : "BLOCK")), clicked));
				break;
			case "break":
				Block broken = block(w, 2);
				if (!cancelled(new BlockBreakEvent(p))) {
					broken.type = Material.AIR;
					broken.setData((byte) 0);
				}
				break;
			case "move":
				if (!cancelled(new PlayerMoveEvent(p))) {
					p.teleport(new Location(world, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4])));
				}
				break;
			case "block":
				Block block = block(w, 1);
				if (w.length > 5) {
					block.type = Material.valueOf(w[4].toUpperCase());
					block.setData(Byte.parseByte(w[5]));
				}
				print(block.toString());
				break;
			case "where":
				print(w[1] + " is at " + p.getLocation());
				break;
			case "sees":
				print(w[1] + " sees: " + online.values().stream().filter(q -> q != p && !p.hidden.contains(q)).map(Player::getName).collect(Collectors.joining(" ")));
				break;
			case "tick":
				for (long n = w.length > 1 ? Long.parseLong(w[1]) : 1; n > 0; n--) {
					tick++;
					// Tasks run only when the tick verb advances the count, unlike Bukkit, where
					// ticks pass on their own about twenty a second.
					for (Map.Entry<Runnable, long[]> task : tasks.entrySet()) {
						if (tick >= task.getValue()[0]) {
							task.getValue()[0] += task.getValue()[1];
							task.getKey().run();
						}
					}
				}
				break;
			case "as":
				dispatch(p, rest(w, 2));
				break;
			case "stop":
				stop();
				break;
			default:
				dispatch(this, line.trim());
			}
		} catch (Exception e) {
			error(e);
		}
		return output.toString();
	}

	private void join(String[] w) {
		Player p = new Player(this, w[1], new HashSet<String>(Arrays.asList(w).subList(2, w.length)), new Location(world, 0, 64, 0));
		PlayerLoginEvent login = new PlayerLoginEvent(p);
		if (online.size() >= Bukkit.getMaxPlayers()) {
			login.disallow(PlayerLoginEvent.Result.KICK_FULL, "The server is full!");
		}
		call(login);
		if (login.result != PlayerLoginEvent.Result.ALLOWED) {
			print(w[1] + " could not join: " + login.message);
			return;
		}
		online.put(w[1], p);
		PlayerJoinEvent join = new PlayerJoinEvent(p);
		call(join);
		if (!join.joinMessage.isEmpty()) {
			print(join.joinMessage);
		}
	}

	private static String rest(String[] w, int from) {
		return String.join(" ", Arrays.copyOfRange(w, from, w.length));
	}

	private Block block(String[] w, int at) {
		return world.getBlockAt(Integer.parseInt(w[at]), Integer.parseInt(w[at + 1]), Integer.parseInt(w[at + 2]));
	}

	private boolean cancelled(Event event) {
		call(event);
		if (event.isCancelled()) {
			print("Cancelled.");
		}
		return event.isCancelled();
	}

	// Delivers the event to every @EventHandler method of the registered listeners that takes it.
	private void call(Event event) {
		for (Listener listener : listeners) {
			for (Method m : listener.getClass().getMethods()) {
				// Handlers run in registration order with no EventPriority or ignoreCancelled,
				// unlike Bukkit, which sorts by priority and can skip cancelled events.
				if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) {
					try {
						m.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						error(e);
					}
				}
			}
		}
	}

	private void error(Exception e) {
		print("Error: " + (e instanceof InvocationTargetException ? e.getCause() : e));
	}

	public boolean dispatch(CommandSender sender, String line) {
		String[] w = line.split(" +");
		// Any permission set on the command in plugin.yml goes untested, unlike Bukkit, which
		// tests it before the executor runs.
		Command cmd = commands.get(w[0].toLowerCase());
		if (cmd == null) {
			print("Unknown command.");
			return false;
		}
		// A command that returns false gets its usage line, "/" and the label.
		if (!cmd.executor.onCommand(sender, cmd, w[0], Arrays.copyOfRange(w, 1, w.length))) {
			sender.sendMessage("/" + w[0]);
			return false;
		}
		return true;
	}

	public void print(String text) {
		text = text.replaceAll("\u00a7.", "");
		output.append(text).append('\n');
		System.out.println(text);
	}

	public Server getPluginManager() {
		return this;
	}

	public JavaPlugin getPlugin(String name) {
		return plugins.get(name);
	}

	/**
	 * The plugin argument is ignored and stop leaves listeners registered, unlike Bukkit, which
	 * unregisters a disabled plugin's listeners.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	/**
	 * The id is the task count, and the same Runnable scheduled again replaces its entry, unlike
	 * Bukkit, which gives each scheduling its own id.
	 */
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.put(task, new long[] { tick + delay, period });
		return tasks.size();
	}

	public String getIp() {
		return properties.getProperty("server-ip", "");
	}

	public int getPort() {
		return Integer.parseInt(properties.getProperty("server-port", "25565"));
	}

	public Player getPlayer(String name) {
		return online.get(name);
	}

	public String getName() {
		return "CONSOLE";
	}

	public boolean hasPermission(String permission) {
		return true;
	}

	public void sendMessage(String message) {
		print(message);
	}
}
