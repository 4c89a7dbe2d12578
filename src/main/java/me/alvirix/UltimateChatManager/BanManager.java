/*
 * Keeps temporary bans in the shared bans configuration, stored in banfile, as each player's UUID
 * string mapped to the millisecond time of the ban. ban records a player and kicks them, isBanned
 * checks the stored time against the configured duration, and loadBans reloads the file and drops
 * expired entries.
 */
package me.alvirix.UltimateChatManager;

import static me.alvirix.UltimateChatManager.UltimateChatManager.*;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class BanManager {

	protected static void createBans() {
		try {
			// createNewFile does nothing if the file already exists, so both cases reach the load
			// and save; if either fails, the plugin disables itself.
			banfile.createNewFile();
			bans = YamlConfiguration.loadConfiguration(banfile);
			bans.save(banfile);
		} catch (IOException e) {
			ConsolePrinter.err("Failed to load/create bans.yml!");
			e.printStackTrace();
			Bukkit.getPluginManager().disablePlugin(instance);
		}
	}
	
	public static void loadBans() {
		bans = YamlConfiguration.loadConfiguration(banfile);
		
		cleanupBans();
	}
	
	public static boolean isBanned(UUID uuid) {
		
		// The duration is in seconds, so it is scaled to milliseconds: a ban at 1,000,000 with
		// 604800 seconds lasts until 605,800,000. A UUID with no entry reads as 0.
		if (getCreated(uuid)+(blacklistautobanduration*1000) > System.currentTimeMillis()) {
			return true;
		} else {
			return false;
		}
	}
	
	public static long getCreated(UUID uuid) {
		return bans.getLong(uuid.toString());
	}
	
	protected static void cleanupBans() {
		ConsolePrinter.print("Cleaning up bans...");
		
		Map<String, Object> rawmap = bans.getValues(false);
		
		for (Map.Entry<String, Object> entry : rawmap.entrySet()) {
			UUID uuid = UUID.fromString(entry.getKey());
			long created = (long) entry.getValue();
			
			if (created+(blacklistautobanduration*1000) <= System.currentTimeMillis()) {
				bans.set(uuid.toString(), null);
			}
		}
		
		try {
			bans.save(banfile);
		} catch (IOException e) {
			e.printStackTrace();
		}
		ConsolePrinter.print("Done!");
	}
	
	public static void ban(final Player player) {
		// runTask runs the kick and the file update on the main server thread on a later tick,
		// whichever thread calls ban.
		Bukkit.getScheduler().runTask(instance, new Runnable() {
			
			@Override
			public void run() {
				player.kickPlayer(ChatColor.translateAlternateColorCodes('&', blacklistautobankickmessage));
				PlayerdataManager.addStrikes(player, -blacklistautobanstrikesremovedonban, false);
				
				bans.set(player.getUniqueId().toString(), System.currentTimeMillis());
				try {
					bans.save(banfile);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		});
	}
	
}
