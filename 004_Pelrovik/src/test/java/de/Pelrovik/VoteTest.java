/*
 * Checks the Vote plug-in. Enabling merges its defaults under a header into config.yml without
 * overwriting edited values, and /vote and /ts print steps and addresses. A typed command no
 * plug-in knows gets the plug-in's own reply. An op's /reload or /rl broadcasts around a server
 * reload.
 */
package de.Pelrovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.PluginServer;
import org.junit.Test;

public class VoteTest extends PluginServer {
    private final Path config = Path.of("plugins/Vote/config.yml");

    @Test
    public void enablingAddsTheDefaultsAndKeepsEditedValuesThatTsShows() throws Exception {
        writeConfig("Vote", "TeamSpeak:\n  message:\n    TeamSpeakIP: ts.example\n");
        load();
        String written = Files.readString(config);
        assertTrue(written.startsWith("# Willkommen in der Config.yml von Vote-Command\nTeamSpeak:\n  message:\n"
                + "    TeamSpeakIP: ts.example\nVote:\n  messages:\n    msg1: '&aKlick auf die Folgenden Links.'\n"));
        // Counts only indented lines with a value after the colon, so section lines such as '
        // messages:' are left out and exactly eleven values must be written.
        assertEquals(11, written.lines().filter(line -> line.matches(" +\\S.*: .+")).count());
        assertTrue(type("/ts").contains("to Steve: §6TeamSpeak 3 : ts.example\n"));
    }

    @Test
    public void voteShowsTheStepsAndAddressesOrTheUsage() {
        load();
        String vote = type("/vote");
        assertTrue(vote.contains("to Steve: §c4. §aUnd erhalte deine Belohnung!\n")
                && vote.contains("to Steve: §6Vote 3: §cIp 3\n")
                && vote.endsWith("sound to Steve: LEVEL_UP volume 100.0 pitch 100.0\n"));
        assertEquals("to Steve: §c[German] §4Verwendung: §a/Vote\nto Steve: §c[English] §4Use: §a/Vote\n",
                type("/Vote x"));
        assertEquals("", type("vote", "ts"));
    }

    @Test
    public void unknownCommandsGoNoFurther() {
        load();
        // The plug-in's line is the whole output, so the command must be cancelled before the
        // server would add its own unknown-command reply.
        assertEquals("to Steve: §7§l[§3§l!§7§l] §8> §cUnknown Command!\n", type("/foo"));
    }

    @Test
    public void opReloadsWithBroadcastsAndOthersAreRefused() throws Exception {
        load();
        assertEquals("to Steve: §cI'm sorry, but you do not have permission to perform this command.\n", type("/rl"));
        // With the file deleted, its return after /reload proves the plug-in was enabled again and
        // wrote its defaults anew.
        Files.delete(config);
        assertEquals("to Steve: §cACHTUNG! Der Server Reloadet!\nto Steve: §cDer Server wurde erfolgreich Reloadet!\n",
                type("op", "/reload"));
        assertTrue(Files.exists(config));
        assertTrue(type("/vote").contains("§6Vote 1: §cIp 1"));
    }
}
