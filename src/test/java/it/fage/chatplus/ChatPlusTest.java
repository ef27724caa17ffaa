/*
 * Drives the ChatPlus plugin through the stub server. The start method writes an optional
 * config.yml into a temporary plugins folder, registers the named stub plugins, loads the plugin
 * from plugin.yml, then brings three players online across two worlds. Each test chats through
 * Server.chat and checks the recipients and the line the event's format renders.
 */
package it.fage.chatplus;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.Plugin;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class ChatPlusTest {
	@Rule public TemporaryFolder plugins = new TemporaryFolder();
	Server server = new Server();
	/**
	 * Only alice holds chatplus.chatcolor, so her &-codes become § codes while bob's &b stays
	 * literal in the global test.
	 */
	Player alice = new Player("alice", new World("world"), "chatplus.chatcolor");
	Player bob = new Player("bob", new World("nether"));
	Player carol = new Player("carol", new World("world"));

	File start(String config, String... installed) throws Exception {
		File file = new File(plugins.getRoot(), "ChatPlus/config.yml");
		// These are registered before load so they are already present when the plugin's onEnable
		// runs.
		for (String name : installed) server.getPluginManager().add(name, new Plugin() {});
		if (config != null) {
			file.getParentFile().mkdirs();
			Files.writeString(file.toPath(), config);
		}
		server.load(plugins.getRoot());
		server.getOnlinePlayers().addAll(List.of(alice, bob, carol));
		return file;
	}

	String line(AsyncPlayerChatEvent e) { return String.format(e.getFormat(), e.getPlayer().getName(), e.getMessage()); }

	@Test public void enableWritesConfigOnceAndHooksPermissionsEx() throws Exception {
		File config = start(null, "PermissionsEx");
		assertTrue(Main.pex);
		assertEquals("false", Main.getInstance().getConfig().getString("chat-per-world"));
		Files.writeString(config.toPath(), "chat-per-world: true\n");
		// A second server over the same folder checks that an existing config.yml is not
		// overwritten.
		new Server().load(plugins.getRoot());
		assertEquals("chat-per-world: true\n", Files.readString(config.toPath()));
	}

	@Test public void globalChatReachesEveryWorldWithPrefix() throws Exception {
		start(null, "PermissionsEx");
		PermissionsEx.getUser(alice).setPrefix("&c[Admin] ");
		// The trailing % survives because line passes the message as a format argument, not inside
		// the format.
		AsyncPlayerChatEvent e = server.chat(alice, "&ahi 50%");
		assertEquals(Set.of(alice, bob, carol), e.getRecipients());
		assertEquals("§c[Admin] §7alice §8[world]§f: §ahi 50%", line(e));
		assertEquals("§7bob §8[nether]§f: &bho", line(server.chat(bob, "&bho")));
	}

	@Test public void perWorldChatStaysInTheSendersWorld() throws Exception {
		// PermissionsEx is not installed here, so the prefix set for alice must not appear in her
		// line.
		start("chat-per-world: true\nchat-format: '{PREFIX}{PLAYER}: {MESSAGE}'\n");
		PermissionsEx.getUser(alice).setPrefix("&c[Admin] ");
		AsyncPlayerChatEvent e = server.chat(alice, "&ahi");
		assertEquals(Set.of(alice, carol), e.getRecipients());
		assertEquals("alice: §ahi", line(e));
		assertEquals(Set.of(bob), server.chat(bob, "ho").getRecipients());
	}
}
