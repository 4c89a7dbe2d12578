// Stand-in for Bukkit's BukkitScheduler (stubs/ replaces the Minecraft server): tasks wait for the server's thread.
package org.bukkit.scheduler;

import java.util.ArrayDeque;
import java.util.Queue;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

	private final Queue<Runnable> tasks = new ArrayDeque<Runnable>();

	public void runTask(Plugin plugin, Runnable task) {
		// The plugin is ignored; Bukkit refuses tasks from a disabled plugin.
		tasks.add(task);
	}

	// the server runs these once the action that scheduled them has finished
	public void runPending() {
		for (Runnable task = tasks.poll(); task != null; task = tasks.poll()) {
			task.run();
		}
	}
}
