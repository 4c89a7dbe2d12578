// Stand-in for Bukkit's Plugin (stubs/ replaces the Minecraft server): a plugin is known by its name.
package org.bukkit.plugin;

public interface Plugin {

	String getName();

	default void onEnable() {
	}

	default void onDisable() {
	}
}
