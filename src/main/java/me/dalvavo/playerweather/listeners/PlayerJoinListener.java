/*
 * On each join, clears any weather the player had set and warns operators or holders of * again if
 * Main's startup check found a newer version.
 */
package me.dalvavo.playerweather.listeners;

import me.dalvavo.playerweather.Main;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener implements Listener {
    @EventHandler
    public void onJoin(final PlayerJoinEvent e) {
        e.getPlayer().resetPlayerWeather();

        if (e.getPlayer().hasPermission("*") || e.getPlayer().isOp()) {
            if (!Main.isUpdated()) {
                e.getPlayer().sendMessage(ChatColor.GREEN + "PlayerWeather need update to the lastest version!");
            }
        }
    }
}
