// The host's part of a stand-in server run.
package example

import org.bukkit.Location
import org.bukkit.Material
import org.bukkit.Server
import org.bukkit.World
import org.bukkit.entity.ItemStack
import org.bukkit.entity.Player
import org.bukkit.event.block.Action
import org.bukkit.event.player.PlayerInteractEvent

def server = new Server(new File('plugins'))
def plugins = args.collect { server.enablePlugin(new File(it)) }
click(server, 345, true, 'teleporter.teleport').player.location.with { println "Player at $x,$y,$z" }
plugins.each { server.disablePlugin(it) }

static PlayerInteractEvent click(Server server, int item, boolean op, String... nodes) {
	def world = new World()
	(64..66).each { world.blocks["5,$it,0".toString()] = Material.STONE.ordinal() }
	new PlayerInteractEvent(new Player(new Location(world, 0.5, 64, 0.5, -90, 0), new ItemStack(item), op, nodes.toList()), Action.RIGHT_CLICK_AIR).tap { server.callEvent(it) }
}
