// Stand-in for Bukkit's plugin class.
package org.bukkit.plugin.java

import org.bukkit.Server
import org.bukkit.plugin.FileConfiguration
import org.bukkit.plugin.PluginDescriptionFile

class JavaPlugin {
	Server server
	PluginDescriptionFile description
	File dataFolder

	@Lazy FileConfiguration config = new FileConfiguration().tap {
		def file = new File(this.dataFolder, 'config.yml')
		if (file.exists()) file.withInputStream { load(it) }
	}

	void onEnable() {}

	void onDisable() {}
}
