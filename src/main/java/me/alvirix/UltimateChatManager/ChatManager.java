package me.alvirix.UltimateChatManager;

import static me.alvirix.UltimateChatManager.UltimateChatManager.*;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class ChatManager {

	public static String transformMessage(Player player, String message) {
		
		String display = player.getDisplayName();
		String name = player.getName();
		String prefix = "";
		String suffix = "";
		Date date = new Date();
		// The pattern is read on every message, so a changed timeformat applies to the next
		// message without a restart.
		SimpleDateFormat df = new SimpleDateFormat(timeformat);
		String time = df.format(date);
		
		if (hookedVAULT) {
			prefix = ChatColor.translateAlternateColorCodes('&', chat.getPlayerPrefix(player));
			suffix = ChatColor.translateAlternateColorCodes('&', chat.getPlayerSuffix(player));
		}
		
		// Color codes are translated before the placeholders are filled in, so an '&' typed by the
		// player stays as literal text. The message goes in last, so placeholders typed in it stay too.
		return ChatColor.translateAlternateColorCodes('&', chatformat).replace("{display}", display).replace("{name}", name).replace("{prefix}", prefix).replace("{suffix}", suffix).replace("{time}", time).replace("{message}", message);
	}
	
}
