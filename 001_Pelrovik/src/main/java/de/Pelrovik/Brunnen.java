/*
 * Turns the brunnen command into a water fountain at the player's feet. onCommand accepts only a
 * player with the Brunnen.use permission and no arguments, then calls startBrunnen. startBrunnen
 * schedules a repeating synchronous task; each run launches one falling water block upward with a
 * small random sideways push. The task id is stored in brunnen so the task can cancel itself once
 * the counter i reaches the requested count.
 */
package de.Pelrovik;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class Brunnen implements CommandExecutor {

    private Main plugin;


    int brunnen;

    public Brunnen(Main main) {
        this.plugin = main;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
        // Non-player senders get no message, and returning true suppresses the usage text.
        if (!(sender instanceof Player)) {
            return true;
        }
        Player p = (Player) sender;
        if(args.length == 0) {
            if (p.hasPermission("Brunnen.use")) {
                // A count this large keeps the fountain running until the plugin is reloaded or
                // the server stops.
                startBrunnen(p.getLocation(), 2099999999);
                p.sendMessage("§aFountain set! §c(After a reload it's gone again)");
                p.playSound(p.getLocation(), Sound.LEVEL_UP, 100, 100);
            } else {
                p.sendMessage("§cNo Permissions!");
            }
            return true;
        }else {
            // Returning false with any argument makes Bukkit show the command's usage message.
            return false;
        }
    }

    int i = 0;

    public void startBrunnen(final Location loc, final int anzahl) {
        brunnen = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {

            @Override
            public void run() {
                FallingBlock block = loc.getWorld().spawnFallingBlock(loc, Material.WATER, (byte)4);
                float x = (float) (Math.random() / 15);
                float y = 0.7f;
                float z = (float) (Math.random() / 15);
                // randomly flip the horizontal direction
                if(Math.random() > 0.5) {
                    // x minus 2x is -x, so 0.05 becomes -0.05; each horizontal axis ends up within
                    // about -1/15 to 1/15.
                    x = x - (x*2);
                }
                if(Math.random() > 0.5) {
                    z = z - (z*2);
                }

                block.setVelocity(new Vector(x, y, z));
                // Stops the block from dropping as an item if it cannot land as a block.
                block.setDropItem(false);
                i++;
                // i is incremented before the check, so the task cancels after exactly anzahl
                // blocks.
                if(i == anzahl) {
                    Bukkit.getScheduler().cancelTask(brunnen);
                }
            }

        }, 0, 0);

    }
}
