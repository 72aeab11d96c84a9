// Stand-in for the Bukkit API: a place in a world.
package org.bukkit;

public record Location(World getWorld, double x, double y, double z) {
    @Override
    public String toString() {
        return x + "," + y + "," + z;
    }
}
