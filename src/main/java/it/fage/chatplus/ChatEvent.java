/*
 * Rewrites the format of each chat message from the chat-format template in the config, filling in
 * prefix, player name, message and world, and can limit recipients to players in the sender's
 * world. The PermissionsEx prefix is used only when Main.pex was set at enable; otherwise the
 * prefix placeholder becomes empty.
 */
package it.fage.chatplus;

import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

import ru.tehkode.permissions.PermissionUser;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class ChatEvent implements Listener{
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		// parseBoolean gives true only for the text true in any letter case, so a missing or
		// misspelled chat-per-world key leaves chat global.
		if (Boolean.parseBoolean(Main.getInstance().getConfig().getString("chat-per-world"))) {
			Player sender = e.getPlayer();
			Set<Player> recipients = e.getRecipients();
			for (Player pls : Bukkit.getServer().getOnlinePlayers()) {
				if (!(pls.getWorld().getName().equals(sender.getWorld().getName()))) {
					// Removing a player from the event's recipient set hides the message from
					// anyone whose world name differs from the sender's.
					recipients.remove(pls);
				} else {
					if (Main.pex) {
						Player p = e.getPlayer();
						PermissionUser user = PermissionsEx.getUser(p);
						// Ampersand codes in the prefix are turned into section-sign colour codes
						// here, because the template-wide replace runs before the prefix is
						// inserted.
						String prefix = user.getPrefix().replace("&", "§");
						String pname = p.getName();
						// Only holders of chatplus.chatcolor get ampersand codes in their message
						// turned into colours; others see them as typed.
						if (p.hasPermission("chatplus.chatcolor")) {
							// The event format is a String.format pattern, so each percent sign in
							// the message is doubled to print literally; for example 50% becomes
							// 50%% and shows as 50%.
							e.setFormat(Main.getInstance().getConfig().getString("chat-format").replace("&", "§").replace("{PREFIX}", prefix).replace("{PLAYER}", pname).replace("{MESSAGE}", e.getMessage().replace("%", "%%").replace("&", "§")).replace("{WORLD}", p.getWorld().getName()));
						} else {
							e.setFormat(Main.getInstance().getConfig().getString("chat-format").replace("&", "§").replace("{PREFIX}", prefix).replace("{PLAYER}", pname).replace("{MESSAGE}", e.getMessage().replace("%", "%%")).replace("{WORLD}", p.getWorld().getName()));
						}
					} else {
						Player p = e.getPlayer();
						String pname = p.getName();
						if (p.hasPermission("chatplus.chatcolor")) {
							e.setFormat(Main.getInstance().getConfig().getString("chat-format").replace("&", "§").replace("{PREFIX}", "").replace("{PLAYER}", pname).replace("{MESSAGE}", e.getMessage().replace("%", "%%").replace("&", "§")).replace("{WORLD}", p.getWorld().getName()));
						} else {
							e.setFormat(Main.getInstance().getConfig().getString("chat-format").replace("&", "§").replace("{PREFIX}", "").replace("{PLAYER}", pname).replace("{MESSAGE}", e.getMessage().replace("%", "%%")).replace("{WORLD}", p.getWorld().getName()));
						}
					}
				}
				
			}
		} else {
			// Global chat keeps every recipient and only rewrites the format, with the same prefix
			// and colour cases as the per-world branch.
			if (Main.pex) {
				Player p = e.getPlayer();
				PermissionUser user = PermissionsEx.getUser(p);
				String prefix = user.getPrefix().replace("&", "§");
				String pname = p.getName();
				if (p.hasPermission("chatplus.chatcolor")) {
					e.setFormat(Main.getInstance().getConfig().getString("chat-format").replace("&", "§").replace("{PREFIX}", prefix).replace("{PLAYER}", pname).replace("{MESSAGE}", e.getMessage().replace("%", "%%").replace("&", "§")).replace("{WORLD}", p.getWorld().getName()));
				} else {
					e.setFormat(Main.getInstance().getConfig().getString("chat-format").replace("&", "§").replace("{PREFIX}", prefix).replace("{PLAYER}", pname).replace("{MESSAGE}", e.getMessage().replace("%", "%%")).replace("{WORLD}", p.getWorld().getName()));
				}
			} else {
				Player p = e.getPlayer();
				String pname = p.getName();
				if (p.hasPermission("chatplus.chatcolor")) {
					e.setFormat(Main.getInstance().getConfig().getString("chat-format").replace("&", "§").replace("{PREFIX}", "").replace("{PLAYER}", pname).replace("{MESSAGE}", e.getMessage().replace("%", "%%").replace("&", "§")).replace("{WORLD}", p.getWorld().getName()));
				} else {
					e.setFormat(Main.getInstance().getConfig().getString("chat-format").replace("&", "§").replace("{PREFIX}", "").replace("{PLAYER}", pname).replace("{MESSAGE}", e.getMessage().replace("%", "%%")).replace("{WORLD}", p.getWorld().getName()));
				}
			}
		}
	}

}
