/*
 * Toggles a server-wide chat block for senders with ucm.blockchat by storing the blocking sender
 * in chatblockedby, then announces each change to every online player and confirms it to the
 * sender.
 */
package me.alvirix.UltimateChatManager;

import static me.alvirix.UltimateChatManager.UltimateChatManager.*;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandBlockchat implements CommandExecutor {

	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		
		if (!cs.hasPermission("ucm.blockchat")) {
			cs.sendMessage(ChatColor.translateAlternateColorCodes('&', nopermission));
			return true;
		}
		
		// A non-null chatblockedby means chat is blocked; any permitted sender can lift it, not
		// only the one who set it.
		if (chatblockedby != null) {
			chatblockedby = null;
			
			for (Player online : Bukkit.getOnlinePlayers()) {
				online.sendMessage(ChatColor.translateAlternateColorCodes('&', blockchatunblockedby.replace("{name}", cs.getName())));
			}
			cs.sendMessage(ChatColor.translateAlternateColorCodes('&', blockchatunblocked));
			return false;
		}
		
		chatblockedby = cs;
		
		for (Player online : Bukkit.getOnlinePlayers()) {
			online.sendMessage(ChatColor.translateAlternateColorCodes('&', blockchatblockedby.replace("{name}", cs.getName())));
		}
		cs.sendMessage(ChatColor.translateAlternateColorCodes('&', blockchatblocked));
		
 		return false;
	}
	
}
