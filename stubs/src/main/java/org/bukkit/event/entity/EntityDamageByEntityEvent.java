// Bukkit stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.*;

/**
 * In Bukkit this is a class extending EntityDamageEvent that also carries the victim and damage
 * amount; here it holds only the damager.
 */
public record EntityDamageByEntityEvent(Entity getDamager) implements EntityDamageEvent {}
