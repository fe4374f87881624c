// Bukkit stand-in.
package org.bukkit;

public enum ChatColor {
	/**
	 * Only seven of Bukkit's colors are defined here; as in Bukkit, toString gives the section
	 * sign followed by the code.
	 */
	DARK_RED('4'), GOLD('6'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), WHITE('f');

	private final char code;

	ChatColor(char code) { this.code = code; }
	public String toString() { return "\u00a7" + code; }
}
