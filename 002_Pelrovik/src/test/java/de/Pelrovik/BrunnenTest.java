/*
 * Checks the config-driven Brunnen plug-in. Messages carry a coloured prefix, and /brunnen alone
 * shows help with a chest sound. /brunnen set sets the fountain, and /brunnen reload reads
 * config.yml again.
 */
package de.Pelrovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.bukkit.PluginServer;
import org.junit.Test;

public class BrunnenTest extends PluginServer {
    private static final String PREFIX = "to Steve: §7[§cFountain§7] ";

    @Test
    public void opGetsHelpSetsAFountainAndReloadsTheConfig() throws Exception {
        load();
        String help = type("op", "/brunnen");
        assertTrue(help.contains(PREFIX + "§b/Brunnen set §6- Set the Fountain\n")
                && help.endsWith("sound to Steve: CHEST_OPEN volume 100.0 pitch 100.0\n"));
        // An unknown argument and the console's set both print nothing, and the empty tick proves
        // neither of them set a fountain.
        assertEquals("", type("/brunnen x", "brunnen set", "tick 1"));
        assertTrue(type("/brunnen set").contains(PREFIX + "§aFountain set! §c(After a reload it's gone again)\n"));
        assertTrue(type("tick 1").startsWith("falling block WATER data 4 at 0.0,64.0,0.0 velocity "));
        // The new text can only show if reload reads the edited file anew.
        writeConfig("Brunnen", "Brunnen:\n  messages:\n    Reloadet: '&bEdited'\n");
        assertTrue(type("/brunnen reload").contains(PREFIX + "§bEdited\n"));
    }

    @Test
    public void nonOpIsRefused() {
        load();
        assertEquals("to Steve: §cNo Permissions!\nsound to Steve: BLAZE_HIT volume 100.0 pitch 100.0\n",
                type("/brunnen set", "tick 1"));
    }
}
