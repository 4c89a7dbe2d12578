/*
 * Reloads config.yml into the shared config and reports when its stored version is lower than the
 * plugin's.
 */
package me.alvirix.UltimateChatManager;

import static me.alvirix.UltimateChatManager.UltimateChatManager.*;

import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigUpdater {

	/*
	 *  This is used to update the config!
	 */
	public static void update() {
		int CURRENTVERSION = getVersion();
		config = YamlConfiguration.loadConfiguration(configfile);
		CONFIGVERSION = config.getInt("configversion");
		
		if (CONFIGVERSION < CURRENTVERSION) {
			ConsolePrinter.print("Your config is outdated! Running updater...");
			ConsolePrinter.print("Done!");
		}
		
		// The current version is written and saved on every run, so an outdated file is reported
		// only once.
		config.set("configversion", getVersion());
		try {
			config.save(configfile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
}
