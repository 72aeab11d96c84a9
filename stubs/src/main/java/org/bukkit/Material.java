// Stand-in for the Bukkit API: the materials the plug-ins use.
package org.bukkit;

public enum Material {
    WATER
}
