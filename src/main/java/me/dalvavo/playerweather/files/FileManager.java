/*
 * Works out the plugin's data folder and config.yml once, in a static block that reads Main's
 * instance, and creates them on demand. getCfg returns the server's loaded configuration.
 */
package me.dalvavo.playerweather.files;

import java.io.File;

import me.dalvavo.playerweather.Main;

import org.bukkit.configuration.file.FileConfiguration;

public class FileManager {

    private static File dataFolder;
    private static File cfgFile;

    public static void checkFiles() {
        if (!FileManager.dataFolder.exists()) {
            FileManager.dataFolder.mkdir();
        }
        if (!FileManager.cfgFile.exists()) {
            Main.getInst().saveDefaultConfig();
        }
    }

    public static FileConfiguration getCfg() {
        if (FileManager.cfgFile != null) {
            return Main.getInst().getConfig();
        }
        checkFiles();

        return Main.getInst().getConfig();
    }

    static {
        // This runs on first use of the class, so Main.inst must already be set.
        FileManager.dataFolder = Main.getInst().getDataFolder();
        FileManager.cfgFile = new File(FileManager.dataFolder, "config.yml");
    }
}
