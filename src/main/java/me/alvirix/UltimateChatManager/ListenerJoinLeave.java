/*
 * Replaces the join and quit broadcasts with configured templates. On join it also registers the
 * player in the player data file with zero strikes if the player is absent. Templates have their
 * '&' color codes translated before {display} and {name} are filled in, so codes inside a player's
 * name stay untranslated.
 */
package me.alvirix.UltimateChatManager;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class ListenerJoinLeave implements Listener{

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onJoin(PlayerJoinEvent e) {
		// Runs even when join messages are off, so every joining player gets a strike entry.
		if(!PlayerdataManager.existsPlayer(e.getPlayer()))
			PlayerdataManager.createPlayer(e.getPlayer());
		
		// When disabled, the server's default join message is left as is.
		if(UltimateChatManager.joinenabled) {
			String display = e.getPlayer().getDisplayName();
			String name = e.getPlayer().getName();
			String finalmessage = ChatColor.translateAlternateColorCodes('&', UltimateChatManager.joinmessage).replace("{display}", display).replace("{name}", name);
			e.setJoinMessage(finalmessage);
		}
	}
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onLeave(PlayerQuitEvent e) {
		// When disabled, the server's default quit message is kept.
		if(UltimateChatManager.leaveenabled) {
			String display = e.getPlayer().getDisplayName();
			String name = e.getPlayer().getName();
			String finalmessage = ChatColor.translateAlternateColorCodes('&', UltimateChatManager.leavemessage).replace("{display}", display).replace("{name}", name);
			e.setQuitMessage(finalmessage);
		}	
	}
}
