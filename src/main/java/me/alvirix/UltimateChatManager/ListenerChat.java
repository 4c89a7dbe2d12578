/*
 * Filters and reformats every player chat message at the highest listener priority. A message
 * passes three gates in turn: the global chat block (skipped with ucm.ignoreblockchat), the chat
 * toggle, and the blacklist strike check. Strikes are recorded through PlayerdataManager before
 * the decision, so even a blocked message counts toward an auto-ban.
 */
package me.alvirix.UltimateChatManager;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ListenerChat implements Listener {

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onChat(final AsyncPlayerChatEvent e) {		
		 // chatblockedby holds whoever blocked the chat; null means chat is open.
		 if(UltimateChatManager.chatblockedby == null || e.getPlayer().hasPermission("ucm.ignoreblockchat")){
		 // When chat handling is off, the event passes through untouched.
		 if(UltimateChatManager.chatenabled) {
		    String message = e.getMessage();
		    
		    /*
		     * add strikes to player
		     */
		    int strikes = BlacklistManager.getStrikes(message);
		    PlayerdataManager.addStrikes(e.getPlayer(), strikes, true);
		    
		    // Example: with a threshold of 3, a message scoring 2 strikes is sent with a warning,
		    // and one scoring 3 is cancelled.
		    if(strikes < UltimateChatManager.blacklistneededstrikesformessageblock) { // allowed
		    	// Format argument 1 is the display name and argument 2 is the message, so only the
		    	// transformed message text is shown.
		    	e.setFormat("%2$s");
		    	
		    	//translate color codes
		    	if (e.getPlayer().hasPermission("ucm.chatcolor")) {
		    		// Codes are translated before transformMessage runs, so the transformer sees
		    		// real color codes.
		    		message = ChatColor.translateAlternateColorCodes('&', message);
				}
		    	
				e.setMessage(ChatManager.transformMessage(e.getPlayer(), message));
				
				// send strikes message
				if(strikes != 0)
					e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', UltimateChatManager.blacklistrecievedstrikesformessage.replace("{strikes}", strikes + "")));
			}
		 	else { // blocked
		 		e.setCancelled(true);
		 		e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', UltimateChatManager.blacklistmessageblocked.replace("{strikes}", strikes + "").replace("{needed}", UltimateChatManager.blacklistneededstrikesformessageblock +"")));
		 	}
		 }
		 } 
		 else {
			 // Reached only when chat is blocked and the sender lacks the bypass, so chatblockedby
			 // is non-null here.
			 e.setCancelled(true);
			 e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', UltimateChatManager.blockchatcurrentlyblocked.replace("{name}",UltimateChatManager.chatblockedby.getName())));
		 }
	}
}
