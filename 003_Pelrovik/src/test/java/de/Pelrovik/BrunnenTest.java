/*
 * Checks the Brunnen plug-in whose set message comes from config.yml: the default text, an owner's
 * edit read at startup, and the refusal, usage and console cases.
 */
package de.Pelrovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.bukkit.PluginServer;
import org.junit.Test;

public class BrunnenTest extends PluginServer {

    @Test
    public void opSetsAFountainWithTheConfiguredText() {
        load();
        assertEquals("to Steve: §aFountain set! §c(After a reload it's gone again)\n"
                + "sound to Steve: LEVEL_UP volume 100.0 pitch 100.0\n", type("op", "/brunnen"));
        assertTrue(type("tick 1").startsWith("falling block WATER data 4 at 0.0,64.0,0.0 velocity "));
    }

    @Test
    public void editedTextSurvivesARestart() throws Exception {
        // Written before load, so the edit is already there when the plug-in enables and reads its
        // config.
        writeConfig("Brunnen", "Brunnen:\n  messages:\n    Fountainset: '&bMine'\n");
        load();
        assertTrue(type("op", "/brunnen").startsWith("to Steve: §bMine\n"));
    }

    @Test
    public void nonOpIsRefusedAndArgumentsGetTheUsage() {
        load();
        assertEquals("to Steve: §cNo Permissions\n", type("/brunnen", "tick 1"));
        assertEquals("to Steve: /brunnen\n", type("op", "/brunnen x"));
        // The console's brunnen prints nothing and sets no fountain, as the empty tick shows.
        assertEquals("", type("brunnen", "tick 1"));
    }
}
