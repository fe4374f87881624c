// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.yaml.snakeyaml.*;

public class FileConfiguration {
	private final Path file;
	private Map<String, List<String>> values;

	public FileConfiguration(Path file) { this.file = file; }
	public FileConfiguration options() { return this; }
	/**
	 * Does nothing here; in Bukkit it copies default values into this configuration.
	 */
	public void copyDefaults(boolean value) {}

	public List<String> getStringList(String path) {
		if (values == null) {
			try (Reader reader = Files.newBufferedReader(file)) {
				values = new Yaml().load(reader);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return values.getOrDefault(path, List.of());
	}
}
