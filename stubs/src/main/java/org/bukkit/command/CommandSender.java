// Stand-in for Bukkit's CommandSender (stubs/ replaces the Minecraft server).
package org.bukkit.command;

public interface CommandSender {

	String getName();

	void sendMessage(String message);

	boolean hasPermission(String name);
}
