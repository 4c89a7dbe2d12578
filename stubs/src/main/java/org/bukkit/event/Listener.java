// Stand-in for Bukkit's Listener (stubs/ replaces the Minecraft server).
package org.bukkit.event;

public interface Listener {
}
