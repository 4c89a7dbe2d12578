// Stand-in for Bukkit's Cancellable (stubs/ replaces the Minecraft server).
package org.bukkit.event;

public interface Cancellable {

	boolean isCancelled();

	void setCancelled(boolean cancel);
}
