// Stand-in for the PermissionsEx plugin.
package ru.tehkode.permissions.bukkit

import org.bukkit.plugin.java.JavaPlugin
import ru.tehkode.permissions.PermissionManager

class PermissionsEx extends JavaPlugin {
	static PermissionManager permissionManager

	void onEnable() { permissionManager = new PermissionManager() }
}
