// Stand-in of the Bukkit API: an online player; what it is sent is printed as "[NAME] message".
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	private final String name;
	private final Set<String> permissions;
	private final PrintStream out;
	private World world;
	private GameMode gameMode = GameMode.SURVIVAL;

	public Player(String name, World world, Set<String> permissions, PrintStream out) {
		this.name = name;
		this.permissions = permissions;
		this.out = out;
		this.world = world;
		world.getPlayers().add(this);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		out.println("[" + name + "] " + message);
	}

	@Override
	public boolean hasPermission(String permission) {
		// Only permissions given at join count here; Bukkit also grants operators and plugin.yml
		// defaults.
		return permissions.contains(permission);
	}

	public World getWorld() {
		return world;
	}

	public void setWorld(World world) {
		this.world.getPlayers().remove(this);
		this.world = world;
		world.getPlayers().add(this);
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

}
