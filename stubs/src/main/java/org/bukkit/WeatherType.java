// Stand-in of the Bukkit API: the weather a player can be given.
package org.bukkit;

public enum WeatherType {
    CLEAR, DOWNFALL
}
