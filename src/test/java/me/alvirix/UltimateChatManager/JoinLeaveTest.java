/*
 * Checks the join and leave announcements, and that the player's strikes are kept in
 * playerdata.yml.
 */
package me.alvirix.UltimateChatManager;

import static me.alvirix.UltimateChatManager.Standin.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JoinLeaveTest {

	@TempDir
	Path folder;

	@Test
	void joinAndLeaveAreAnnounced() throws Exception {
		String out = run(folder, "join Bob", "join Amy", "quit Amy", "stop");
		
		assertTrue(out.contains("[Bob] \u00A7aAmy \u00A77joined the server!\n[Amy] \u00A7aAmy \u00A77joined the server!\n[Bob] \u00A7cAmy \u00A77left the server!\n"), out);
		assertTrue(read(folder, "playerdata.yml").contains(uuid("Amy") + ": 0"));
	}

	@Test
	void disabledMessagesLeaveTheServersAndStrikesStay() throws Exception {
		run(folder, "stop");
		// With both messages disabled, the plugin leaves the server's own yellow join and leave
		// lines in place.
		edit(folder, "config.yml", "join:\n  enabled: true", "join:\n  enabled: false");
		edit(folder, "config.yml", "leave:\n  enabled: true", "leave:\n  enabled: false");
		// Strikes set before start must still read 40 after Amy joins and quits.
		edit(folder, "playerdata.yml", "{}", uuid("Amy") + ": 40");
		
		String out = run(folder, "join Bob", "join Amy", "quit Amy", "stop");
		assertTrue(out.contains("[Bob] \u00A7eAmy joined the game\n[Amy] \u00A7eAmy joined the game\n[Bob] \u00A7eAmy left the game\n"), out);
		assertTrue(read(folder, "playerdata.yml").contains(uuid("Amy") + ": 40"));
	}
}
