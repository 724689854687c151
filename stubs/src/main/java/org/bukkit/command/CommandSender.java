// Stand-in of the Bukkit API: whoever runs a command; as itself it is the console, with every
// permission.
package org.bukkit.command;

public class CommandSender {

    private final String name;

    public CommandSender(final String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void sendMessage(final String message) {
        System.out.println("[" + name + "] " + message);
    }

    public boolean hasPermission(final String permission) {
        return true;
    }
}
