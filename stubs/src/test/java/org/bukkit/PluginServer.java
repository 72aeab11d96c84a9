// Test helper: the stand-in server, to load the plug-in of the test's class path through its plugin.yml.
package org.bukkit;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Before;

public abstract class PluginServer {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    protected final Server server = new Server(new PrintStream(out, true, StandardCharsets.UTF_8));

    /** Each test starts with no config.yml from an earlier run. */
    @Before
    public void removeConfigs() {
        File[] folders = new File("plugins").listFiles();
        for (File folder : folders == null ? new File[0] : folders) {
            new File(folder, "config.yml").delete();
        }
    }

    protected void load() {
        server.load(getClass().getClassLoader());
    }

    /** Writes plugins/<name>/config.yml as its owner would edit it. */
    protected Path writeConfig(String name, String yaml) throws IOException {
        Path config = Path.of("plugins", name, "config.yml");
        Files.createDirectories(config.getParent());
        return Files.writeString(config, yaml);
    }

    /** Types the console lines and gives back what the server printed. */
    protected String type(String... lines) {
        out.reset();
        for (String line : lines) {
            server.console(line);
        }
        return out.toString(StandardCharsets.UTF_8);
    }
}
