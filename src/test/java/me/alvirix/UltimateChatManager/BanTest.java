/*
 * Runs the server with console lines to check the strike ban. Reaching the limit kicks the player
 * and records a ban in bans.yml, and a ban refuses logins with the time left. Bans that are over
 * are dropped both at start and at login.
 */
package me.alvirix.UltimateChatManager;

import static me.alvirix.UltimateChatManager.Standin.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BanTest {

	@TempDir
	Path folder;

	@Test
	void reachingTheLimitKicksAndBans() throws Exception {
		// Each very bad word line scores 50: 30, plus 20 for the bad word inside it. Bob stays
		// online to see Amy leave.
		String out = run(folder, "join Bob", "join Amy", "chat Amy very bad word", "chat Amy very bad word", "chat Amy very bad word", "join Amy", "stop");
		
		assertTrue(out.contains("[Amy] kicked: \u00A74You reached 200 strikes! You can't join the server for one week!\n[Bob] \u00A7cAmy \u00A77left the server!\n"), out);
		// The default ban lasts 604800 seconds, seven days. Seconds after the kick, 6 days 23
		// hours 59 minutes and 5x seconds remain, so only the tens digit of the seconds is
		// checked.
		assertTrue(out.contains("[Amy] login refused: \u00A74You can't join the server because you reached 200 strikes!\n\u00A74Time left: \u00A7c6 day(s) 23 hour(s) 59 minute(s) 5"), out);
		// The ban leaves the player's strikes at 0.
		assertTrue(read(folder, "playerdata.yml").contains(uuid("Amy") + ": 0"));
		assertTrue(read(folder, "bans.yml").contains(uuid("Amy") + ": "));
	}

	@Test
	void banOverAtStartIsRemoved() throws Exception {
		long now = System.currentTimeMillis();
		Files.createDirectories(file(folder, ""));
		// 604801000 ms is one week plus one second, so Bob's ban is already over while Amy's has
		// just begun.
		Files.writeString(file(folder, "bans.yml"), uuid("Bob") + ": " + (now - 604801000L) + "\n" + uuid("Amy") + ": " + now + "\n");
		
		String out = run(folder, "join Bob", "join Amy", "stop");
		assertTrue(out.contains("[Bob] \u00A7aBob \u00A77joined the server!") && out.contains("[Amy] login refused:"), out);
		assertEquals(uuid("Amy") + ": " + now + "\n", read(folder, "bans.yml"));
	}

	@Test
	void banOverAtLoginIsRemoved() throws Exception {
		run(folder, "stop");
		edit(folder, "config.yml", "duration: 604800", "duration: 1");
		
		String out = run(folder, "join Amy", "chat Amy very bad word", "chat Amy very bad word", "chat Amy very bad word", "join Amy", "wait 1500", "join Amy", "stop");
		// With a one-second ban the first rejoin shows an empty time left. After the 1500 ms wait,
		// Amy gets in.
		assertTrue(out.contains("[Amy] login refused: \u00A74You can't join the server because you reached 200 strikes!\n\u00A74Time left: \u00A7c\n[Amy] \u00A7aAmy \u00A77joined the server!"), out);
		assertEquals("{}\n", read(folder, "bans.yml"));
	}

	@Test
	void timeLeftLeavesOutZeroParts() {
		UltimateChatManager.timedays = " day(s)";
		UltimateChatManager.timehours = " hour(s)";
		UltimateChatManager.timeminutes = " minute(s)";
		UltimateChatManager.timeseconds = " second(s)";
		
		// 90061 = 86400 + 3600 + 60 + 1, one of each unit.
		assertEquals("1 day(s) 1 hour(s) 1 minute(s) 1 second(s)", TimeString.getFancyFormat(90061));
		assertEquals("2 hour(s) 5 second(s)", TimeString.getFancyFormat(7205));
		assertEquals("", TimeString.getFancyFormat(0));
	}
}
