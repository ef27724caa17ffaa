// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
	public File dataFolder;

	public void onEnable() {}

	public void saveDefaultConfig() {
		File config = new File(dataFolder, "config.yml");
		dataFolder.mkdirs();
		try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
			if (!config.exists()) Files.copy(in, config.toPath());
		} catch (IOException ex) {
			throw new UncheckedIOException(ex);
		}
	}

	/**
	 * Rereads the file on each call, whereas Bukkit caches the config until reloadConfig.
	 */
	public FileConfiguration getConfig() {
		try (InputStream in = new FileInputStream(new File(dataFolder, "config.yml"))) {
			return new FileConfiguration(new Yaml().load(in));
		} catch (IOException ex) {
			throw new UncheckedIOException(ex);
		}
	}
}
