/*
 * Checks each of the plugin's commands through the server: permission refusals, clearing
 * everyone's or one player's chat with flags, broadcast, blocking chat, and muting it for one
 * player.
 */
package me.alvirix.UltimateChatManager;

import static me.alvirix.UltimateChatManager.Standin.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CommandsTest {

	@TempDir
	Path folder;

	@Test
	void everyCommandNeedsItsPermission() throws Exception {
		String out = run(folder, "join Amy", "chat Amy /clearglobalchat", "chat Amy /clearlocalchat", "chat Amy /broadcast hi", "chat Amy /blockchat", "chat Amy /chatmute", "stop");
		
		assertEquals(5, count(out, "[Amy] \u00A7cYou don't have the permission to use this command!"), out);
		// A cleared chat shows as lines holding one space, so none may appear when every command
		// was refused.
		assertEquals(0, count(out, "[Amy]  "), out);
	}

	@Test
	void clearGlobalClearsEveryonesChat() throws Exception {
		String out = run(folder, "join Bob", "join Amy", "perm Bob ucm.clearglobal", "chat Bob /clearglobalchat", "stop");
		
		// Clearing sends 200 blank lines to each player before the notice.
		assertEquals(200, count(out, "[Amy]  "));
		assertTrue(out.contains("[Amy]  \n[Amy] \u00A7aChat has been cleared by Bob\n"), out);
		assertTrue(out.contains("[Bob] \u00A7aChat has been cleared!\n[Bob] /clearglobalchat [-h] [-n] [-s]\n"), out);
	}

	@Test
	void clearGlobalFlags() throws Exception {
		// Flags ignore case, and -h shows the help and clears nothing, even with -n.
		String help = run(folder, "join Amy", "clearglobalchat -n -HELP", "stop");
		assertTrue(help.contains("[console] Possible flags:\n-h: Shows the help\n"), help);
		assertEquals(0, count(help, "[Amy]  "));
		
		String quiet = run(folder, "join Amy", "clearglobalchat -n -s", "stop");
		assertEquals(200, count(quiet, "[Amy]  "));
		// With -n and -s together, no line mentions the clearing.
		assertFalse(quiet.contains("cleared"), quiet);
	}

	@Test
	void clearLocalClearsOnePlayersChat() throws Exception {
		// With no name, the sender's own chat is cleared. The lower-case name still finds Amy.
		String out = run(folder, "join Bob", "join Amy", "perm Bob ucm.clearlocal", "chat Bob /clearlocalchat", "chat Bob /clearlocalchat amy", "stop");
		
		assertEquals(200, count(out, "[Bob]  "));
		assertTrue(out.contains("[Bob]  \n[Bob] \u00A7aYour chat has been cleared!\n"), out);
		assertEquals(200, count(out, "[Amy]  "));
		assertTrue(out.contains("[Amy]  \n[Amy] \u00A7aYour chat has been cleared by Bob\n[Bob] \u00A7aYou cleared Amy's chat!\n"), out);
	}

	@Test
	void clearLocalSilentAndUnknownPlayer() throws Exception {
		// From the console, -s clears Amy's chat without telling her, yet the console still gets
		// its confirmation. With no name, the console's own chat is cleared. Zed is not online.
		String out = run(folder, "join Amy", "clearlocalchat Amy -s", "clearlocalchat -s", "clearlocalchat Zed", "stop");
		
		assertEquals(200, count(out, "[Amy]  "));
		assertEquals(200, count(out, "[console]  "));
		assertFalse(out.contains("by CONSOLE") || out.contains("Your chat"), out);
		assertTrue(out.contains("[console] \u00A7aYou cleared Amy's chat!\n"), out);
		assertTrue(out.contains("[console] \u00A7cThis player couldn't be found!\n"), out);
	}

	@Test
	void broadcastSendsTheWordsToEveryone() throws Exception {
		String out = run(folder, "join Bob", "join Amy", "broadcast hi there", "broadcast", "stop");
		
		assertTrue(out.contains("[Bob] \u00A7a[Broadcast] \u00A77hi there\n[Amy] \u00A7a[Broadcast] \u00A77hi there\n"), out);
		// Broadcast with no words gives the syntax line instead.
		assertTrue(out.contains("[console] \u00A7cSyntax: /broadcast <Message...>\n"), out);
	}

	@Test
	void blockChatStopsChatUnlessIgnored() throws Exception {
		// Bob holds ucm.ignoreblockchat, so his line still goes out while Amy's is refused.
		// Running blockchat again from the console unblocks it.
		String out = run(folder, "join Bob", "join Amy", "perm Bob ucm.blockchat", "perm Bob ucm.ignoreblockchat", "chat Bob /blockchat", "chat Amy hi", "chat Bob still here", "blockchat", "chat Amy back", "stop");
		
		assertTrue(out.contains("[Amy] \u00A7cThe chat has been blocked by Bob\n[Bob] \u00A7cYou blocked the chat!\n"), out);
		assertTrue(out.contains("[Amy] \u00A74The chat is currently blocked by Bob\n[Bob] \u00A77Bob still here\n"), out);
		assertFalse(out.contains("Amy hi"), out);
		assertTrue(out.contains("[Amy] \u00A7cThe chat has been unblocked by CONSOLE\n[console] \u00A7cYou unblocked the chat!\n"), out);
		assertTrue(out.contains("[Amy] \u00A77Amy back\n"), out);
	}

	@Test
	void chatMuteStopsEveryLineToThePlayer() throws Exception {
		String out = run(folder, "join Bob", "join Amy", "perm Amy ucm.mutechat", "chatmute", "chat Amy /chatmute", "chat Bob hi", "broadcast hello", "chat Amy /chatmute", "chat Bob again", "stop");
		
		assertTrue(out.contains("[console] &cThis command can only by used as player!\n"), out);
		// Muting hides Bob's chat and the broadcast from Amy only. The second /chatmute lets Bob's
		// next line reach her.
		assertTrue(out.contains("[Amy] \u00A77Your chat has been muted!\n[Bob] \u00A77Bob hi\n[Bob] \u00A7a[Broadcast] \u00A77hello\n[Amy] \u00A77Your chat has been unmuted!\n"), out);
		assertTrue(out.contains("[Amy] \u00A77Bob again\n"), out);
	}
}
