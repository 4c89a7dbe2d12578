package me.alvirix.UltimateChatManager;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Runs the stand-in server (stubs/) on the built plugin jar, in a folder of the test's, with console lines; a line
 * "wait MILLIS" pauses instead. Returns what the console printed.
 */
class Standin {

	static String run(Path folder, String... lines) throws IOException, InterruptedException {
		Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-jar", System.getProperty("standin.jar"), System.getProperty("plugin.jar"))
				.directory(folder.toFile()).redirectErrorStream(true).start();
		try (Writer in = new OutputStreamWriter(server.getOutputStream(), UTF_8)) {
			for (String line : lines) {
				if (line.startsWith("wait ")) {
					in.flush();
					Thread.sleep(Long.parseLong(line.substring(5)));
				} else {
					in.write(line + "\n");
				}
			}
		}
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
}
