// Stand-in for the Bukkit API: a config read from and saved to YAML, with dotted paths ("Vote.messages.Voteip 1").
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, Object> root;
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private String header;
    private boolean copyDefaults;

    FileConfiguration(Map<String, Object> root) {
        this.root = root == null ? new LinkedHashMap<>() : root;
    }

    /**
     * Reads only loaded or saved values, so a path that has only a default gives null here,
     * whereas Bukkit's getString falls back to the default.
     */
    public String getString(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value == null ? null : value.toString();
    }

    public void addDefault(String path, Object value) {
        defaults.put(path, value);
    }

    /** Bukkit keeps these options in an object of their own; here they sit on the config. */
    public FileConfiguration options() {
        return this;
    }

    public FileConfiguration header(String header) {
        this.header = header;
        return this;
    }

    public FileConfiguration copyDefaults(boolean copyDefaults) {
        this.copyDefaults = copyDefaults;
        return this;
    }

    /** Writes the header as # lines and, with copyDefaults, each default that the config lacks. */
    @SuppressWarnings("unchecked")
    public void save(File file) {
        if (copyDefaults) {
            defaults.forEach((path, value) -> {
                if (getString(path) == null) {
                    String[] keys = path.split("\\.");
                    Map<String, Object> map = root;
                    for (int i = 0; i < keys.length - 1; i++) {
                        map = (Map<String, Object>) map.computeIfAbsent(keys[i], k -> new LinkedHashMap<>());
                    }
                    map.put(keys[keys.length - 1], value);
                }
            });
        }
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getParentFile().mkdirs();
        try {
            Files.writeString(file.toPath(), (header == null ? "" : "# " + header.replace("\n", "\n# ") + "\n")
                    + new Yaml(options).dump(root));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
