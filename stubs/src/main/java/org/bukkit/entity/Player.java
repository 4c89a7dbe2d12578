// Stand-in for Bukkit's Player (stubs/ replaces the Minecraft server).
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {

	String getDisplayName();

	UUID getUniqueId();

	void kickPlayer(String message);
}
