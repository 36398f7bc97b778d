// Stand-in for Bukkit's click event.
package org.bukkit.event.player

import groovy.transform.TupleConstructor
import org.bukkit.entity.Player
import org.bukkit.event.block.Action

@TupleConstructor
class PlayerInteractEvent {
	final Player player
	final Action action
	boolean cancelled
}
