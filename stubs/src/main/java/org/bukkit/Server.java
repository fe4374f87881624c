// Bukkit stand-in.
package org.bukkit;

import java.nio.file.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.*;
import org.yaml.snakeyaml.*;

public class Server {
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Command> commands = new HashMap<>();

	public Server() { Bukkit.server = this; }
	public ConsoleCommandSender getConsoleSender() { return console; }
	public PluginManager getPluginManager() { return pluginManager; }
	/**
	 * The owner is ignored here; Bukkit makes it the inventory's holder.
	 */
	public Inventory createInventory(Object owner, int size, String title) { return new Inventory(size, title); }
	public Command getPluginCommand(String name) { return commands.get(name.toLowerCase()); }

	public JavaPlugin loadPlugin(ClassLoader loader) throws Exception {
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
		plugin.init(Paths.get("plugins", (String) description.get("name"), "config.yml"));
		((Map<String, Map<String, List<String>>>) description.get("commands")).forEach((commandName, properties) -> {
			Command command = new Command();
			commands.put(commandName.toLowerCase(), command);
			properties.get("aliases").forEach(alias -> commands.put(alias.toLowerCase(), command));
		});
		plugin.onEnable();
		return plugin;
	}

	public void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		Command command = getPluginCommand(words[0]);
		// An unknown name throws NullPointerException here; Bukkit's dispatchCommand returns
		// false.
		command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		JavaPlugin plugin = server.loadPlugin(Server.class.getClassLoader());
		Player bob = new Player("Bob", new World("world"));
		server.dispatchCommand(bob, "DIDLMI");
		new Player("Alice", bob.getWorld()).die(new EntityDamageByEntityEvent(bob), new ItemStack(Material.DIAMOND, 3), new ItemStack(Material.BREAD, 5));
		bob.click(0);
		bob.closeInventory();
		plugin.onDisable();
	}
}
