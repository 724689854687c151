/*
 * Handles the pweather command for a player. It checks that the sender is a player, holds the
 * pweather.switch permission and gave exactly one argument. It then compares that argument,
 * ignoring case, with the configured ARGS-CLEAR, ARGS-RAIN and ARGS-RESET words to set or reset
 * that player's own weather. Every reply is a config message after Main's prefix, with & colour
 * codes translated.
 */
package me.dalvavo.playerweather.commands;

import me.dalvavo.playerweather.Main;
import me.dalvavo.playerweather.files.FileManager;

import org.bukkit.ChatColor;
import org.bukkit.WeatherType;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class pweather implements CommandExecutor {

    public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args) {
        if (cmd.getName().equalsIgnoreCase("pweather")) {
            // Console and command blocks are refused here, before the casts to Player below.
            if (!(sender instanceof Player)) {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getPrefix() + " " +
                        FileManager.getCfg().getString("sender-is-not-player-message")));

                return true;
            }
            if (!sender.hasPermission("pweather.switch")) {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getPrefix() + " " +
                        FileManager.getCfg().getString("non-permission-message")));

                return true;
            }
            // Zero or two-plus arguments both give the usage message, so only a single word such
            // as /pweather clear reaches the matching below.
            if (args.length == 0) {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getPrefix() + " " +
                        FileManager.getCfg().getString("invalid-usage-message")));

                return true;
            }
            if (args.length >= 2) {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getPrefix() + " " +
                        FileManager.getCfg().getString("invalid-usage-message")));

                return true;
            }
            // Argument names are configurable in config.yml
            if (args[0].equalsIgnoreCase(FileManager.getCfg().getString("ARGS-CLEAR"))) {
                final Player p = (Player) sender;
                // Only this player's view of the weather changes; the world's weather is
                // untouched.
                p.setPlayerWeather(WeatherType.CLEAR);

                // The reply echoes the argument as typed, so /pweather CLEAR shows CLEAR in place
                // of %WeatherType%.
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getPrefix() + " " +
                        FileManager.getCfg().getString("switched-weather-message").replace("%WeatherType%", args[0])));

                return true;
            } else if (args[0].equalsIgnoreCase(FileManager.getCfg().getString("ARGS-RAIN"))) {
                final Player p = (Player) sender;
                // DOWNFALL is Bukkit's rain-or-snow type, shown according to the biome.
                p.setPlayerWeather(WeatherType.DOWNFALL);

                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getPrefix() + " " +
                        FileManager.getCfg().getString("switched-weather-message").replace("%WeatherType%", args[0])));

                return true;
            } else if (args[0].equalsIgnoreCase(FileManager.getCfg().getString("ARGS-RESET"))) {
                final Player p = (Player) sender;
                // After a reset the player sees the server's weather again.
                p.resetPlayerWeather();

                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getPrefix() + " " +
                        FileManager.getCfg().getString("cleared-weather-message")));

                return true;
            } else {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getPrefix() + " " +
                        FileManager.getCfg().getString("invalid-usage-message")));

                return true;
            }
        }
        // False lets Bukkit show the command's usage text.
        return false;
    }
}
