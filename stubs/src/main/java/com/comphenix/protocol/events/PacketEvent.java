// Stand-in for ProtocolLib's PacketEvent (stubs/ replaces ProtocolLib): a packet on its way to a player.
package com.comphenix.protocol.events;

import org.bukkit.entity.Player;

import com.comphenix.protocol.PacketType;

public class PacketEvent {

	private final PacketType type;
	private final Player player;
	private boolean cancelled;

	public PacketEvent(PacketType type, Player player) {
		this.type = type;
		this.player = player;
	}

	public PacketType getPacketType() {
		return type;
	}

	public Player getPlayer() {
		return player;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
