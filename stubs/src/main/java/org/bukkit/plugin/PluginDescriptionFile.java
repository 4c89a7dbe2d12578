// Stand-in for Bukkit's PluginDescriptionFile (stubs/ replaces the Minecraft server): what a plugin.yml says.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {

	private final Map<String, Object> yaml;

	public PluginDescriptionFile(InputStream stream) {
		// Unchecked, unlike Bukkit, which needs name, main and version.
		yaml = new Yaml().load(stream);
	}

	public String getName() {
		return String.valueOf(yaml.get("name"));
	}

	public String getMain() {
		return String.valueOf(yaml.get("main"));
	}

	public String getVersion() {
		return String.valueOf(yaml.get("version"));
	}

	// each command's name and its settings (usage)
	@SuppressWarnings("unchecked")
	public Map<String, Map<String, Object>> getCommands() {
		Object commands = yaml.get("commands");
		return commands != null ? (Map<String, Map<String, Object>>) commands : new LinkedHashMap<String, Map<String, Object>>();
	}
}
