// Stand-in for the Bukkit API; main starts the stand-in server as a console.
package org.bukkit;

import java.io.*;
import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.*;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Bukkit {
	private static Server server;
	public static Server getServer() { return server; }
	/**
	 * Replaces any earlier server, unlike Bukkit, which throws when a server is already set.
	 */
	public static void setServer(Server s) { server = s; }
	public static PluginManager getPluginManager() { return server.getPluginManager(); }

	public static void main(String[] args) throws Exception {
		Server s = new Server();
		for (String name : args) s.getPluginManager().add(name, new Plugin() {});
		s.load(new File("plugins"));
		Map<String, Player> players = new HashMap<>();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] w = line.split(" ", 3);
			if (w[0].equals("join")) {
				String[] j = w[2].split(" ");
				players.put(w[1], new Player(w[1], new World(j[0]), Arrays.copyOfRange(j, 1, j.length)));
				s.getOnlinePlayers().add(players.get(w[1]));
			} else if (w[0].equals("prefix")) {
				PermissionsEx.getUser(players.get(w[1])).setPrefix(w[2]);
			} else if (w[0].equals("chat")) {
				s.chat(players.get(w[1]), w[2]);
			}
		}
	}
}
