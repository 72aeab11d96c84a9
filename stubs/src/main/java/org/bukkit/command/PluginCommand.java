// Stand-in for the Bukkit API: a command from a plugin.yml, run by its plug-in unless setExecutor names another.
package org.bukkit.command;

public class PluginCommand extends Command {
    public final String usage;
    public CommandExecutor executor;

    public PluginCommand(String name, String usage, CommandExecutor plugin) {
        super(name);
        this.usage = usage;
        executor = plugin;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }
}
