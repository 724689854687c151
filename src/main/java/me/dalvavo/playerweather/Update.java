package me.dalvavo.playerweather;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

public class Update {

    /**
     * Compares the plugin version with the latest published version.
     * Returns true when they match or when the check cannot be made.
     */
    public static boolean checkUpdate() {

        // The endpoint answers with the latest published version as its first line.
        final String ip = System.getProperty("playerweather.update-url", "https://api.spigotmc.org/legacy/update.php?resource=59766");
        try (final BufferedReader in = new BufferedReader(new InputStreamReader(new URL(ip).openStream()))) {

            String s = in.readLine();
            final String use = Main.getInst().getDescription().getVersion();
            final String old = s;

            // Plain string equality, not ordering: any difference, including a newer local build,
            // counts as not updated.
            if (!old.equals(use)) {
                return false;
            } else {
                return true;
            }
        } catch (IOException e) {

            return true;
        }
    }
}
