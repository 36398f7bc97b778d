// Stand-in for the Bukkit server and world.
package org.bukkit

import groovy.transform.TupleConstructor
import org.bukkit.block.Block
import org.bukkit.event.EventHandler
import org.bukkit.plugin.PluginDescriptionFile

@TupleConstructor
class Server {
	final File pluginsFolder
	private enabled = [], listeners = []

	Server getPluginManager() { this }

	def enablePlugin(File jarOrFolder) {
		def loader = new URLClassLoader([jarOrFolder.toURI().toURL()] as URL[], Server.classLoader)
		def description = new PluginDescriptionFile(loader.findResource('plugin.yml').openStream())
		def plugin = loader.loadClass(description.main).newInstance(server: this, description: description, dataFolder: new File(pluginsFolder, description.name))
		enabled << description.name
		plugin.onEnable()
		plugin
	}

	void disablePlugin(plugin) { plugin.onDisable() }

	boolean isPluginEnabled(String name) { name in enabled }

	void registerEvents(listener, plugin) { listeners << listener }

	void callEvent(event) {
		for (listener in listeners)
			listener.class.methods.findAll { it.isAnnotationPresent(EventHandler) && it.parameterTypes[0].isInstance(event) }*.invoke(listener, event)
	}
}

class World {
	final HashMap<String, Integer> blocks = [:]

	int getMaxHeight() { 256 }
}

enum Material { AIR, STONE }

@TupleConstructor
class Location {
	final World world
	double x, y, z
	final float yaw, pitch

	Block getBlock() { new Block(world, *[x, y, z].collect { (int) Math.floor(it) }) }

	Location clone() { new Location(world, x, y, z, yaw, pitch) }
}
