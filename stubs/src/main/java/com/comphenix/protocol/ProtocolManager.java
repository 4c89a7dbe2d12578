// Stand-in for ProtocolLib's ProtocolManager (stubs/ replaces ProtocolLib): every packet passes its listeners.
package com.comphenix.protocol;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.entity.Player;

import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;

public class ProtocolManager {

	private final List<PacketAdapter> listeners = new ArrayList<PacketAdapter>();

	public void addPacketListener(PacketAdapter listener) {
		listeners.add(listener);
		listeners.sort(Comparator.comparing(PacketAdapter::getPriority));
	}

	// the server sends each packet through here: false when a listener cancelled it
	public boolean send(Player receiver, PacketType type) {
		PacketEvent event = new PacketEvent(type, receiver);
		for (PacketAdapter listener : listeners) {
			if (listener.listensFor(type)) {
				listener.onPacketSending(event);
			}
		}
		return !event.isCancelled();
	}
}
