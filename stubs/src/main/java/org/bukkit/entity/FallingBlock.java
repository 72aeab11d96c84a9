// Stand-in for the Bukkit API: a falling block; it prints as the server shows it after a tick.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.util.Vector;

public class FallingBlock {
    private final Material material;
    private final byte data;
    private final Location location;
    private Vector velocity = new Vector(0, 0, 0);
    private boolean dropItem = true;

    public FallingBlock(Material material, byte data, Location location) {
        this.material = material;
        this.data = data;
        this.location = location;
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
    }

    public void setDropItem(boolean dropItem) {
        this.dropItem = dropItem;
    }

    @Override
    public String toString() {
        return "falling block " + material + " data " + data + " at " + location + " velocity " + velocity
                + " dropItem " + dropItem;
    }
}
