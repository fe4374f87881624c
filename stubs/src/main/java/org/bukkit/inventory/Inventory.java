// Bukkit stand-in.
package org.bukkit.inventory;

import java.util.*;

public class Inventory {
	private final ItemStack[] slots;
	private final String title;

	public Inventory(int size, String title) { slots = new ItemStack[size]; this.title = title; }
	public String getTitle() { return title; }
	public ItemStack[] getContents() { return slots; }

	public void addItem(ItemStack item) {
		int empty = Arrays.asList(slots).indexOf(null);
		// A full inventory silently loses the item; Bukkit stacks items and returns leftovers.
		if (empty >= 0) slots[empty] = item;
	}

	public String toString() { return title + Arrays.stream(slots).filter(Objects::nonNull).toList(); }
}
