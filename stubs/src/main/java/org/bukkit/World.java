// Bukkit stand-in.
package org.bukkit;

import org.bukkit.inventory.*;

public record World(String getName) {
	/**
	 * Only prints; the location is ignored and no item entity spawns.
	 */
	public void dropItemNaturally(Location location, ItemStack item) { System.out.println(item + " falls in " + getName); }
}
