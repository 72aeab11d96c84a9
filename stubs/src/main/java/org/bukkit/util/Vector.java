// Stand-in for the Bukkit API: a velocity.
package org.bukkit.util;

public record Vector(double x, double y, double z) {
    @Override
    public String toString() {
        return x + "," + y + "," + z;
    }
}
