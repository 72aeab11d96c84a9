// Stand-in for the Bukkit API: a topic "/name" for each command the server knows.
package org.bukkit.help;

public interface HelpMap {
    HelpTopic getHelpTopic(String name);
}
