// Stand-in for Bukkit's plugin.yml and config.yml.
package org.bukkit.plugin

class FileConfiguration extends Properties {
	void addDefault(String key, value) { putIfAbsent(key, value as String) }

	FileConfiguration options() { this }

	void copyDefaults(boolean copy) {}

	String getString(String key, String fallback) { getProperty(key, fallback) }

	int getInt(String key, int fallback) { getProperty(key, fallback as String) as int }
}

class PluginDescriptionFile extends FileConfiguration {
	PluginDescriptionFile(InputStream stream) { stream.withStream { load(it) } }

	String getName() { getProperty('name') }

	String getVersion() { getProperty('version') }

	String getMain() { getProperty('main') }
}
