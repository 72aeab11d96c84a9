/*
 * Seeds the plugin config with three default vote-link entries when the plugin is enabled, then
 * answers the Vote command from players by showing a framed list of steps, the three configured
 * links and a level-up sound. The command handler reads the same keys that initConfig writes, so
 * those paths must stay identical in both places.
 */
package de.Pelrovik;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {

    @Override
    public void onDisable() {
        System.out.println("Deaktiviert");
    }

    @Override
    public void onEnable() {
        System.out.println("Aktiviert");
        initConfig();
    }

    private void initConfig() {
        // Loading from disk first keeps values already edited in config.yml; copyDefaults then
        // fills only missing keys before saveConfig writes the file.
        reloadConfig();
        getConfig().options().header("Willkommen in der Config.yml von Vote/TeamSpeak");
        getConfig().addDefault("Vote.messages.Voteip 1", "ip 1");
        getConfig().addDefault("Vote.messages.Voteip 2", "ip 2");
        getConfig().addDefault("Vote.messages.Voteip 3", "Ip 3");
        getConfig().options().copyDefaults(true);
        saveConfig();
        System.out.println("[Vote] Config.yml wurde erfolgreich erstellt!");
    }

    @Override
    public boolean onCommand(final CommandSender sender, Command cmd, String cmdLabel, String[] args) {
        // Non-player senders such as the console get no output; returning true keeps Bukkit from
        // printing the usage text.
        if (!(sender instanceof Player)) {
            return true;
        }
        Player p = (Player) sender;
        if(cmd.getName().equalsIgnoreCase("Vote")) {
            // Only a bare "/vote" prints anything; calls with any arguments are silently accepted.
            if(args.length == 0) {
                p.sendMessage("§6[]§a========================================§6[]");
                p.sendMessage("§c1. §aKlick auf die Folgenden Links.");
                p.sendMessage("§c2. §aTrage dein Namen ein.");
                p.sendMessage("§c3. §aUnd Klick auf den Knopf zum Voten.");
                p.sendMessage("§c4. §aUnd erhalte deine Belohnung!");
                p.sendMessage("");
                p.sendMessage("§6Vote 1: " + "§c" + getConfig().getString("Vote.messages.Voteip 1"));
                p.sendMessage("");
                p.sendMessage("§6Vote 2: " + "§c" + getConfig().getString("Vote.messages.Voteip 2"));
                p.sendMessage("");
                p.sendMessage("§6Vote 3: " + "§c" + getConfig().getString("Vote.messages.Voteip 3"));
                p.sendMessage("");
                p.sendMessage("§6[]§a========================================§6[]");

                p.playSound(p.getLocation(), Sound.LEVEL_UP, 100F, 100F);
            }
            return true;
        }
        else {
            return true;
        }
    }
}
