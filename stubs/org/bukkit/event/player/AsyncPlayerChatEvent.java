// Stand-in for Bukkit's chat event.
package org.bukkit.event.player;

import java.util.Set;
import org.bukkit.entity.Player;

public class AsyncPlayerChatEvent {
	private final Player player;
	private final String message;
	private final Set<Player> recipients;
	/**
	 * Starts null here; Bukkit's event starts with "<%1$s> %2$s".
	 */
	private String format;

	public AsyncPlayerChatEvent(Player player, String message, Set<Player> recipients) {
		this.player = player;
		this.message = message;
		this.recipients = recipients;
	}

	public Player getPlayer() { return player; }
	public String getMessage() { return message; }
	public Set<Player> getRecipients() { return recipients; }
	public String getFormat() { return format; }
	public void setFormat(String format) { this.format = format; }
}
