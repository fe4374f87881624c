// Bukkit stand-in.
package org.bukkit.entity;

/**
 * getShooter is an Entity here; Bukkit returns a ProjectileSource.
 */
public record Projectile(Entity getShooter) implements Entity {}
