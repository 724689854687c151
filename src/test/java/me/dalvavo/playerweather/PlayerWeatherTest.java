/*
 * Runs the built plug-in classes on the test Server inside a temporary plugins folder made for
 * each test, feeds it console lines such as join, op, chat and reload, and checks what it printed.
 * run() sets the update URL property, swaps System.out for a buffer, builds a fresh Server whose
 * constructor loads and enables the plug-in, then restores System.out and strips colour codes.
 * Calls to run() within one test share dir, so a config.yml written by one run is read by the
 * next, while the published field sets what the update file holds.
 */
package me.dalvavo.playerweather;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Starts the stand-in server on the built plug-in, types the lines and returns what it printed. */
class PlayerWeatherTest {

    @TempDir
    Path dir;
    /**
     * Read by run() when it writes the update file, so a test must set it before calling run().
     */
    String published = "1.0";

    String run(final String... lines) throws Exception {
        // The file v holds the published text and its file URI goes into the property, so what the
        // update URL answers changes with the published field on each run.
        System.setProperty("playerweather.update-url", Files.writeString(dir.resolve("v"), published).toUri().toString());
        final PrintStream stdout = System.out;
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The buffer collects every line the server, players and plug-in print during this run,
        // read back as UTF-8.
        System.setOut(new PrintStream(out, true, UTF_8));
        try {
            final Server server = new Server(new File("target/classes"), dir.toFile());
            for (final String line : lines) {
                server.console(line);
            }
        } finally {
            // Restored in finally so a failing line does not leave later tests printing into a
            // dead buffer.
            System.setOut(stdout);
        }
        // Drops each section sign and the code character after it, e.g. a colour-coded
        // [PlayerWeather] prefix becomes plain [PlayerWeather].
        return out.toString(UTF_8).replaceAll("\u00A7.", "");
    }

    @Test
    void firstStartWritesDefaultConfigAndEditsAreKept() throws Exception {
        run();
        final Path config = dir.resolve("PlayerWeather/config.yml");
        assertEquals(Files.readString(Path.of("src/main/resources/config.yml")), Files.readString(config));
        // The second run must keep this edited file rather than recopy the default; with the
        // prefix off the message keeps its leading space, hence the two spaces after [Bob], and
        // rain renamed to storm still gives DOWNFALL.
        Files.writeString(config, Files.readString(config).replace("prefix: true", "prefix: false").replace("rain", "storm"));
        assertTrue(run("op Bob", "join Bob", "chat Bob /pweather storm").endsWith("DOWNFALL\n[Bob]  Your weather is now storm.\n"));
    }

    @Test
    void clearAndRainSetOwnWeather() throws Exception {
        final String out = run("op Bob", "join Bob", "chat Bob /pweather CLEAR", "chat Bob /pweather Rain");
        // The message repeats the argument as typed, CLEAR or Rain, while the weather line shows
        // the enum name.
        assertTrue(out.contains("Bob's weather: CLEAR\n[Bob] [PlayerWeather] Your weather is now CLEAR.\n"));
        assertTrue(out.endsWith("Bob's weather: DOWNFALL\n[Bob] [PlayerWeather] Your weather is now Rain.\n"));
    }

    @Test
    void resetFollowsWorldWeather() throws Exception {
        assertTrue(run("op Bob", "join Bob", "chat Bob /pweather rain", "chat Bob /pweather reset")
                .endsWith("Bob's weather: reset\n[Bob] [PlayerWeather] Your weather follows the world again.\n"));
    }

    @Test
    void refusals() throws Exception {
        assertTrue(run("pweather rain").endsWith("[console] [PlayerWeather] Only players can change their weather.\n"));
        // The last output is from the refused command, which follows the reset printed when Bob
        // joins.
        assertTrue(run("join Bob", "chat Bob /pweather rain").endsWith("reset\n[Bob] [PlayerWeather] You have no permission to do that.\n"));
        final String out = run("op Bob", "join Bob", "chat Bob /pweather", "chat Bob /pweather rain now", "chat Bob /pweather snow");
        // Four pieces mean three usage messages: no argument, two arguments and the unknown snow.
        assertEquals(4, out.split("Usage: /pweather").length);
        assertFalse(out.contains("DOWNFALL"));
    }

    @Test
    void aliasRunsPweather() throws Exception {
        final String out = run("op Bob", "join Bob", "chat Bob /PW rain");
        assertTrue(out.endsWith("DOWNFALL\n[Bob] [PlayerWeather] Your weather is now rain.\n"));
        assertFalse(out.contains("Unknown command"));
    }

    @Test
    void joinResetsWeather() throws Exception {
        // The second join of the same player prints a reset after the rain message.
        assertTrue(run("op Bob", "join Bob", "chat Bob /pweather rain", "join Bob").endsWith("now rain.\nBob's weather: reset\n"));
    }

    @Test
    void updateNoticeGoesToOpsOnlyWhenVersionsDiffer() throws Exception {
        final String[] lines = { "join Ann", "op Ann", "join Bob", "reload", "op Cy", "join Cy", "join Dee" };
        published = "1.1";
        final String out = run(lines);
        // Three pieces mean two notices; Bob and Dee are never op, and Ann was not op when she
        // joined, so her notice comes later in the run.
        assertEquals(3, out.split("need update").length);
        assertTrue(out.contains("[Ann] PlayerWeather need update") && out.contains("[Cy] PlayerWeather need update"));
        published = "1.0";
        assertFalse(run(lines).contains("need update"));
    }
}
