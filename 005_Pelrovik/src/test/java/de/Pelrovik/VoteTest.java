/*
 * Checks the Vote plug-in: enabling keeps an edited address and adds the missing ones under its
 * header, and /vote lists steps and addresses while the console's vote prints nothing.
 */
package de.Pelrovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.PluginServer;
import org.junit.Test;

public class VoteTest extends PluginServer {

    @Test
    public void enablingWritesTheDefaultsAndKeepsEditedValues() throws Exception {
        Path config = writeConfig("Vote", "Vote:\n  messages:\n    Voteip 2: vote.example\n");
        load();
        // The edited key stays first and the missing defaults follow it, and exact equality also
        // shows that no other keys are written.
        assertEquals("# Willkommen in der Config.yml von Vote/TeamSpeak\nVote:\n  messages:\n    Voteip 2: vote.example\n"
                + "    Voteip 1: ip 1\n    Voteip 3: Ip 3\n", Files.readString(config));
    }

    @Test
    public void voteShowsTheStepsAndAddresses() {
        load();
        String vote = type("/vote");
        assertTrue(vote.contains("to Steve: §c4. §aUnd erhalte deine Belohnung!\n")
                && vote.contains("to Steve: §6Vote 1: §cip 1\n") && vote.contains("to Steve: §6Vote 3: §cIp 3\n")
                && vote.endsWith("sound to Steve: LEVEL_UP volume 100.0 pitch 100.0\n"));
        assertEquals("", type("vote"));
    }
}
