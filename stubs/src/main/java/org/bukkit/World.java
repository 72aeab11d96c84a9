// Stand-in for the Bukkit API: the one world; the server prints what spawned in it after each tick.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.FallingBlock;

public class World {
    final List<FallingBlock> spawned = new ArrayList<>();

    public FallingBlock spawnFallingBlock(Location location, Material material, byte data) {
        FallingBlock block = new FallingBlock(material, data, location);
        spawned.add(block);
        return block;
    }
}
