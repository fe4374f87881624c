// Bukkit stand-in.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;

public class Player implements Entity, CommandSender {
	private final String name;
	private final World world;
	private final Inventory inventory = new Inventory(36, "container.inventory");
	private Inventory openInventory = inventory;
	private EntityDamageEvent lastDamageCause;

	public Player(String name, World world) { this.name = name; this.world = world; }
	public String getName() { return name; }
	public World getWorld() { return world; }
	public Location getLocation() { return new Location(); }
	public EntityDamageEvent getLastDamageCause() { return lastDamageCause; }
	public void sendMessage(String message) { System.out.println(name + " reads " + message); }
	/**
	 * Only prints; location, volume and pitch are ignored.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) { System.out.println(name + " hears " + sound); }
	public Inventory getOpenInventory() { return openInventory; }

	/**
	 * Unlike Bukkit, no close event fires for the inventory that was open before.
	 */
	public void openInventory(Inventory inventory) { System.out.println(name + " sees " + (openInventory = inventory)); }

	public void closeInventory() {
		call(new InventoryCloseEvent(this, openInventory));
		openInventory = inventory;
	}

	public List<ItemStack> die(EntityDamageEvent cause, ItemStack... items) {
		lastDamageCause = cause;
		List<ItemStack> drops = new ArrayList<>(List.of(items));
		call(new PlayerDeathEvent(this, drops));
		return drops;
	}

	public void click(int slot) { call(new InventoryClickEvent(this, openInventory, openInventory.getContents()[slot])); }
	public void respawn() { call(new PlayerRespawnEvent(this)); }
	private static void call(Object event) { Bukkit.getServer().getPluginManager().callEvent(event); }
}
