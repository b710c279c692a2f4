// Stand-in of the Bukkit API: a class whose @EventHandler methods hear events.
package org.bukkit.event;

public interface Listener {
}
