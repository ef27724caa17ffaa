// Stand-in for a Bukkit player.
package org.bukkit.entity;

import java.util.List;
import org.bukkit.World;

public class Player {
	private final String name;
	private final World world;
	private final List<String> permissions;

	public Player(String name, World world, String... permissions) {
		this.name = name;
		this.world = world;
		this.permissions = List.of(permissions);
	}

	public String getName() { return name; }
	public World getWorld() { return world; }
	public boolean hasPermission(String permission) { return permissions.contains(permission); }
	/**
	 * Prints with the name to standard output, not to the client.
	 */
	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
}
