// Stand-in for Bukkit's event marks.
package org.bukkit.event

import java.lang.annotation.Retention
import java.lang.annotation.RetentionPolicy

interface Listener {}

enum EventPriority { HIGHEST }

@Retention(RetentionPolicy.RUNTIME)
@interface EventHandler { EventPriority priority() }
