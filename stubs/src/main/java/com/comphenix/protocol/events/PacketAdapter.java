// Stand-in for ProtocolLib's PacketAdapter (stubs/ replaces ProtocolLib): listens for the packet types it was given.
package com.comphenix.protocol.events;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.Plugin;

import com.comphenix.protocol.PacketType;

public abstract class PacketAdapter {

	private final ListenerPriority priority;
	private final List<PacketType> types;

	public PacketAdapter(Plugin plugin, ListenerPriority priority, PacketType... types) {
		this.priority = priority;
		this.types = Arrays.asList(types);
	}

	public void onPacketSending(PacketEvent event) {
	}

	public ListenerPriority getPriority() {
		return priority;
	}

	public boolean listensFor(PacketType type) {
		return types.contains(type);
	}
}
