// Stand-in for Bukkit's JavaPlugin (stubs/ replaces the Minecraft server): the server hands it its description and folder.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {

	private Server server;
	private PluginDescriptionFile description;
	private File dataFolder;
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();

	// called by the server when it loads the plugin, before onEnable
	public final void init(Server server, PluginDescriptionFile description, File dataFolder) {
		this.server = server;
		this.description = description;
		this.dataFolder = dataFolder;
		description.getCommands().forEach((name, settings) -> commands.put(name.toLowerCase(), new PluginCommand(String.valueOf(settings.get("usage")))));
	}

	@Override
	public String getName() {
		return description.getName();
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public Server getServer() {
		return server;
	}

	// null when plugin.yml names no such command; the name's case is ignored
	public PluginCommand getCommand(String name) {
		// Unlike Bukkit, aliases and the "plugin:name" form give null here.
		return commands.get(name.toLowerCase());
	}
}
