// Stand-in for Bukkit's PluginCommand (stubs/ replaces the Minecraft server): a plugin.yml command and its executor.
package org.bukkit.command;

public class PluginCommand extends Command {

	private CommandExecutor executor;

	public PluginCommand(String usage) {
		super(usage);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	// as on a Bukkit server, an executor that returns false makes the sender see the usage
	public void execute(CommandSender sender, String label, String[] args) {
		if (!executor.onCommand(sender, this, label, args)) {
			// Bukkit skips an empty usage. This stub sends it.
			sender.sendMessage(getUsage().replace("<command>", label));
		}
	}
}
