/*
 * Writes a default config.yml and copies its values into the shared static fields that the
 * commands and managers read. createConfig fills the file with every default, saves it and then
 * calls loadConfig. loadConfig alone reads whatever the shared config holds, so that config must
 * be set before it runs. Message texts keep '&' colour codes and {placeholders}, which are
 * translated and filled in where they are used.
 */
package me.alvirix.UltimateChatManager;

import static me.alvirix.UltimateChatManager.UltimateChatManager.*;

import java.io.IOException;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigManager {

	protected static void createConfig() {
		try {
			// If the file already exists, its keys are loaded as the base; each set below then
			// overwrites its key with the default, and keys not set here remain.
			configfile.createNewFile();
			FileConfiguration config = YamlConfiguration.loadConfiguration(configfile);
			
			// Stores the plugin's version so ConfigUpdater can tell an older file from the current
			// one.
			config.set("configversion", getVersion());
			
			config.set("chat.enabled", true);
			// The format takes {display}, {name}, {prefix}, {suffix}, {time} and {message}; the
			// time format is a SimpleDateFormat pattern, where hh is the 12-hour clock.
			config.set("chat.format", "&7{name} {message}");
			config.set("chat.timeformat", "hh:mm:ss");
			
			config.set("join.enabled", true);
			config.set("join.message", "&a{name} &7joined the server!");
			
			config.set("leave.enabled", true);
			config.set("leave.message", "&c{name} &7left the server!");

			config.set("blockedcmds.enabled", true);
			config.set("blockedcmds.message", "Unknown command: /{command}");
			config.set("blockedcmds.commands", Arrays.asList("pl", "plugins", "bukkit:pl", "bukkit:plugins"));
			
			config.set("blacklist.enabled", true);
			// {needed} and {strikes} in these texts stand for this threshold and for a message's
			// score from BlacklistManager.getStrikes.
			config.set("blacklist.needed-strikes-for-message-block", 30);
			config.set("blacklist.recieved-strikes-for-message", "&cYou recieved {strikes} strikes for your last message!");
			config.set("blacklist.message-blocked", "&cYour last message has been blocked because you recieved more than {needed} strikes ({strikes})");
			
			config.set("blacklist.autoban.enabled", true);
			// Ban length in seconds, which BanManager multiplies by 1000: 604800 is 7 × 24 × 3600,
			// one week.
			config.set("blacklist.autoban.duration", 604800);
			config.set("blacklist.autoban.needed-strikes-for-ban", 150);
			config.set("blacklist.autoban.kick-message", "&4You reached 200 strikes! You can't join the server for one week!");
			// BanManager.ban removes this many strikes from the player by adding the negated
			// value.
			config.set("blacklist.autoban.strikes-removed-on-ban", 150);
			config.set("blacklist.autoban.join-denied-message", "&4You can't join the server because you reached 200 strikes!\n&4Time left: &c{timeleft}");
			
			config.set("commands.clearglobal.chat-cleared", "&aChat has been cleared!");
			config.set("commands.clearglobal.chat-cleared-by", "&aChat has been cleared by {name}");
			config.set("commands.clearglobal.help", "Possible flags:\n-h: Shows the help\n-n: Doesn't show the \"Chat-Cleared\"-Message\n-s: Doesn't show the \"Chat-Cleared by...\"-Message");
			config.set("commands.clearglobal.chat-cleared", "&aChat has been cleared!");
			
			config.set("commands.clearlocal.chat-cleared", "&aYour chat has been cleared!");
			config.set("commands.clearlocal.chat-cleared-by", "&aYour chat has been cleared by {clearer}");
			config.set("commands.clearlocal.cleared-other", "&aYou cleared {target}'s chat!");
			config.set("commands.clearlocal.syntax-message", "&cSyntax: /clearlocal [Player]");
			
			config.set("commands.broadcast.message", "&a[Broadcast] &7{message}");
			config.set("commands.broadcast.syntax-message", "&cSyntax: /broadcast <Message...>");
			
			config.set("commands.blockchat.unblocked-by", "&cThe chat has been unblocked by {name}");
			config.set("commands.blockchat.unblocked", "&cYou unblocked the chat!");
			
			config.set("commands.blockchat.blocked-by", "&cThe chat has been blocked by {name}");
			config.set("commands.blockchat.blocked", "&cYou blocked the chat!");
			config.set("commands.blockchat.chat-currently-blocked", "&4The chat is currently blocked by {name}");
			
			config.set("commands.blockchat.chat-currently-blocked", "&4The chat is currently blocked by {name}");
			
			config.set("commands.mutechat.unmuted", "&7Your chat has been unmuted!");
			config.set("commands.mutechat.muted", "&7Your chat has been muted!");
			
			config.set("time.seconds", " second(s)");
			config.set("time.minutes", " minute(s)");
			config.set("time.hours", " hour(s)");
			config.set("time.days", " day(s)");
			
			config.set("player-not-found", "&cThis player couldn't be found!");
			config.set("no-permission", "&cYou don't have the permission to use this command!");
			
			config.set("can-only-be-used-as-player", "&cThis command can only by used as player!");
			
			// Qualified with the class name because the local variable config hides the statically
			// imported field; loadConfig reads that field, so this assignment must come before the
			// call.
			UltimateChatManager.config = config;
			config.save(configfile);
			loadConfig();
			
		} catch (IOException e) {
			ConsolePrinter.err("Failed to load/create config.yml!");
			e.printStackTrace();
			Bukkit.getPluginManager().disablePlugin(instance);
		}
	}
	
	protected static void loadConfig() {
		
		// Each field name is its key with dots and dashes removed; for example,
		// blacklist.autoban.duration becomes blacklistautobanduration.
		CONFIGVERSION = config.getInt("configversion");
		
		chatenabled = config.getBoolean("chat.enabled");
		chatformat = config.getString("chat.format");
		timeformat = config.getString("chat.timeformat");

		joinenabled = config.getBoolean("join.enabled");
		joinmessage = config.getString("join.message");
		
		leaveenabled = config.getBoolean("leave.enabled");
		leavemessage = config.getString("leave.message");
		
		blockedcmdsenabled = config.getBoolean("blockedcmds.enabled");
		blockedcmdsmessage = config.getString("blockedcmds.message");
		// getStringList gives an empty list, not null, when the key is absent.
		blockedcmdscommands = config.getStringList("blockedcmds.commands");
		
		blacklistenabled = config.getBoolean("blacklist.enabled");
		blacklistneededstrikesformessageblock = config.getInt("blacklist.needed-strikes-for-message-block");
		blacklistrecievedstrikesformessage = config.getString("blacklist.recieved-strikes-for-message");
		blacklistmessageblocked = config.getString("blacklist.message-blocked");
		
		blacklistautobanenabled =  config.getBoolean("blacklist.autoban.enabled");
		// Read as a long so that BanManager's duration times 1000 is computed in long arithmetic
		// and doesn't overflow an int for long bans.
		blacklistautobanduration = config.getLong("blacklist.autoban.duration");
		blacklistautobanneededstrikesforban = config.getInt("blacklist.autoban.needed-strikes-for-ban");
		blacklistautobankickmessage = config.getString("blacklist.autoban.kick-message");
		blacklistautobanstrikesremovedonban = config.getInt("blacklist.autoban.strikes-removed-on-ban");
		blacklistautobanjoindeniedmessage = config.getString("blacklist.autoban.join-denied-message");
		
		clearglobalcleared = config.getString("commands.clearglobal.chat-cleared");
		clearglobalclearedby = config.getString("commands.clearglobal.chat-cleared-by");
		clearglobalhelp = config.getString("commands.clearglobal.help");

		clearlocalchatcleared = config.getString("commands.clearlocal.chat-cleared");
		clearlocalchatclearedby = config.getString("commands.clearlocal.chat-cleared-by");
		clearlocalchatclearedother = config.getString("commands.clearlocal.cleared-other");
		clearlocalchatsyntaxmessage = config.getString("commands.clearlocal.syntax-message");
		
		broadcastmessage = config.getString("commands.broadcast.message");
		broadcastsyntaxmessage = config.getString("commands.broadcast.syntax-message");
		
		// Only the blockchat texts have a fallback here, so a file without these keys still gets
		// the default wording; the other reads have none.
		blockchatunblockedby = config.getString("commands.blockchat.unblocked-by","&cThe chat has been unblocked by {name}");
		blockchatunblocked = config.getString("commands.blockchat.unblocked","&cYou unblocked the chat!");
		
		blockchatblockedby = config.getString("commands.blockchat.blocked-by","&cThe chat has been blocked by {name}");
		blockchatblocked = config.getString("commands.blockchat.blocked","&cYou blocked the chat!");
		
		blockchatcurrentlyblocked = config.getString("commands.blockchat.chat-currently-blocked","&4The chat is currently blocked by {name}");
		
		mutechatunmuted = config.getString("commands.mutechat.unmuted");
		mutechatmuted = config.getString("commands.mutechat.muted");
		
		timeseconds = config.getString("time.seconds");
		timeminutes = config.getString("time.minutes");
		timehours = config.getString("time.hours");
		timedays = config.getString("time.days");
		
		playernotfound = config.getString("player-not-found");
		nopermission = config.getString("no-permission");
		
		canonlybeusedasplayer = config.getString("can-only-be-used-as-player");
		
		
	}
	
}
