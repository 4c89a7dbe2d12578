/*
 * Sends a line to every online player for the broadcast command, filling the broadcast template
 * held in a static field of UltimateChatManager. Senders without ucm.broadcast, or who give no
 * words, get a notice instead.
 */
package me.alvirix.UltimateChatManager;

import static me.alvirix.UltimateChatManager.UltimateChatManager.*;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandBroadcast implements CommandExecutor {

	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		
		// The permission is checked before the arguments, so a sender without it never sees the
		// syntax line.
		if (!cs.hasPermission("ucm.broadcast")) {
			cs.sendMessage(ChatColor.translateAlternateColorCodes('&', nopermission));
			return true;
		}
		
		if (args.length == 0) {
			cs.sendMessage(ChatColor.translateAlternateColorCodes('&', broadcastsyntaxmessage));
			return true;
		}
		
		// The words are joined by spaces and filled in after the colours, like the other messages.
		String message = String.join(" ", args);
		for (Player online : Bukkit.getOnlinePlayers()) {
			online.sendMessage(ChatColor.translateAlternateColorCodes('&', broadcastmessage).replace("{message}", message));
		}
		
		// Always true, so Bukkit never adds the command's usage line after these notices.
		return true;
	}
	
}
