/*
 * Starts the plugin, and the constructor stores the instance in a static field that FileManager's
 * static block and Update read. onEnable then makes sure the config exists, registers the join and
 * command listeners, and checks for a newer release. It warns online operators if one exists,
 * loads the chat prefix and binds the pweather command.
 */
package me.dalvavo.playerweather;

import me.dalvavo.playerweather.commands.pweather;
import me.dalvavo.playerweather.files.FileManager;
import me.dalvavo.playerweather.listeners.PlayerCommandPreprocessListener;
import me.dalvavo.playerweather.listeners.PlayerJoinListener;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    public static Main inst;
    public static boolean updated;
    static String prefix;

    public static boolean isUpdated() {
        return updated;
    }

    public static String getPrefix() {
        return prefix;
    }

    public void onEnable() {
        // Cleared first so the prefix stays empty when the config's prefix flag is false.
        prefix = "";
        FileManager.checkFiles();
        Bukkit.getServer().getPluginManager().registerEvents(new PlayerJoinListener(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new PlayerCommandPreprocessListener(), this);
        updated = Update.checkUpdate();
        if (!updated) {
            for (final Player p : Bukkit.getServer().getOnlinePlayers()) {
                if (p.hasPermission("*") || p.isOp()) {
                    p.sendMessage(ChatColor.GREEN + "PlayerWeather need update to the lastest version!");
                }
            }
        }
        if (FileManager.getCfg().getBoolean("prefix")) {
            prefix = FileManager.getCfg().getString("prefix-message");
        }
        this.setExecutor();
    }

    public void setExecutor() {
        this.getCommand("pweather").setExecutor(new pweather());
    }

    public Main() {
        // Set before onEnable runs, because FileManager's static block and Update reach the plugin
        // through getInst.
        Main.inst = this;
    }

    public static Main getInst() {
        return Main.inst;
    }

}
