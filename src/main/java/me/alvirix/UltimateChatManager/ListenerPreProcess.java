/*
 * Cancels player commands whose name is in the configured blocked list, unless blocking is off or
 * the player has ucm.ignoreblockedcmds.
 */
package me.alvirix.UltimateChatManager;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class ListenerPreProcess implements Listener {
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onProcess(PlayerCommandPreprocessEvent e) {
		if(UltimateChatManager.blockedcmdsenabled && !e.getPlayer().hasPermission("ucm.ignoreblockedcmds")) {
			// "/Tell bob hi" gives "Tell"; only the first slash is removed.
			String command = e.getMessage().split(" ")[0].replaceFirst("/", "");
		
			// The list was upper-cased in onEnable, so matching ignores case: "Tell" matches a
			// configured "tell". The reply keeps the typed spelling.
			if(UltimateChatManager.blockedcmdscommands.contains(command.toUpperCase())) {
				e.setCancelled(true);
				String finalmessage = ChatColor.translateAlternateColorCodes('&', UltimateChatManager.blockedcmdsmessage).replace("{command}", command);
				e.getPlayer().sendMessage(finalmessage);
			}
		}
	}
}
