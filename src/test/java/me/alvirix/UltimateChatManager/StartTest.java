/*
 * Checks what a start does to the data folder. A first start writes the default config, blacklist
 * and data files, and hooks Vault and ProtocolLib. A config with an older configversion is updated
 * and stamped 10 while keeping its edits.
 */
package me.alvirix.UltimateChatManager;

import static me.alvirix.UltimateChatManager.Standin.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {

	@TempDir
	Path folder;

	@Test
	void firstStartWritesTheDefaultFilesAndHooks() throws Exception {
		String out = run(folder, "stop");
		
		assertTrue(out.contains("Hooked Vault!") && out.contains("Hooked ProtocolLib!"), out);
		String config = read(folder, "config.yml");
		assertTrue(config.startsWith("configversion: 10\n"), config);
		assertTrue(config.contains("format: '&7{name} {message}'") && config.contains("can-only-be-used-as-player:"), config);
		assertEquals("insult: 10\nbad word: 20\nvery bad word: 30\n", read(folder, "blacklist.yml"));
		assertTrue(Files.exists(file(folder, "playerdata.yml")) && Files.exists(file(folder, "bans.yml")));
	}

	@Test
	void laterStartKeepsEditsAndStampsAnOutdatedConfig() throws Exception {
		run(folder, "stop");
		edit(folder, "config.yml", "configversion: 10", "configversion: 9");
		edit(folder, "config.yml", "format: '&7{name} {message}'", "format: '{name}: {message}'");
		
		// Lowering configversion to 9 makes the next start run the updater.
		assertTrue(run(folder, "join Bob", "chat Bob hi", "stop").contains("Your config is outdated! Running updater...\n[UltimateChatManager] Done!\n"));
		assertTrue(read(folder, "config.yml").startsWith("configversion: 10\n"));
		String out = run(folder, "join Bob", "chat Bob hi", "stop");
		assertFalse(out.contains("outdated"), out);
		// The edited format is in use after the update, and the second start finds nothing
		// outdated.
		assertTrue(out.contains("[Bob] Bob: hi\n"), out);
	}
}
