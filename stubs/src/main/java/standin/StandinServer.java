// Stand-in server (stubs/ replaces the Minecraft server, Vault and ProtocolLib): loads one plugin jar, plays the host's
// part for it, and reads console lines from standard input (see the README).
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;

import net.milkbowl.vault.chat.Chat;

/**
 * Loads the plugin jar named by the first argument, then turns each standard-input line into a
 * join, quit, chat, permission, prefix or suffix change, or a console command, firing the plugin's
 * events and running its queued tasks after each line, until "stop" or end of input disables the
 * plugin.
 */
public class StandinServer implements Server {

	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ServicesManager servicesManager = new ServicesManager();
	private final Chat chat = new Chat();
	// lower-case name to player
	private final Map<String, OnlinePlayer> online = new LinkedHashMap<String, OnlinePlayer>();
	private final Map<String, Set<String>> permissions = new HashMap<String, Set<String>>();
	private JavaPlugin plugin;

	// the console holds every permission
	private final CommandSender console = new CommandSender() {
		public String getName() {
			return "CONSOLE";
		}

		public void sendMessage(String message) {
			System.out.println("[console] " + message);
		}

		public boolean hasPermission(String name) {
			return true;
		}
	};

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		StandinServer server = new StandinServer();
		server.load(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			try {
				server.run(line.trim());
				server.scheduler.runPending();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
		server.pluginManager.disablePlugin(server.plugin);
	}

	// Vault and ProtocolLib are present; the plugin's folder is plugins/<name>/
	private void load(File jar) throws Exception {
		Bukkit.setServer(this);
		servicesManager.register(Chat.class, chat);
		pluginManager.addPlugin(() -> "Vault");
		pluginManager.addPlugin(() -> "ProtocolLib");
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
		PluginDescriptionFile description;
		try (InputStream yml = loader.findResource("plugin.yml").openStream()) {
			description = new PluginDescriptionFile(yml);
		}
		plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		File plugins = new File("plugins");
		plugins.mkdir();
		plugin.init(this, description, new File(plugins, description.getName()));
		pluginManager.addPlugin(plugin);
		pluginManager.enablePlugin(plugin);
	}

	private void run(String line) {
		String[] words = line.split(" ", 3);
		String text = words.length > 2 ? words[2] : "";
		switch (words[0]) {
		case "join" -> join(words[1]);
		case "quit" -> leave(online(words[1]));
		case "chat" -> chat(online(words[1]), text);
		case "perm" -> permissions.computeIfAbsent(words[1].toLowerCase(), name -> new HashSet<String>()).add(text);
		case "prefix" -> chat.setPlayerPrefix(words[1], text);
		case "suffix" -> chat.setPlayerSuffix(words[1], text);
		default -> {
			if (!line.isEmpty()) {
				dispatch(console, line);
			}
		}
		}
	}

	private OnlinePlayer online(String name) {
		OnlinePlayer player = online.get(name.toLowerCase());
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	private void join(String name) {
		OnlinePlayer player = new OnlinePlayer(name);
		PlayerLoginEvent login = pluginManager.callEvent(new PlayerLoginEvent(player));
		if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
			System.out.println("[" + name + "] login refused: " + login.getKickMessage());
			return;
		}
		online.put(name.toLowerCase(), player);
		broadcast(pluginManager.callEvent(new PlayerJoinEvent(player, "\u00A7e" + name + " joined the game")).getJoinMessage());
	}

	private void leave(OnlinePlayer player) {
		online.remove(player.name.toLowerCase());
		broadcast(pluginManager.callEvent(new PlayerQuitEvent(player, "\u00A7e" + player.name + " left the game")).getQuitMessage());
	}

	// a "/..." line is a command; else every online player gets the formatted line unless the event was cancelled
	private void chat(OnlinePlayer player, String text) {
		if (text.startsWith("/")) {
			PlayerCommandPreprocessEvent event = pluginManager.callEvent(new PlayerCommandPreprocessEvent(player, text));
			if (!event.isCancelled()) {
				dispatch(player, event.getMessage().substring(1));
			}
			return;
		}
		// Bukkit fires this event off the main thread, but here it runs synchronously on the
		// thread reading input.
		AsyncPlayerChatEvent event = pluginManager.callEvent(new AsyncPlayerChatEvent(player, text));
		if (!event.isCancelled()) {
			broadcast(String.format(event.getFormat(), player.getDisplayName(), event.getMessage()));
		}
	}

	private void dispatch(CommandSender sender, String line) {
		String[] words = line.split(" ");
		// Only the loaded plugin's commands exist here, unlike a real server, which also has
		// built-in ones such as /help.
		PluginCommand command = plugin.getCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	private void broadcast(String message) {
		if (message != null) {
			for (Player player : new ArrayList<Player>(online.values())) {
				player.sendMessage(message);
			}
		}
	}

	@Override
	public PluginManager getPluginManager() {
		return pluginManager;
	}

	@Override
	public Collection<? extends Player> getOnlinePlayers() {
		return new ArrayList<Player>(online.values());
	}

	@Override
	public Player getPlayer(String name) {
		// Only an exact name matches here, ignoring case, while Bukkit's getPlayer also accepts a
		// unique name prefix.
		return online.get(name.toLowerCase());
	}

	@Override
	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	@Override
	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	// an offline-mode player: the UUID follows from the name
	private class OnlinePlayer implements Player {

		private final String name;
		private final UUID uuid;

		OnlinePlayer(String name) {
			this.name = name;
			uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		}

		public String getName() {
			return name;
		}

		public String getDisplayName() {
			return name;
		}

		public UUID getUniqueId() {
			return uuid;
		}

		// every line travels as a chat packet, which a packet listener may cancel
		public void sendMessage(String message) {
			if (ProtocolLibrary.getProtocolManager().send(this, PacketType.Play.Server.CHAT)) {
				System.out.println("[" + name + "] " + message);
			}
		}

		public boolean hasPermission(String node) {
			// Only nodes added with "perm" count here, unlike Bukkit, where permission defaults
			// from plugin.yml also apply.
			return permissions.getOrDefault(name.toLowerCase(), Set.of()).contains(node);
		}

		public void kickPlayer(String message) {
			if (online.get(name.toLowerCase()) == this) {
				System.out.println("[" + name + "] kicked: " + message);
				// Unlike Bukkit, no PlayerKickEvent is fired; the player simply leaves with a quit
				// event.
				leave(this);
			}
		}
	}
}
