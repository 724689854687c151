// Stand-in of the Bukkit server, and of its plugin manager: loads one plug-in from its jar and
// takes console lines from standard input until it ends:
//   join NAME | op NAME | chat NAME TEXT | reload | any other line is a console command
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

    private final File jar;
    private final File pluginsFolder;
    private final Map<String, Player> players = new HashMap<>();
    private final Collection<Player> online = new LinkedHashSet<>();
    private final List<Listener> listeners = new ArrayList<>();
    private JavaPlugin plugin;

    public Server(final File jar, final File pluginsFolder) throws Exception {
        this.jar = jar;
        this.pluginsFolder = pluginsFolder;
        Bukkit.server = this;
        reload();
    }

    public static void main(final String[] args) throws Exception {
        final Server server = new Server(new File(args[0]), new File("plugins"));
        final BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null;) {
            server.console(line);
        }
    }

    public void console(final String line) throws Exception {
        final String[] words = line.split(" ", 3);
        switch (words[0]) {
            case "join" -> {
                online.add(player(words[1]));
                fire(new PlayerJoinEvent(player(words[1])));
            }
            case "op" -> player(words[1]).setOp(true);
            case "chat" -> player(words[1]).chat(words[2]);
            case "reload" -> reload();
            default -> dispatch(new CommandSender("console"), line);
        }
    }

    /** The old load's listeners and commands are dropped with it. */
    private void reload() throws Exception {
        listeners.clear();
        plugin = JavaPlugin.load(jar, pluginsFolder);
        plugin.onEnable();
    }

    private Player player(final String name) {
        return players.computeIfAbsent(name, Player::new);
    }

    /** Text that starts with / is a command, which the listeners see first and may cancel. */
    public void chat(final Player player, final String text) {
        if (!text.startsWith("/")) {
            System.out.println("<" + player.getName() + "> " + text);
            return;
        }
        final PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, text);
        fire(event);
        if (!event.isCancelled()) {
            dispatch(player, text.substring(1));
        }
    }

    private void dispatch(final CommandSender sender, final String line) {
        final String[] words = line.split(" ");
        final Command command = plugin.getCommand(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    private void fire(final Object event) {
        for (final Listener listener : listeners) {
            for (final Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        // A handler that throws stops the whole event here, unlike Bukkit, which
                        // logs the error and goes on to the other handlers.
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    /**
     * Returns the server itself, unlike Bukkit, where this gives a separate PluginManager object.
     */
    public Server getPluginManager() {
        return this;
    }

    /**
     * The plugin argument is ignored; Bukkit uses it to tie the listener to that plug-in.
     */
    public void registerEvents(final Listener listener, final JavaPlugin plugin) {
        listeners.add(listener);
    }

    public Collection<Player> getOnlinePlayers() {
        return online;
    }
}
