// Stand-in for Bukkit's block.
package org.bukkit.block

import groovy.transform.TupleConstructor
import org.bukkit.Material
import org.bukkit.World

@TupleConstructor
class Block {
	final World world
	final int x, y, z

	int getTypeId() { world.blocks["$x,$y,$z".toString()] ?: 0 }

	Material getType() { Material.values()[typeId] }
}
