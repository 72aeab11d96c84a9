// Stand-in for the Bukkit API: the one player online; what reaches the player is printed.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;
    private final PrintStream out;
    public Location location;
    public boolean op;

    public Player(String name, Location location, PrintStream out) {
        this.name = name;
        this.location = location;
        this.out = out;
    }

    public void sendMessage(String message) {
        out.println("to " + name + ": " + message);
    }

    /** Ops hold every permission that no plug-in declares. */
    public boolean hasPermission(String permission) {
        return op;
    }

    public boolean isOp() {
        return op;
    }

    public Location getLocation() {
        return location;
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        out.println("sound to " + name + ": " + sound + " volume " + volume + " pitch " + pitch);
    }
}
