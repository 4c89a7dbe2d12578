package me.alvirix.UltimateChatManager;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

/**
 * Runs the stand-in server (stubs/) on the built plugin jar, in a folder of the test's, with console lines; a line
 * "wait MILLIS" pauses instead. Returns what the console printed.
 */
class Standin {

	static String run(Path folder, String... lines) throws IOException, InterruptedException {
		// Standard error is merged into the output read below, so ConsolePrinter.err lines land
		// there too.
		Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-jar", System.getProperty("standin.jar"), System.getProperty("plugin.jar"))
				.directory(folder.toFile()).redirectErrorStream(true).start();
		// Closing the writer ends the server's input after the last line.
		try (Writer in = new OutputStreamWriter(server.getOutputStream(), UTF_8)) {
			for (String line : lines) {
				if (line.startsWith("wait ")) {
					// Flushes first, so the server has the earlier lines before the pause starts.
					in.flush();
					Thread.sleep(Long.parseLong(line.substring(5)));
				} else {
					in.write(line + "\n");
				}
			}
		}
		// readAllBytes blocks until the server closes its output.
		String out = new String(server.getInputStream().readAllBytes(), UTF_8);
		server.waitFor();
		return out;
	}

	static Path file(Path folder, String name) {
		return folder.resolve("plugins" + File.separator + "UltimateChatManager" + File.separator + name);
	}

	static String read(Path folder, String name) throws IOException {
		return Files.readString(file(folder, name));
	}

	// how often the output holds the line
	static int count(String out, String line) {
		// A limit of -1 keeps trailing empty parts, so a match at the very end counts. For
		// example, "a\nb\na\n" split on "a\n" gives 3 parts, so the count is 2.
		return out.split(java.util.regex.Pattern.quote(line + "\n"), -1).length - 1;
	}

	// the UUID that the server gives a name, as an offline-mode server does
	static String uuid(String name) {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(UTF_8)).toString();
	}

	// edits a file that a first start wrote
	static void edit(Path folder, String name, String from, String to) throws IOException {
		String text = read(folder, name);
		// Fails when the text is absent, so a changed default can't leave the edit silently
		// undone.
		assertTrue(text.contains(from), text);
		Files.writeString(file(folder, name), text.replace(from, to));
	}
}
