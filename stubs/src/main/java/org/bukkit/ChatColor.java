// Stand-in of the Bukkit API: colour codes as the section sign and a code character.
package org.bukkit;

public final class ChatColor {

    public static final String GREEN = "\u00A7a";

    /** Turns the alt character before each colour or format code into the section sign. */
    public static String translateAlternateColorCodes(final char alt, final String text) {
        return text.replaceAll(java.util.regex.Pattern.quote(String.valueOf(alt)) + "(?=(?i)[0-9a-fk-or])", "\u00A7");
    }
}
