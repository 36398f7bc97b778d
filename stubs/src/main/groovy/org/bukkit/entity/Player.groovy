// Stand-in for Bukkit's player.
package org.bukkit.entity

import groovy.transform.TupleConstructor
import org.bukkit.Location
import org.bukkit.block.Block

@TupleConstructor
class Player {
	Location location
	final ItemStack itemInHand
	final boolean op
	final List<String> permissions = []

	boolean hasPermission(String node) { node in permissions }

	void teleport(Location to) { location = to }

	Block getTargetBlock(Set<Byte> transparent, int maxDistance) {
		double yaw = Math.toRadians(location.yaw), pitch = Math.toRadians(location.pitch)
		def eye = location.clone()
		eye.y += 1.62
		for (int step = 0; step < maxDistance * 10 && transparent.contains(eye.block.typeId as byte); step++) {
			eye.x -= Math.sin(yaw) * Math.cos(pitch) / 10
			eye.y -= Math.sin(pitch) / 10
			eye.z += Math.cos(yaw) * Math.cos(pitch) / 10
		}
		eye.block
	}
}

@TupleConstructor
class ItemStack {
	final int typeId
}
