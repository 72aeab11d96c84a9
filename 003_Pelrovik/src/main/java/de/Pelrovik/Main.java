/*
 * Plug-in entry point: enabling adds the Fountainset default to config.yml, keeping any edited
 * text, and hands brunnen to a Brunnen executor.
 */
package de.Pelrovik;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {


    @Override
    public void onDisable() {
        System.out.println("[Brunnen] Deaktiviert");
    }

    @Override
    public void onEnable() {
        System.out.println("[Brunnen] Aktiviert");
        // Brunnen reads config.yml when it is created, so the defaults are written first.
        initConfig();
        getCommand("brunnen").setExecutor(new Brunnen (this));
    }

    private void initConfig() {
        // Loading the file before the default is added and saved lets an edited text survive the
        // save.
        reloadConfig();
        getConfig().addDefault("Brunnen.messages.Fountainset", "&aFountain set! &c(After a reload it's gone again)");
        getConfig().options().copyDefaults(true);
        saveConfig();
    }
}
