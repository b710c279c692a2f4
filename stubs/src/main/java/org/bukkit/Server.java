// Stand-in of the game server (and of the Bukkit API's Server), not a real one: it loads the plugin that
// plugin.yml names, keeps its worlds and players, and takes console lines until "stop" or the end of input:
// join NAME WORLD [PERMISSION...], move NAME WORLD, as NAME gmd ARGS..., gmd ARGS..., list.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	public final JavaPlugin plugin;
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, World> worlds = new HashMap<>();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, Map<String, Object>> commands;
	private final CommandSender console = new CommandSender() {

		@Override
		public void sendMessage(String message) {
			out.println(message);
		}

		@Override
		public boolean hasPermission(String permission) {
			return true;
		}

		@Override
		public String getName() {
			return "CONSOLE";
		}
	};

	@SuppressWarnings("unchecked")
	public Server(File pluginsFolder, PrintStream out) throws IOException, ReflectiveOperationException {
		this.out = out;
		Bukkit.setServer(this);
		Map<String, Object> description;
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		String name = (String) description.get("name");
		commands = (Map<String, Map<String, Object>>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, name), new Logger(name, null) {

			@Override
			public void log(LogRecord record) {
				out.println(record.getLevel() + " [" + name + "] " + record.getMessage());
			}
		});
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Exact, case-sensitive lookup in this stub; Bukkit's getPlayer also falls back to a
	 * case-insensitive match on the start of a name.
	 */
	public Player getPlayer(String name) {
		return players.get(name);
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	private World world(String name) {
		return worlds.computeIfAbsent(name, World::new);
	}

	/** Runs one console line; false once it is "stop". */
	public boolean run(String line) {
		String[] words = line.trim().split("\\s+");
		Player player = words.length > 1 ? players.get(words[1]) : null;
		if (player == null && (words[0].equals("move") || words[0].equals("as"))) {
			out.println("No player " + (words.length > 1 ? words[1] : "named") + " is online.");
			return true;
		}
		switch (words[0]) {
		case "stop":
			return false;
		case "join":
			// A Bukkit server fires PlayerJoinEvent here; this stub calls no listener on join, so
			// a plugin never sees a join.
			players.put(words[1], new Player(words[1], world(words[2]),
					Set.of(Arrays.copyOfRange(words, 3, words.length)), out));
			break;
		case "move":
			World to = world(words[2]);
			if (player.getWorld() != to) {
				player.setWorld(to);
				pluginManager.callEvent(new PlayerChangedWorldEvent(player));
			}
			break;
		case "as":
			dispatch(player, Arrays.copyOfRange(words, 2, words.length));
			break;
		case "list":
			for (Player online : players.values()) {
				out.println(online.getName() + " " + online.getWorld().getName() + " " + online.getGameMode());
			}
			break;
		case "":
			break;
		default:
			dispatch(console, words);
		}
		return true;
	}

	private void dispatch(CommandSender sender, String[] words) {
		Map<String, Object> command = commands.get(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command.");
		} else if (!plugin.onCommand(sender, new Command(words[0]), words[0],
				Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage(String.valueOf(command.get("usage")).replace("<command>", words[0]));
		}
	}

	public void stop() {
		plugin.onDisable();
	}

	public static void main(String[] args) throws IOException, ReflectiveOperationException {
		Server server = new Server(new File("plugins"), System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null) {
			try {
				if (!server.run(line)) {
					break;
				}
			} catch (RuntimeException e) {
				System.out.println("Could not run \"" + line + "\": " + e);
			}
		}
		server.stop();
	}

}
