// Stand-in for the Bukkit API: hands each static call to the running stand-in Server.
package org.bukkit;

import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    static Server server;

    public static Server getServer() {
        return server;
    }

    public static BukkitScheduler getScheduler() {
        return server;
    }

    /** Sends the message to every online player: here the one player. */
    public static void broadcastMessage(String message) {
        server.player.sendMessage(message);
    }

    public static void reload() {
        server.reload();
    }
}
