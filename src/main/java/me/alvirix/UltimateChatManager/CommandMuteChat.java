/*
 * Lets a player with ucm.mutechat toggle their own entry in the shared chatmuted collection and
 * replies with the muted or unmuted text; non-player senders are turned away first.
 */
package me.alvirix.UltimateChatManager;

import static me.alvirix.UltimateChatManager.UltimateChatManager.*;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandMuteChat implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		
		if (!(cs instanceof Player)) {
			cs.sendMessage(canonlybeusedasplayer);
			return true;
		}
		
		if (!cs.hasPermission("ucm.mutechat")) {
			cs.sendMessage(ChatColor.translateAlternateColorCodes('&', nopermission));
			return true;
		}
		
		Player player = (Player) cs;
		// Membership is the muted state, so running the command twice returns to the starting
		// state.
		if (chatmuted.contains(player)) {
			chatmuted.remove(player);
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', mutechatunmuted));
		} else {
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', mutechatmuted));
			chatmuted.add(player);
		}
		
		return false;
	}

}
