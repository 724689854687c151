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
        final String url = System.getProperty("playerweather.update-url", "https://api.spigotmc.org/legacy/update.php?resource=59766");
        try (final BufferedReader in = new BufferedReader(new InputStreamReader(new URL(url).openStream()))) {

            final String latest = in.readLine();
            final String current = Main.getInst().getDescription().getVersion();

            // Plain string equality, not ordering: any difference, including a newer local build,
            // counts as not updated.
            if (!latest.equals(current)) {
                return false;
            } else {
                return true;
            }
        } catch (IOException e) {

            return true;
        }
    }
}
