/*
 * Lets a permitted player start a water fountain at their location. The command starts a repeating
 * scheduler task that, on every run, launches a water falling block upward with a small random
 * sideways push. Launches are counted in a field, and the task cancels itself when the count
 * reaches the given limit. The command passes a very large limit.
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
	File file = new File("plugins/Brunnen", "config.yml");
	FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	private Main plugin;
	int brunnen;
	public Brunnen(Main main){
		this.plugin = main;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
		if (!(sender instanceof Player)) {
			return true;
		}
		 Player p = (Player) sender;
		
			if(args.length == 0){
				if (!p.hasPermission("Brunnen.use")) {
					p.sendMessage("§cNo Permissions");
				} else {
					startBrunnen(p.getLocation(), 2099999999);
					p.sendMessage(cfg.getString("Brunnen.messages.Fountainset").replace('&', '§'));
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 100, 100);
					}
				
				return true;
			}
		
		return false;
	}
	/**
	 * The launch counter is an instance field, so every fountain started through this executor
	 * adds to the same count.
	 */
	int i = 0;
	@SuppressWarnings("deprecation")
	public void startBrunnen(final Location loc, final int anzahl){
		brunnen = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
			@Override
			public void run() {
				FallingBlock block = loc.getWorld().spawnFallingBlock(loc, Material.WATER, (byte) 4);
				// Each horizontal component starts in the range 0 to under 1/15.
				float x = (float) (Math.random() / 15);
				float y = 0.7f;
				float z = (float) (Math.random() / 15);
				// randomly flip the horizontal direction
				if (Math.random() > 0.5) {
					// Subtracting twice the value negates it, for example 0.05 becomes -0.05.
					x -= x * 2;
				}
				if (Math.random() > 0.5) {
					z -= z * 2;
				}
				block.setVelocity(new Vector(x, y, z));
				block.setDropItem(false);
				i++;
				if (i==anzahl) {
					Bukkit.getScheduler().cancelTask(brunnen);
				}
				
				
			}
		}, 0L, 0L);
		}
}
