/*
 * Clears the chat of every online player with blank lines for senders with ucm.clearglobal, with
 * flags that hide either notice or show help instead.
 */
package me.alvirix.UltimateChatManager;

import static me.alvirix.UltimateChatManager.UltimateChatManager.*;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandClearGlobal implements CommandExecutor {

	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		
		if (!cs.hasPermission("ucm.clearglobal")) {
			cs.sendMessage(ChatColor.translateAlternateColorCodes('&', nopermission));
			return true;
		}
		
		boolean h = false; //Help
		boolean n = false; //Not show done message
		boolean s = false; //Not show "cleared by name" message
		
		if (args.length != 0) {
			for (int i = 0; i < args.length; i++) {
				// Flags match in any case and any position, and unknown arguments are ignored; a
				// help flag wins, so "-s -h" only shows help.
				if (args[i].equalsIgnoreCase("-H") || args[i].equalsIgnoreCase("-HELP") || args[i].equalsIgnoreCase("HELP")) {
					h = true;
				} else if (args[i].equalsIgnoreCase("-n")) {
					n = true;
				} else if (args[i].equalsIgnoreCase("-s")) {
					s = true;
				}
			}
		}
		
		if (!h) {
			
			for (Player global : Bukkit.getOnlinePlayers()) {
				// 200 blank lines push earlier messages out of view; the "cleared by" notice is
				// sent after them so it stays visible unless -s is given.
				for (int i = 0; i < 200; i++) {
					global.sendMessage(" ");
				}
				
				if (!s) {
					global.sendMessage(ChatColor.translateAlternateColorCodes('&', clearglobalclearedby).replace("{name}", cs.getName()));
				}
			}
			
			if (!n) {
				cs.sendMessage(ChatColor.translateAlternateColorCodes('&', clearglobalcleared));
			}
			
			return false;
		} else {
			cs.sendMessage(ChatColor.translateAlternateColorCodes('&', clearglobalhelp));
		}
		
		
		return false;
	}
	
}
