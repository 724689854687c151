// Stand-in of the Bukkit API: the base of a plug-in's main class, which also loads the plug-in.
// Its description is folded in: getDescription() answers with the plug-in itself.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {

    private URLClassLoader loader;
    private FileConfiguration description;
    private File dataFolder;
    private FileConfiguration config;
    private final Map<String, Command> commands = new HashMap<>();

    /** Loads the plug-in in a class loader of its own, so each load starts with fresh statics. */
    public static JavaPlugin load(final File jar, final File pluginsFolder) throws Exception {
        final URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, JavaPlugin.class.getClassLoader());
        final FileConfiguration description = new FileConfiguration(loader.findResource("plugin.yml").toURI());
        final JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getString("main")).getConstructor().newInstance();
        plugin.loader = loader;
        plugin.description = description;
        plugin.dataFolder = new File(pluginsFolder, description.getString("name"));
        return plugin;
    }

    public void onEnable() {
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public JavaPlugin getDescription() {
        return this;
    }

    public String getVersion() {
        return description.getString("version");
    }

    public Command getCommand(final String name) {
        return description.getMap("commands").containsKey(name) ? commands.computeIfAbsent(name, Command::new) : null;
    }

    /** Copies the bundled config.yml into the data folder, only when none is there. */
    public void saveDefaultConfig() {
        final File file = new File(dataFolder, "config.yml");
        if (file.exists()) {
            return;
        }
        dataFolder.mkdirs();
        try (InputStream in = loader.findResource("config.yml").openStream()) {
            Files.copy(in, file.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            config = new FileConfiguration(new File(dataFolder, "config.yml").toURI());
        }
        return config;
    }
}
