// Stand-in for the Bukkit API: the priorities the plug-ins use.
package org.bukkit.event;

public enum EventPriority {
    NORMAL
}
