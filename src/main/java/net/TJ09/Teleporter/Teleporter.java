/*
 * A Bukkit plugin teleports a player who right-clicks while holding the configured item onto the
 * block they are looking at. It then moves the destination upward until that block and the one
 * above it are both in the ignore set. onEnable must fill ignoreBlocks and teleBlock and look up
 * PermissionsEx before it registers the listener, because the interact handler reads those fields.
 */
package net.TJ09.Teleporter;

import java.util.HashSet;
import java.util.logging.Logger;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

import ru.tehkode.permissions.PermissionManager;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Teleporter extends JavaPlugin implements Listener {
	private static PermissionManager permissions;
	/**
	 * Type ids are stored cast to byte, so ids above 127 wrap to negatives (157 becomes -99).
	 * isLocationValid casts the same way, so lookups still match.
	 */
	public final HashSet<Byte> ignoreBlocks = new HashSet<Byte>();
	public int teleBlock = 0;

	public void onEnable() {
		getDataFolder().mkdirs();
		
		// Load config file
		getConfig().addDefault("ignoreBlocks", "0,6,8,9,10,11,27,28,37,38,39,40,50,51,55,59,63,65,66,68,69,70,72,75,76,77,78,83,90,93,94,96,104,105,106,111,115,131,132,141,142,147,148,151,157");
		getConfig().addDefault("teleBlock", 345);
		// Copying defaults lets the getString and getInt calls below see the default values when
		// the config lacks these keys.
		getConfig().options().copyDefaults(true);
		
		// Parse blocks to ignore.
		for (String s : getConfig().getString("ignoreBlocks", "0,6,8,9,10,11,27,28,37,38,39,40,50,51,55,59,63,65,66,68,69,70,72,75,76,77,78,83,90,93,94,96,104,105,106,111,115,131,132,141,142,147,148,151,157").split(",")) {
			// An entry that is not a plain number, including one with spaces, throws
			// NumberFormatException and aborts onEnable.
			ignoreBlocks.add((byte) Short.parseShort(s));
		}

		// Parse teleporter block.
		teleBlock = getConfig().getInt("teleBlock", 345);

		loadPermissions();

		this.getServer().getPluginManager().registerEvents(this, this);
		PluginDescriptionFile pdfFile = this.getDescription();
		System.out.println(pdfFile.getName() + " version " + pdfFile.getVersion() + " enabled");
	}

	public void onDisable() {
		System.out.println("Unloading " + this.getDescription().getName());
	}

	public void loadPermissions() {
		if (this.getServer().getPluginManager().isPluginEnabled("PermissionsEx")) {
			permissions = PermissionsEx.getPermissionManager();
			return;
		}

		Logger.getLogger("Minecraft").warning("PermissionsEx plugin not found.");
	}

	public static boolean hasPermissions(Player player, String node) {
		// permissions stays null when PermissionsEx was not enabled at load time, and then only
		// ops may teleport.
		return (permissions != null) ? permissions.has(player, node) : player.isOp();
	}

	/**
	 * The check is true only when both the block at loc and the block above it are in the ignore
	 * set, so a player fits there standing.
	 */
	public Boolean isLocationValid(Location loc) {
		Location check = loc.clone();
		check.setY(check.getY() + 1); // Check y and y+1

		int type1 = loc.getBlock().getTypeId();
		int type2 = check.getBlock().getTypeId();

		if (!ignoreBlocks.contains((byte) type1))
			System.out.println("Cannot teleport to " + loc.getX() + "," + loc.getY() + "," + loc.getZ() + " because it contains an invalid type: " + loc.getBlock().getType());
		if (!ignoreBlocks.contains((byte) type2))
			System.out.println("Cannot teleport to " + check.getX() + "," + check.getY() + "," + check.getZ() + " because it contains an invalid type: " + check.getBlock().getType());

		return (ignoreBlocks.contains((byte) type1) && ignoreBlocks.contains((byte) type2));
	}

	@EventHandler(priority=EventPriority.HIGHEST)
	public void onPlayerInteract(PlayerInteractEvent event) {
		Player player = event.getPlayer();

		if ((player.getItemInHand().getTypeId() == teleBlock) && (event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK)) {
			if (!hasPermissions(player, "teleporter.teleport"))
				return;

			Location start = player.getLocation();
			// Ignore just about everything.
			Block targetBlock = player.getTargetBlock(ignoreBlocks, 400);

			if (targetBlock == null) {
				System.out.println("Unable to find block. WTF.");
				return;
			}

			// Cancelling the event stops the held item's normal right-click use.
			event.setCancelled(true);

			Location dest = new Location(targetBlock.getWorld(), targetBlock.getX(), targetBlock.getY(), targetBlock.getZ(), start.getYaw(), start.getPitch());
			// Block coordinates are whole numbers, so a target at x=10 gives x=10.5, the block's
			// centre.
			dest.setX(Math.floor(dest.getX()) + 0.5); // Centre on block
			dest.setY(Math.floor(dest.getY()));
			dest.setZ(Math.floor(dest.getZ()) + 0.5);

			int maxHeight = targetBlock.getWorld().getMaxHeight();

			// Start going up until a free block is found
			while (dest.getY() < maxHeight && !isLocationValid(dest)) {
				dest.setY(dest.getY() + 1);
			}

			// The player is still teleported, to maxHeight, when no free space was found.
			if (dest.getY() == maxHeight) {
				System.out.println("No free block found");
			}

			// Finally, teleport
			player.teleport(dest);
		}
	}
}
