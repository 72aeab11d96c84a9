// Stand-in for the Minecraft server and Bukkit's Server: loads the plug-in jars in plugins/, has one player
// in one world, and reads console lines: "/command args" typed by the player, "command args" sent by the console,
// op, deop, tp X Y Z, tick N, stop.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.help.HelpMap;
import org.bukkit.help.HelpTopic;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server implements PluginManager, HelpMap, BukkitScheduler {
    private final PrintStream out;
    private final World world = new World();
    final Player player;
    public final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<ClassLoader> loaders = new ArrayList<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final List<Object[]> handlers = new ArrayList<>();
    private final Map<Integer, Runnable> tasks = new LinkedHashMap<>();
    private int lastTask;
    private long ticks;

    public Server(PrintStream out) {
        this.out = out;
        player = new Player("Steve", new Location(world, 0, 64, 0), out);
        Bukkit.server = this;
    }

    public static void main(String[] args) throws IOException {
        Server server = new Server(System.out);
        File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.equals("stop");) {
            try {
                server.console(line);
            } catch (RuntimeException e) {
                e.printStackTrace(System.out);
            }
        }
        server.plugins.forEach(JavaPlugin::onDisable);
    }

    /** Loads a plug-in through the plugin.yml that the class loader holds, registers its commands, enables it. */
    @SuppressWarnings("unchecked")
    public void load(ClassLoader loader) {
        Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin;
        try {
            plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        plugin.server = this;
        plugin.name = (String) yml.get("name");
        ((Map<String, Map<String, String>>) yml.get("commands")).forEach((name, command) -> commands.put(
                name.toLowerCase(), new PluginCommand(name, command.getOrDefault("usage", "/<command>"), plugin)));
        loaders.add(loader);
        plugins.add(plugin);
        plugin.onEnable();
    }

    public void console(String line) {
        String[] words = line.split(" ");
        switch (words[0]) {
            case "op", "deop" -> player.op = words[0].equals("op");
            case "tp" -> player.location = new Location(world, Double.parseDouble(words[1]),
                    Double.parseDouble(words[2]), Double.parseDouble(words[3]));
            case "tick" -> {
                for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                    tick();
                }
            }
            default -> {
                PluginCommand command = commands.get(words[0].toLowerCase());
                if (line.startsWith("/")) {
                    command(line);
                } else if (command != null) {
                    // The console's command runs with an empty sender and a false result is
                    // dropped, whereas Bukkit sends the usage to whichever sender ran the command.
                    run(new CommandSender() {}, command, words);
                } else {
                    out.println("Unknown console command");
                }
            }
        }
    }

    private void command(String line) {
        PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, line);
        // Every @EventHandler method gets this command event whatever its parameter type, and
        // priority is ignored, whereas Bukkit calls a handler only for events of its parameter's
        // type, in priority order.
        for (Object[] handler : new ArrayList<>(handlers)) {
            try {
                ((Method) handler[1]).invoke(handler[0], event);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        if (event.isCancelled()) {
            return;
        }
        String[] words = line.substring(1).split(" ");
        String label = words[0];
        PluginCommand command = commands.get(label.toLowerCase());
        if (isReload(label)) {
            if (player.isOp()) {
                reload();
                player.sendMessage("§aReload complete.");
            } else {
                player.sendMessage("§cI'm sorry, but you do not have permission to perform this command.");
            }
        } else if (command == null) {
            player.sendMessage("Unknown command. Type \"/help\" for help.");
        } else if (!run(player, command, words)) {
            player.sendMessage(command.usage.replace("<command>", label));
        }
    }

    /** Runs the command for the sender with the words after its label; false if its usage is due. */
    private static boolean run(CommandSender sender, PluginCommand command, String[] words) {
        return command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /** Runs the tasks that are due, then prints each falling block spawned in this tick. */
    public void tick() {
        ticks++;
        new ArrayList<>(tasks.values()).forEach(Runnable::run);
        world.spawned.forEach(out::println);
        world.spawned.clear();
    }

    /** Disables every plug-in, drops their commands, listeners and tasks, then loads each again. */
    public void reload() {
        plugins.forEach(JavaPlugin::onDisable);
        List<ClassLoader> again = new ArrayList<>(loaders);
        loaders.clear();
        plugins.clear();
        commands.clear();
        handlers.clear();
        tasks.clear();
        // The same class loaders are used again, so a plug-in's static fields keep their values,
        // whereas Bukkit reads the plug-in jars afresh.
        again.forEach(this::load);
    }

    public PluginManager getPluginManager() {
        return this;
    }

    public HelpMap getHelpMap() {
        return this;
    }

    @Override
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                handlers.add(new Object[] {listener, method});
            }
        }
    }

    /** Topics are "/name" for each plug-in command and for the server's own reload and rl. */
    @Override
    public HelpTopic getHelpTopic(String name) {
        String label = name.substring(1);
        return name.startsWith("/") && (commands.containsKey(label.toLowerCase()) || isReload(label))
                ? new HelpTopic() : null;
    }

    /** The server's own reload command and its alias. */
    private static boolean isReload(String label) {
        return label.equalsIgnoreCase("reload") || label.equalsIgnoreCase("rl");
    }

    @Override
    public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
        long[] due = {ticks + 1 + delay};
        tasks.put(++lastTask, () -> {
            if (ticks >= due[0]) {
                due[0] = ticks + Math.max(period, 1);
                task.run();
            }
        });
        return lastTask;
    }

    @Override
    public void cancelTask(int taskId) {
        tasks.remove(taskId);
    }
}
