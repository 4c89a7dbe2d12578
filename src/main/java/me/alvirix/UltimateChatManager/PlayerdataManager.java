/*
 * Keeps each player's strike count in the shared UltimateChatManager.playerdata configuration,
 * keyed by the UUID string with the count as value. createPlayerdata or loadPlayerdata must run at
 * enable before any other method, since all of them read that shared field. Every write saves the
 * whole file at once.
 */
package me.alvirix.UltimateChatManager;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class PlayerdataManager {
	/*
	 * create/load playerdata file
	 */
	protected static void createPlayerdata() {
		try { // create file
			// Creates an empty file only if none exists; loading it then yields an empty
			// configuration.
			UltimateChatManager.playerdatafile.createNewFile();
			
			// create config
			FileConfiguration config = YamlConfiguration.loadConfiguration(UltimateChatManager.playerdatafile);
			UltimateChatManager.playerdata = config;
			config.save(UltimateChatManager.playerdatafile);
		} catch (IOException e) {
			ConsolePrinter.err("Failed to load/create playerdata.yml!");
			e.printStackTrace();
			// The chat and join listeners depend on this data, so the plugin is switched off when
			// it cannot be created.
			Bukkit.getPluginManager().disablePlugin(UltimateChatManager.instance);
		}
	}
	
	/*
	 * load playerdata
	 */
	public static void  loadPlayerdata() {
		UltimateChatManager.playerdata = YamlConfiguration.loadConfiguration(UltimateChatManager.playerdatafile);
	}
	
	/*
	 * check if player exists in file
	 */
	public static boolean existsPlayer(Player player) {
		// A stored count of 0 is still non-null, so a player created with 0 counts as existing.
		if(UltimateChatManager.playerdata.get(player.getUniqueId().toString()) != null) {
			return true;
		}
		return false;
	}
	
	/*
	 * create player in playerdata file
	 */
	public static void createPlayer(Player player) {
		// Starts the player at zero strikes.
		UltimateChatManager.playerdata.set(player.getUniqueId().toString(), 0);
		try {
			UltimateChatManager.playerdata.save(UltimateChatManager.playerdatafile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/*
	 * add strikes to player's playerdata
	 */
	public static void addStrikes(Player player, int strikes, boolean ban) {
		//add strikes
		int old = UltimateChatManager.playerdata.getInt(player.getUniqueId().toString());
		// getInt gives 0 for a missing key, so an unregistered player starts from zero. Passing
		// ban as false adds strikes without any ban check. Example: 4 stored plus 2 added with a
		// threshold of 5 gives 6, which triggers a ban.
		int newstrikes = old + strikes;
		
		//check ban
		if(newstrikes >= UltimateChatManager.blacklistautobanneededstrikesforban && ban && UltimateChatManager.blacklistautobanenabled) {
			// Runs before the new count is written, so the stored value is still the old one
			// during this call.
			BanManager.ban(player);
		}
		
		// set data
		UltimateChatManager.playerdata.set(player.getUniqueId().toString(), newstrikes);
		
		try {
			UltimateChatManager.playerdata.save(UltimateChatManager.playerdatafile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
