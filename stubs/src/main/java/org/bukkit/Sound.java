// Stand-in for the Bukkit API (1.8 names): the sounds the plug-ins play.
package org.bukkit;

public enum Sound {
    LEVEL_UP, BLAZE_HIT, CHEST_OPEN
}
