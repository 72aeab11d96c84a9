/*
 * Plugin entry point: it logs enabling and disabling to standard output, and on enable it routes
 * the brunnen command to a Brunnen executor.
 */
package de.Pelrovik;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements CommandExecutor {


    @Override
    public void onDisable() {
        System.out.println("[Brunnen] Deaktiviert");
    }

    @Override
    public void onEnable() {
        System.out.println("[Brunnen] Aktiviert");
        // Brunnen receives this plugin because it registers its scheduler tasks under it.
        getCommand("brunnen").setExecutor(new Brunnen (this));
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
        if(cmd.getName().equalsIgnoreCase("Brunnen")){
            int length = args.length;
        }
        // Returning true means Bukkit never prints a usage message for commands handled here.
        return true;
        }
    }
