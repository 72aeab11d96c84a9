/*
 * Drives the Brunnen plug-in through the test server. An op's /brunnen sets a fountain at the
 * player's spot, and after that each tick spawns a falling water block there with a random
 * sideways push. A second fountain set elsewhere runs beside the first. A non-op is refused, and
 * an argument brings only the usage line.
 */
package de.Pelrovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.PluginServer;
import org.junit.Test;

public class BrunnenTest extends PluginServer {

    @Test
    public void opSetsFountainsThatSpawnWaterEveryTick() {
        load();
        assertEquals("to Steve: §aFountain set! §c(After a reload it's gone again)\n"
                + "sound to Steve: LEVEL_UP volume 100.0 pitch 100.0\n", type("op", "/brunnen"));
        Matcher block = Pattern.compile("falling block WATER data 4 at 0.0,64.0,0.0 velocity (.+),0.699999988079071,(.+)"
                + " dropItem false\n").matcher(type("tick 50"));
        int[] negative = new int[2];
        for (int n = 0; n < 50; n++) {
            assertTrue(block.find());
            for (int i = 0; i < 2; i++) {
                double v = Double.parseDouble(block.group(i + 1));
                assertTrue(Math.abs(v) <= 1 / 15.0);
                negative[i] += v < 0 ? 1 : 0;
            }
        }
        // Both sideways axes must take each sign within the 50 blocks, so a fixed sideways
        // velocity fails.
        assertTrue(negative[0] > 0 && negative[0] < 50 && negative[1] > 0 && negative[1] < 50);
        type("tp 5 70 -3", "/brunnen");
        String tick = type("tick 1");
        assertTrue(tick, tick.contains(" at 0.0,64.0,0.0 ") && tick.contains(" at 5.0,70.0,-3.0 "));
    }

    @Test
    public void nonOpIsRefusedAndArgumentsGetTheUsage() {
        load();
        assertEquals("to Steve: §cNo Permissions!\n", type("/brunnen", "tick 1"));
        assertEquals("to Steve: /brunnen\n", type("op", "/brunnen x"));
    }
}
