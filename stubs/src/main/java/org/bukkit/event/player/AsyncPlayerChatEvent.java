// Stand-in for Bukkit's AsyncPlayerChatEvent (stubs/ replaces the Minecraft server).
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class AsyncPlayerChatEvent extends PlayerEvent implements Cancellable {

	private String format = "<%1$s> %2$s";
	private String message;
	private boolean cancelled;

	public AsyncPlayerChatEvent(Player who, String message) {
		super(who);
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	// the server formats each line with the display name as %1$s and the message as %2$s
	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		// Bukkit rejects a bad format, while this stub stores any.
		this.format = format;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
