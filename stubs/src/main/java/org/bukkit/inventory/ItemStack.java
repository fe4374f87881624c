// Bukkit stand-in.
package org.bukkit.inventory;

import org.bukkit.*;

/**
 * Unlike Bukkit's mutable ItemStack, the type and amount are fixed at construction and there is no
 * item meta.
 */
public record ItemStack(Material getType, int getAmount) {}
