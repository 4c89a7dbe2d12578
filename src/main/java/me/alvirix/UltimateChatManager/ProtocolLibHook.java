/*
 * Mutes chat per player by cancelling outgoing server chat packets for anyone in
 * UltimateChatManager.chatmuted. It is registered only when ProtocolLib is installed, so muting
 * depends on it.
 */
package me.alvirix.UltimateChatManager;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.ListenerPriority;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;

public class ProtocolLibHook {

	public static void registerChatMuter() {
		ProtocolLibrary.getProtocolManager().addPacketListener(new PacketAdapter(UltimateChatManager.instance, ListenerPriority.HIGHEST, PacketType.Play.Server.CHAT) {
			@Override
		    public void onPacketSending(PacketEvent event){
		        // The adapter is registered only for this packet type, so this check repeats the
		        // filter.
		        if (event.getPacketType() == PacketType.Play.Server.CHAT) {
		        	// The list lookup compares Player objects with equals on every outgoing chat
		        	// packet.
		        	if(UltimateChatManager.chatmuted.contains(event.getPlayer())) {
		            event.setCancelled(true);
		        	}
		        }
		    }
		});
			
	}
}
