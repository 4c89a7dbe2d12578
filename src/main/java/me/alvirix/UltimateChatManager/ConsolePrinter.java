package me.alvirix.UltimateChatManager;

public class ConsolePrinter {

	// plain lines to the server's console
	public static void print(String message) {
		System.out.println("[UltimateChatManager] " + message);
	}

	/**
	 * Same prefix as print, written to standard error instead.
	 */
	public static void err(String message) {
		System.err.println("[UltimateChatManager] " + message);
	}
}
