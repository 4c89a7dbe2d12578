// Stand-in for Bukkit's Command (stubs/ replaces the Minecraft server): its usage line.
package org.bukkit.command;

public class Command {

	private final String usage;

	protected Command(String usage) {
		this.usage = usage;
	}

	public String getUsage() {
		return usage;
	}
}
