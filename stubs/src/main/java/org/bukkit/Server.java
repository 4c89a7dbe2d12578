// Stand-in for Bukkit's Server (stubs/ replaces the Minecraft server): what Bukkit and the plugin ask of it.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {

	PluginManager getPluginManager();

	Collection<? extends Player> getOnlinePlayers();

	Player getPlayer(String name);

	BukkitScheduler getScheduler();

	ServicesManager getServicesManager();
}
