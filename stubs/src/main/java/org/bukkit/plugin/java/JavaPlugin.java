// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.*;

public abstract class JavaPlugin implements CommandExecutor {
	private Path configFile;
	private FileConfiguration config;

	public abstract void onEnable();
	public abstract void onDisable();

	public void init(Path configFile) { this.configFile = configFile; config = new FileConfiguration(configFile); }

	public Command getCommand(String name) { return Bukkit.getServer().getPluginCommand(name); }
	public FileConfiguration getConfig() { return config; }

	public void saveDefaultConfig() {
		if (Files.exists(configFile)) return;
		// Without a bundled config.yml the stream is null and Files.copy throws
		// NullPointerException; Bukkit's saveResource throws IllegalArgumentException.
		try (InputStream bundled = getClass().getResourceAsStream("/config.yml")) {
			Files.createDirectories(configFile.getParent());
			Files.copy(bundled, configFile);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
