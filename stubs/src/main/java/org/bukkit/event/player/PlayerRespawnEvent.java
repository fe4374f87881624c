// Bukkit stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.*;

/**
 * Bukkit's event also exposes the respawn location, which this stub omits.
 */
public record PlayerRespawnEvent(Player getPlayer) {}
