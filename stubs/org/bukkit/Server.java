// Stand-in for the Bukkit server.
package org.bukkit;

import java.io.File;
import java.util.*;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final List<Player> onlinePlayers = new ArrayList<>();

	public Server() { Bukkit.setServer(this); }
	public ConsoleCommandSender getConsoleSender() { return new ConsoleCommandSender(); }
	public PluginManager getPluginManager() { return pluginManager; }
	/**
	 * Returns the live mutable list the tests add to, unlike Bukkit, whose online-player
	 * collection is unmodifiable.
	 */
	public List<Player> getOnlinePlayers() { return onlinePlayers; }

	public void load(File pluginsFolder) throws Exception {
		Map<String, String> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).getDeclaredConstructor().newInstance();
		plugin.dataFolder = new File(pluginsFolder, description.get("name"));
		pluginManager.add(description.get("name"), plugin);
		plugin.onEnable();
	}

	public AsyncPlayerChatEvent chat(Player player, String message) throws Exception {
		AsyncPlayerChatEvent e = new AsyncPlayerChatEvent(player, message, new LinkedHashSet<>(onlinePlayers));
		pluginManager.callEvent(e);
		for (Player p : e.getRecipients()) p.sendMessage(String.format(e.getFormat(), player.getName(), message));
		return e;
	}
}
