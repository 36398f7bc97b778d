// Stand-in for PermissionsEx's manager.
package ru.tehkode.permissions

import org.bukkit.entity.Player

class PermissionManager {
	boolean has(Player player, String node) { player.hasPermission(node) }
}
