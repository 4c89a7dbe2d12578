/*
 * Checks chat handling through the server: the configured format with the Vault prefix and suffix,
 * colour codes only with ucm.chatcolor, blacklist strikes and blocking, and blocked commands.
 */
package me.alvirix.UltimateChatManager;

import static me.alvirix.UltimateChatManager.Standin.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.time.Year;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ChatTest {

	@TempDir
	Path folder;

	@Test
	void chatLinesAreFormattedForEveryone() throws Exception {
		run(folder, "stop");
		edit(folder, "config.yml", "format: '&7{name} {message}'", "format: '{prefix}{display}{suffix} {time} {message}'");
		// yyyy makes the {time} part the current year, which the test can predict.
		edit(folder, "config.yml", "timeformat: hh:mm:ss", "timeformat: yyyy");
		
		String out = run(folder, "join Bob", "join Amy", "prefix Bob &c[Admin]", "suffix Bob &f:", "chat Bob &ahi", "perm Bob ucm.chatcolor", "chat Bob &ahi", "stop");
		String line = "\u00A7c[Admin]Bob\u00A7f: " + Year.now() + " ";
		// Without ucm.chatcolor the player's &a stays as typed, while the prefix and suffix codes
		// are still translated.
		assertTrue(out.contains("[Bob] " + line + "&ahi\n[Amy] " + line + "&ahi\n"), out);
		assertTrue(out.contains("[Amy] " + line + "\u00A7ahi\n"), out);
	}

	@Test
	void blacklistedWordsAddStrikesAndBlockAtTheLimit() throws Exception {
		String out = run(folder, "join Amy", "join Bob", "chat Amy an InSuLt", "chat Amy VeryBad Word", "stop");
		
		assertTrue(out.contains("[Amy] \u00A7cYou recieved 10 strikes for your last message!\n[Amy] \u00A77Amy an InSuLt"), out);
		// "very bad word" holds "bad word" too: 30 + 20
		assertTrue(out.contains("[Amy] \u00A7cYour last message has been blocked because you recieved more than 30 strikes (50)"), out);
		assertFalse(out.contains("VeryBad Word"), out);
		// 10 + 50 = 60, so the blocked line still adds its strikes.
		assertTrue(read(folder, "playerdata.yml").contains(uuid("Amy") + ": 60"));
	}

	@Test
	void blockedCommandsAreRefusedUnlessIgnored() throws Exception {
		// Matching ignores case and a namespace prefix. With ucm.ignoreblockedcmds, /pl reaches
		// the server, whose own reply differs.
		String out = run(folder, "join Bob", "chat Bob /PL", "chat Bob /bukkit:Plugins now", "perm Bob ucm.ignoreblockedcmds", "chat Bob /pl", "stop");
		
		assertTrue(out.contains("[Bob] Unknown command: /PL\n[Bob] Unknown command: /bukkit:Plugins\n[Bob] Unknown command. Type"), out);
	}
}
