/*
 * Handles the /Brunnen command for players with the Brunnen.use permission and runs a fountain of
 * falling water blocks. With no arguments it prints a help box; "reload" rereads the YAML config
 * into cfg, and "set" starts a fountain at the player's position, each reporting a config message.
 * The fountain is a repeating sync task that launches one block per run, counts runs in the field
 * i, and cancels itself through the task id stored in brunnen once the count reaches the requested
 * total.
 */
package de.Pelrovik;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class Brunnen implements CommandExecutor{
String prefix = "§7[§cFountain§7] ";

File file = new File("plugins/Brunnen", "config.yml");
/**
 * Loaded once when the object is built, so edits to the file only take effect after the reload
 * subcommand replaces cfg.
 */
FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	private Main plugin;
	public Brunnen(Main main) {
		plugin = main;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
		// Only players may run this.
		if (!(sender instanceof Player)) {
			return true;
		}
		Player player = (Player)sender;
		// Without the permission, only the refusal message and sound are sent, and control reaches
		// the final return true.
		if(!player.hasPermission("Brunnen.use")){
			player.sendMessage("§cNo Permissions!");
			player.playSound(player.getLocation(), Sound.BLAZE_HIT, 100, 100);
		}else{
			
		if(args.length == 0){
			player.sendMessage("");
			player.sendMessage("");
			player.sendMessage("");
			player.sendMessage("");
			player.sendMessage(prefix + "§7§l[]§7--------------------------------§7§l[]");
			player.sendMessage(prefix + "§b/Brunnen §6- Main Info");
			player.sendMessage(prefix + "§b/Brunnen set §6- Set the Fountain");
			player.sendMessage(prefix + "§b/Brunnen reload §6- Reload the Plugin");
			player.sendMessage(prefix + "§7§l[]§7--------------------------------§7§l[]");
			player.sendMessage("");
			player.sendMessage("");
			player.sendMessage("");
			player.sendMessage("");
			player.playSound(player.getLocation(), Sound.CHEST_OPEN, 100, 100);
		
		}else if(args.length >= 1){
			
			if(args[0].equalsIgnoreCase("reload")){
			cfg = YamlConfiguration.loadConfiguration(file);
			
			
			player.sendMessage("");
			player.sendMessage("");
			player.sendMessage("");
			player.sendMessage("");
			// The config text marks colors with &; swapping it for § turns it into in-game color
			// codes.
			player.sendMessage(prefix + cfg.getString("Brunnen.messages.Reloadet").replace('&', '§'));
			player.sendMessage("");
			player.sendMessage("");
			player.sendMessage("");
			player.sendMessage("");
			player.playSound(player.getLocation(), Sound.LEVEL_UP, 100, 100);
			return true;
			
		}
			
		if(args[0].equalsIgnoreCase("set")){
			
		// The task keeps this location, so the fountain stays where the player stood when the
		// command ran.
		Location loc = player.getLocation();
		// 2099999999 blocks at one per tick (20 per second) run about 105 million seconds, roughly
		// 3.3 years.
		this.startBrunnen(loc, 2099999999);
			
			player.sendMessage("");
			player.sendMessage("");
			player.sendMessage("");
			player.sendMessage("");
			player.sendMessage(prefix + cfg.getString("Brunnen.messages.Fountainset").replace('&', '§'));
			player.sendMessage("");
			player.sendMessage("");
			player.sendMessage("");
			player.sendMessage("");
			player.playSound(player.getLocation(), Sound.LEVEL_UP, 100, 100);
			return true;
		}
		}
}
		
		return true; 
		
}
	
/**
 * Holds the scheduler id of the latest fountain task so that task can cancel itself.
 */
int brunnen;
/**
 * Counts launched blocks across every fountain started from this object; nothing here resets it.
 */
int i = 0;

	// Spawns one falling water block per tick at loc until anzahl blocks have been spawned
	public void startBrunnen(Location loc, int anzahl) {
	brunnen = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
        @Override
        public void run() {
                    FallingBlock block = loc.getWorld().spawnFallingBlock(loc, Material.WATER, (byte) 4);
                    
                    	// Each horizontal component starts in [0, 1/15) while the upward speed is
                    	// fixed, so the water rises with a small random spread.
                    	float x = (float) (Math.random() / 15);
                        float y = 0.7f;
                        float z = (float) (Math.random() / 15);

                        // x - 2x equals -x, so each axis flips sign half the time; for example,
                        // 0.04 becomes 0.04 - 0.08 = -0.04.
                        if (Math.random() > 0.5) x = x - x * 2.0f;
                        if (Math.random() > 0.5) z = z - z * 2.0f;

                        block.setVelocity(new Vector(x, y, z));
                        block.setDropItem(false);
        			i++;
        		// With anzahl 3, the task cancels right after the third block.
        		if(i==anzahl) Bukkit.getScheduler().cancelTask(brunnen);
        }
	}, 0l, 0l);


}

}
