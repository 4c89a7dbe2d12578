/*
 * Plugin entry point and shared state: its static fields hold the loaded files, configuration
 * values and runtime flags that every listener, command and manager reads directly. onEnable sets
 * the instance, creates or loads config.yml, blacklist.yml, playerdata.yml and bans.yml, and hooks
 * Vault and ProtocolLib if present. It then registers the four listeners and five commands and
 * upper-cases the blocked command list. Order matters: file setup uses instance, and the handlers
 * expect the files to be loaded.
 */
package me.alvirix.UltimateChatManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.milkbowl.vault.chat.Chat;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class UltimateChatManager extends JavaPlugin {
	
	// Plugin instance
	public static JavaPlugin instance = null;
	
	// Config version
	protected static int CONFIGVERSION;
	
	// configs
		// Config 
		protected static File configfile;
		/**
		 * Each File is built from the data folder in enable before its configuration is created or
		 * loaded.
		 */
		protected static FileConfiguration config;
		
		// Blacklist 
		protected static File blacklistfile;
		protected static FileConfiguration blacklist;
		
		// Playerdata 
		protected static File playerdatafile;
		protected static FileConfiguration playerdata;
		
		// Bans 
		protected static File banfile;
		protected static FileConfiguration bans;
	
	// config: toggles
		// chat
		public static boolean chatenabled;
		public static String chatformat;	
		public static String timeformat;
		
		// join
		public static boolean joinenabled;
		public static String joinmessage;
		
		// leave
		public static boolean leaveenabled;
		public static String leavemessage;
		
		// blockedcmds
		public static boolean blockedcmdsenabled;
		public static String blockedcmdsmessage;
		/**
		 * Upper-cased in onEnable so ListenerPreProcess can compare commands in upper case.
		 */
		public static List<String> blockedcmdscommands;
	
		// blacklist
		public static boolean blacklistenabled;
		/**
		 * A message whose strike score reaches this value is cancelled instead of sent.
		 */
		public static int blacklistneededstrikesformessageblock;
		public static String blacklistrecievedstrikesformessage;
		public static String blacklistmessageblocked;
		/**
		 * Given in seconds; ListenerLogin multiplies it by 1000 to compare it with millisecond
		 * timestamps.
		 */
		public static long blacklistautobanduration;
		/**
		 * The accumulated strike total at which PlayerdataManager calls BanManager.ban, if
		 * auto-ban is enabled.
		 */
		public static int blacklistautobanneededstrikesforban;
		public static String blacklistautobankickmessage;
		public static int blacklistautobanstrikesremovedonban;
		public static String blacklistautobanjoindeniedmessage;
		public static String clearglobalcleared;
		public static String clearglobalclearedby;
		public static String clearglobalhelp;
		public static String clearlocalchatcleared;
		public static String clearlocalchatclearedby;
		public static String clearlocalchatclearedother;
		public static String clearlocalchatsyntaxmessage;
		public static String broadcastmessage;
		public static String broadcastsyntaxmessage;
		public static String blockchatunblockedby;
		public static String blockchatunblocked;
		public static String blockchatblockedby;
		public static String blockchatblocked;
		public static String blockchatcurrentlyblocked;
		public static String mutechatunmuted;
		public static String mutechatmuted;
		public static String timeseconds;
		public static String timeminutes;
		public static String timehours;
		public static String timedays;
		public static String playernotfound;
		public static String nopermission;
		public static String canonlybeusedasplayer;
		
	// other needed variables
		// other
		public static Chat chat = null;
		/**
		 * Set only when Vault is present and setupChat finds a Chat provider.
		 */
		public static boolean hookedVAULT = false;
		public static boolean hookedPROTOCOLLIB = false;
		/**
		 * Null while chat is open; otherwise the sender who blocked it, whose name ListenerChat
		 * shows to blocked players.
		 */
		public static CommandSender chatblockedby = null;
		/**
		 * Read by the ProtocolLib packet filter on every outgoing chat packet; it holds Player
		 * objects, not UUIDs.
		 */
		public static List<Player> chatmuted = new ArrayList<Player>();
		public static boolean blacklistautobanenabled;
		// blacklist map (holds all words and strikes)
		public static HashMap<String, Integer> blacklistmap = new HashMap<String, Integer>();
		
	/*
	 *  When enabling plugin
	 */
	@Override
	public void onEnable() {
		// set instance
		instance = this;
		//enable plugin
		enable();
		// hook plugins
		hookDependencies();
		// register events
		PluginManager pm = Bukkit.getPluginManager();
		// Registered after enable, so handlers find playerdata and bans already loaded.
		pm.registerEvents(new ListenerChat(), this);
		pm.registerEvents(new ListenerJoinLeave(), this);
		pm.registerEvents(new ListenerPreProcess(), this);
		pm.registerEvents(new ListenerLogin(), this);
		
		// register commands
		getCommand("clearglobalchat").setExecutor(new CommandClearGlobal());
		// Each command name here must be declared in plugin.yml; getCommand returns null
		// otherwise.
		getCommand("clearlocalchat").setExecutor(new CommandClearLocal());
		getCommand("broadcast").setExecutor(new CommandBroadcast());
		getCommand("blockchat").setExecutor(new CommandBlockchat());
		getCommand("chatmute").setExecutor(new CommandMuteChat());
		
		//transform blocked commands blacklist
		for(int i = 0; i < blockedcmdscommands.size(); i++) {
			// Runs after enable and its config loading, rewriting the list in place.
			blockedcmdscommands.set(i, blockedcmdscommands.get(i).toUpperCase());
		}
	}
	
	/*
	 *  When disabling plugin
	 */
	@Override
	 public void onDisable() {
	      // Clears the static reference when the plugin is turned off.
	      instance = null;
	 }
	
	/*
	 * Hook dependencies
	 */
	private static void hookDependencies() {
	
		PluginManager pm = Bukkit.getPluginManager();
		
		// hook vault
		if(pm.getPlugin("Vault") != null) {
			// A present Vault plugin is not enough; a chat service provider must also be
			// registered.
			if (setupChat()) {
				ConsolePrinter.print("Hooked Vault!");
				hookedVAULT = true;
			}
		}
		
		// hook protocollib
		if(pm.getPlugin("ProtocolLib") != null) {
			ConsolePrinter.print("Hooked ProtocolLib!");
			hookedPROTOCOLLIB = true;
			
			// The packet listener is added only here, so chat muting works only with ProtocolLib.
			ProtocolLibHook.registerChatMuter(); // register chat muting
		}
	}
	
	/*
	 *  Enable plugin
	 */
	private static void enable() {
		// create datafolder
		if(!instance.getDataFolder().exists()) {
			// The folder must exist before any of the four files below can be created.
			instance.getDataFolder().mkdir();
		}
		
		// check if config exists
		configfile = new File(instance.getDataFolder().getPath()+File.separator+"config.yml");		
		// An existing config goes through ConfigUpdater first; either way, loadConfig runs
		// afterwards on the updated or new file.
		if(configfile.exists()) { // exists run config updater
			ConfigUpdater.update();
		} else { //not exists: create config
			ConfigManager.createConfig();
		}
		ConfigManager.loadConfig();
	
		// check if blacklist exists
		blacklistfile = new File(instance.getDataFolder().getPath()+File.separator+"blacklist.yml");		
		// Each remaining file follows one pattern: load when present, create when missing.
		if(blacklistfile.exists()) { // exists load blacklist
			BlacklistManager.loadBlacklist();
		} else { //not exists: create blacklist
			BlacklistManager.createBlacklist();
		}
		
		// check if playerdata exists
		playerdatafile = new File(instance.getDataFolder().getPath()+File.separator+"playerdata.yml");
		if(playerdatafile.exists()) { // exists load file
			PlayerdataManager.loadPlayerdata();
			} else { //not exists: create file
				PlayerdataManager.createPlayerdata();
		}
		
		// check if bans exists
		banfile = new File(instance.getDataFolder().getPath()+File.separator+"bans.yml");
		if(banfile.exists()) { // exists load file
			BanManager.loadBans();
			} else { //not exists: create file
				BanManager.createBans();
		}
	}
	
	/*
	 *  get plugin version
	 */
	public static int getVersion() {
		// Drops the dots and parses the rest, so "1.2.3" becomes 123. Any other non-digit
		// character throws NumberFormatException.
		return Integer.valueOf(instance.getDescription().getVersion().replace(".", ""));
	}
	
	/*
	 *  hook vault
	 */
	private static boolean setupChat()
	{
        // Asks the Bukkit services manager for a registered Vault Chat implementation.
        RegisteredServiceProvider<Chat> chatProvider = instance.getServer().getServicesManager().getRegistration(Chat.class);
        if (chatProvider != null) {
            chat = chatProvider.getProvider();
        }

        // chat stays null when no provider is registered, giving false.
        return (chat != null);
    }
}
