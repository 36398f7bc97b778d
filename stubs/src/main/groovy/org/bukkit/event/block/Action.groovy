// Stand-in for Bukkit's click kinds.
package org.bukkit.event.block

enum Action { RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK }
