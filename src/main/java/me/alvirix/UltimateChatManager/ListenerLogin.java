/*
 * Decides at login whether a player is refused for an active ban, showing the remaining ban time.
 * Otherwise it drops any leftover entry for that player from the bans file.
 */
package me.alvirix.UltimateChatManager;

import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class ListenerLogin implements Listener {
	
	@EventHandler
	public void onLogin(PlayerLoginEvent e) {
		if (BanManager.isBanned(e.getPlayer().getUniqueId())) {
			e.setResult(PlayerLoginEvent.Result.KICK_OTHER);
			// The ban ends at the creation time in milliseconds plus the duration in seconds times
			// 1000. Example: created 10,000 ms ago with a 60 s duration leaves 50 s for
			// TimeString.
			String msg = ChatColor.translateAlternateColorCodes('&', UltimateChatManager.blacklistautobanjoindeniedmessage.replace("{timeleft}", TimeString.getFancyFormat((BanManager.getCreated(e.getPlayer().getUniqueId()) + UltimateChatManager.blacklistautobanduration*1000 - System.currentTimeMillis()) / 1000)));
			e.setKickMessage(msg);
		} else {
			// An entry can remain after isBanned reports false; removing it and saving keeps
			// bans.yml in step.
			if(UltimateChatManager.bans.get(e.getPlayer().getUniqueId().toString()) != null) {
				UltimateChatManager.bans.set(e.getPlayer().getUniqueId().toString(), null);
				try {
					UltimateChatManager.bans.save(UltimateChatManager.banfile);
				} catch (IOException exc) {
					exc.printStackTrace();
				}
			}
		}
	}
}
