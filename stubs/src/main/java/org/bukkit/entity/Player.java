// Stand-in of the Bukkit API: a player, who has every permission when op and none otherwise.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.WeatherType;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

    private boolean op;

    public Player(final String name) {
        super(name);
    }

    public boolean isOp() {
        return op;
    }

    public void setOp(final boolean op) {
        this.op = op;
    }

    @Override
    public boolean hasPermission(final String permission) {
        return op;
    }

    /** Sets this player's own weather; null puts them back on the world's. */
    public void setPlayerWeather(final WeatherType type) {
        System.out.println(getName() + "'s weather: " + (type == null ? "reset" : type));
    }

    public void resetPlayerWeather() {
        setPlayerWeather(null);
    }

    public void chat(final String text) {
        Bukkit.getServer().chat(this, text);
    }
}
