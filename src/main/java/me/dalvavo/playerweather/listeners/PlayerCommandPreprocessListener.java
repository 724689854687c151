/*
 * Rewrites a player command whose first word matches an entry in the config's command-aliases list
 * into /pweather with the same arguments, then cancels the original. With alias weather, /weather
 * rain is sent again as /pweather rain.
 */
package me.dalvavo.playerweather.listeners;

import me.dalvavo.playerweather.files.FileManager;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class PlayerCommandPreprocessListener implements Listener {

    // Redirects configured command aliases to /pweather, keeping the arguments
    @EventHandler
    public void onCommand(final PlayerCommandPreprocessEvent e) {
        for (final String alias : FileManager.getCfg().getStringList("command-aliases")) {
            if (e.getMessage().split(" ")[0].equalsIgnoreCase("/" + alias)) {
                String args = "";
                for (int i = 1; i < e.getMessage().split(" ").length; ++i) {
                    // Each argument gets a leading space, so an alias with no arguments becomes a
                    // bare /pweather.
                    args = args + " " + e.getMessage().split(" ")[i];
                }
                System.out.println(args);
                e.getPlayer().chat("/pweather" + args);
                e.setCancelled(true);
            }
        }
    }
}
