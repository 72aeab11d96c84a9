/*
 * Bukkit plugin that writes default chat texts into its config on enable and uses them to answer
 * /Vote and /Ts with framed chat panels and a level-up sound. It also replaces the reply for
 * commands without a help topic with a configured line, and wraps an op's /rl or /reload in two
 * broadcasts. Every configured text has its '&' color codes turned into '§' before sending. Both
 * event handlers listen to the same command preprocess event.
 */
package de.Pelrovik;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.help.HelpTopic;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener {	
	
	
	public Inventory shop;
	public Inventory inv = null;
	
	


	@Override
	public void onDisable(){
		System.out.println("[Vote] Deaktiviert");
	}
	
	
	@Override
	public void onEnable(){
		System.out.println("[Vote] Aktiviert");
		getServer().getPluginManager().registerEvents(this, this);
		// Runs after listener registration, so config keys exist before any command or event reads
		// them.
		initConfig();
		}
	
	private void initConfig() {
		// Reading the file first lets copyDefaults add only missing keys, so an admin's edited
		// texts survive each enable while saveConfig writes the merged result back.
		reloadConfig();
		getConfig().options().header("Willkommen in der Config.yml von Vote-Command");
		getConfig().addDefault("Vote.messages.msg1", "&aKlick auf die Folgenden Links.");
		getConfig().addDefault("Vote.messages.msg2", "&aTrage dein Namen ein.");
		getConfig().addDefault("Vote.messages.msg3", "&aUnd Klick auf den Knopf zum Voten.");
		getConfig().addDefault("Vote.messages.msg4", "&aUnd erhalte deine Belohnung!");
		getConfig().addDefault("Vote.messages.Voteip 1", "&cIp 1");
		getConfig().addDefault("Vote.messages.Voteip 2", "&cIp 2");
		getConfig().addDefault("Vote.messages.Voteip 3", "&cIp 3");
		getConfig().addDefault("TeamSpeak.message.TeamSpeakIP", "&cTeamSpeakIP");
		getConfig().addDefault("Reload.message.Reload", "&cACHTUNG! Der Server Reloadet!");
		getConfig().addDefault("Reload.message.hasReloaded", "&cDer Server wurde erfolgreich Reloadet!");
		getConfig().addDefault("UnknownCommand.message", "&7&l[&3&l!&7&l] &8> &cUnknown Command!");
		getConfig().options().copyDefaults(true);
		saveConfig();
		System.out.println("[Vote] Config.yml wurde erfolgreich erstellt!");
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
		// Console and other non-player senders get no output, and returning true keeps Bukkit from
		// printing a usage line.
		if (!(sender instanceof Player)) {
			return true;
		}
		Player p = (Player)sender;
			// Each command name is tested separately, and any other name falls through to the
			// shared return true.
			if(cmd.getName().equalsIgnoreCase("Vote")){
				if(args.length == 0) {
					
					p.sendMessage("§6[]§a========================================§6[]");
					// The key has a default from initConfig, so the lookup falls back to it even
					// if the key is removed from the file.
					p.sendMessage("§c1. " + (getConfig().getString("Vote.messages.msg1")).replace('&', '§'));
					p.sendMessage("§c2. " + (getConfig().getString("Vote.messages.msg2")).replace('&', '§'));
					p.sendMessage("§c3. " + (getConfig().getString("Vote.messages.msg3")).replace('&', '§'));
					p.sendMessage("§c4. " + (getConfig().getString("Vote.messages.msg4")).replace('&', '§'));
					p.sendMessage("");
					p.sendMessage("§6Vote 1: " + (getConfig().getString("Vote.messages.Voteip 1")).replace('&', '§'));
					p.sendMessage("");
					p.sendMessage("§6Vote 2: " + (getConfig().getString("Vote.messages.Voteip 2")).replace('&', '§'));
					p.sendMessage("");
					p.sendMessage("§6Vote 3: " + (getConfig().getString("Vote.messages.Voteip 3")).replace('&', '§'));
					p.sendMessage("");
					p.sendMessage("§6[]§a========================================§6[]");
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 100, 100);
					
			} else {
				// Any arguments at all, for example "/Vote 1", show this usage hint instead of the
				// panel.
				p.sendMessage("§c[German] §4Verwendung: §a/Vote");
				p.sendMessage("§c[English] §4Use: §a/Vote");
				}
			}
			if(cmd.getName().equalsIgnoreCase("Ts")) {
				p.sendMessage("");
				p.sendMessage("");
				p.sendMessage("");
				p.sendMessage("");
				p.sendMessage("");
				p.sendMessage("");
				p.sendMessage("§6[]§a========================================§6[]");
				p.sendMessage("");
				p.sendMessage("");	
				p.sendMessage("§6TeamSpeak 3 : " + (getConfig().getString("TeamSpeak.message.TeamSpeakIP")).replace('&', '§'));
				p.sendMessage("");
				p.sendMessage("");
				p.sendMessage("§6[]§a========================================§6[]");
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 100, 100);
			}
		return true;
	} 
	@EventHandler(priority = EventPriority.NORMAL)
	public void onUnknown(PlayerCommandPreprocessEvent event){
		// Events another handler already cancelled are left alone.
		if(!event.isCancelled()){
			Player p = event.getPlayer();
			String message = event.getMessage();
			// Keeps only the first word with its slash, for example "/vote 2" becomes "/vote",
			// which is the form used for the help map lookup.
			message = message.split(" ")[0];
			HelpTopic topic = Bukkit.getServer().getHelpMap().getHelpTopic(message);
			if (topic == null){
				p.sendMessage((getConfig().getString("UnknownCommand.message").replace('&', '§')));
				// Cancelling stops normal dispatch, so the server's own unknown command reply is
				// not sent as well.
				event.setCancelled(true);
				
			}
		}
	}
	
	@EventHandler
    public void Reload(PlayerCommandPreprocessEvent event)
    {
    	Player p = event.getPlayer();
    	String command = event.getMessage();
    	// The whole message must match, so "/reload confirm" or a non-op's "/rl" passes through
    	// untouched; cancelled state is not checked, so this runs even if onUnknown cancelled it.
    	if ((command.equalsIgnoreCase("/rl") || (command.equalsIgnoreCase("/reload"))) && p.isOp())
    	  {
    	    event.setCancelled(true);
    	    Bukkit.broadcastMessage(getConfig().getString("Reload.message.Reload").replace('&', '§'));
    	    Bukkit.reload();
    	    // Sent only after the reload call returns.
    	    Bukkit.broadcastMessage(getConfig().getString("Reload.message.hasReloaded").replace('&', '§'));
    	  }
    }
	
	}
