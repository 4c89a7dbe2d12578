/*
 * Clears one chat window with 200 blank lines for senders with ucm.clearlocal: the sender's own
 * when there are no arguments, or that of the player named first.
 */
package me.alvirix.UltimateChatManager;

import static me.alvirix.UltimateChatManager.UltimateChatManager.*;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandClearLocal implements CommandExecutor {

	/**
	 * Silences the deprecation warning from looking up a player by name below.
	 */
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		
		if (!cs.hasPermission("ucm.clearlocal")) {
			cs.sendMessage(ChatColor.translateAlternateColorCodes('&', nopermission));
			return true;
		}
		
		boolean s = false; //Not show done message
		
		// -s may appear in any position; with a target it hides only the notice sent to the
		// target, and the sender is still told.
		for (int i = 0; i < args.length; i++) {
			if (args[i].equalsIgnoreCase("-s")) {
				s = true;
			}
		}
		
		if (args.length == 0) {

			for (int i = 0; i < 200; i++) {
				cs.sendMessage(" ");
			}
			if (!s) {
				cs.sendMessage(ChatColor.translateAlternateColorCodes('&', clearlocalchatcleared));
			}
			
			
			return false;
		} else if (args.length >= 1) {
			
			// A leading -s is taken as the flag and not as a player name, so the sender's own chat
			// is cleared with no message.
			if (args[0].equalsIgnoreCase("-s")) {
				for (int i = 0; i < 200; i++) {
					cs.sendMessage(" ");
				}
				return false;
			}
			
			Player target = Bukkit.getPlayer(args[0]);
			if (target != null) {

				for (int i = 0; i < 200; i++) {
					target.sendMessage(" ");
				}
				if (!s) {
					target.sendMessage(ChatColor.translateAlternateColorCodes('&', clearlocalchatclearedby).replace("{clearer}", cs.getName()));
				}
				cs.sendMessage(ChatColor.translateAlternateColorCodes('&', clearlocalchatclearedother).replace("{target}", target.getName()));
				return false;
			} else {
				cs.sendMessage(ChatColor.translateAlternateColorCodes('&', playernotfound));
			}
			
		} else {
			cs.sendMessage(ChatColor.translateAlternateColorCodes('&', playernotfound));
		}
		
		return false;
	}
	
}
