// Stand-in for the Bukkit API: a type only.
package org.bukkit.inventory;

public interface Inventory {
}
