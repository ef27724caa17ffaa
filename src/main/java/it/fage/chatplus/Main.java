/*
 * Plugin entry point that keeps a static handle to itself for the chat listener, creates the
 * default config and records which permission and world plugins are loaded.
 */
package it.fage.chatplus;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	
	public static Main plugin;
	public static boolean pex;
	public static boolean luckperms;
	public static boolean multiverse;
	
	public void onEnable() {
		// Set before the listener is registered so ChatEvent can reach the config through
		// getInstance.
		plugin = this;
		Bukkit.getServer().getConsoleSender().sendMessage("§aChat+ is running!");
		Bukkit.getPluginManager().registerEvents(new ChatEvent(), this);
		saveDefaultConfig();
		if (Bukkit.getPluginManager().getPlugin("Vault") != null) {
			Bukkit.getServer().getConsoleSender().sendMessage("§aVault found, hooking to it...");
		} 
		if (Bukkit.getPluginManager().getPlugin("PermissionsEx") != null) {
			pex = true;
			Bukkit.getServer().getConsoleSender().sendMessage("§aPermissionsEx found, hooking to it...");
			// LuckPerms is checked only when PermissionsEx is present, and Multiverse only when
			// both are; otherwise those flags keep their default false.
			if (Bukkit.getPluginManager().getPlugin("LuckPerms") != null) {
				luckperms = true;
				Bukkit.getServer().getConsoleSender().sendMessage("§aLuckPerms found, it is not supported yet...");
				if (Bukkit.getPluginManager().getPlugin("Multiverse") != null) {
					multiverse = true;
					Bukkit.getServer().getConsoleSender().sendMessage("§aMultiverse found, it is not supported yet...");
				} else {
					multiverse = false;
				}
			} else {
				luckperms = false;
			}
		} else {
			pex = false;
		}
		
	}
	
	public void onDisable() {}
	
	public static Main getInstance() {
		return plugin;
	}

}
