/*
 * Holds the word blacklist, a YAML file mapping each word or phrase to a strike value, and copies
 * it into blacklistmap. getStrikes adds up the value of every entry found in a message.
 */
package me.alvirix.UltimateChatManager;

import static me.alvirix.UltimateChatManager.UltimateChatManager.*;

import java.io.IOException;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class BlacklistManager {

	protected static void createBlacklist() {
		try {
			blacklistfile.createNewFile();
			FileConfiguration config = YamlConfiguration.loadConfiguration(blacklistfile);
			
			// Sample entries written into a new file, which is then saved and loaded.
			config.set("insult", 10);
			config.set("bad word", 20);
			config.set("very bad word", 30);
			
			blacklist = config;
			
			blacklist.save(blacklistfile);
			loadBlacklist();
			
		} catch (IOException e) {
			ConsolePrinter.err("Failed to load/create blacklist.yml!");
			e.printStackTrace();
			Bukkit.getPluginManager().disablePlugin(instance);
		}
	}
	
	protected static void loadBlacklist() {
		blacklist = YamlConfiguration.loadConfiguration(blacklistfile);
		
		Map<String, Object> rawmap = blacklist.getValues(false);
		
		for (Map.Entry<String, Object> entry : rawmap.entrySet()) {
			blacklistmap.put(entry.getKey(), (int) entry.getValue());
		}
		
	}
	
	public static int getStrikes(String message) {
		if (!blacklistenabled) {
			return 0;
		}
		int strikes = 0;
		
		for (Map.Entry<String, Integer> entry : blacklistmap.entrySet()) {
			String word = entry.getKey();
			// Spaces are stripped and case is ignored on both sides, and each entry counts once
			// however often it appears: "a Very Bad Word" scores 20 for "bad word" plus 30 for
			// "very bad word", 50.
			if (message.replace(" ", "").toUpperCase().contains(word.replace(" ", "").toUpperCase())) {
				strikes = strikes+entry.getValue();
			}
		}
		
		return strikes;
	}
	
}
