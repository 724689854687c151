// Stand-in of the Bukkit API: a command from plugin.yml and the executor that runs it.
package org.bukkit.command;

public class Command {

    private final String name;
    private CommandExecutor executor;

    public Command(final String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setExecutor(final CommandExecutor executor) {
        this.executor = executor;
    }

    public boolean execute(final CommandSender sender, final String label, final String[] args) {
        return executor.onCommand(sender, this, label, args);
    }
}
