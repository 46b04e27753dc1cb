/*
 * Runs the plug-in end to end through Server.main: each test feeds input lines, captures standard
 * output and checks the exact text of startup and shutdown, permission refusals, hub teleports and
 * chat clearing. Every run call is a full start-to-stop with players and worlds reset, while
 * config.yml on disk carries over between calls.
 */
package me.quaredor.simplehub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import org.bukkit.Server;
import org.junit.Test;

/** Runs the stand-in server in target/ with plugin.yml and the plug-in, as a user would. */
public class SimpleHubTest {
    private static final String START = "SimpleHub >> Succesfully startet the Plugin!\n";
    private static final String STOP = "SimpleHub >> Succesfully stoppet the Plugin!\n";
    /**
     * Appended to a join line, these words become permissions, since every word after the pitch is
     * taken as one.
     */
    private static final String ALL = " simplehub.clearchat simplehub.clearchat.other";

    private static String run(String... lines) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // No trailing newline is needed, because end of input stops the server just as a stop line
        // does.
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes("UTF-8")));
        System.setOut(new PrintStream(bytes, true, "UTF-8"));
        Server.main(null);
        System.setOut(out);
        return bytes.toString("UTF-8");
    }

    private static int count(String text, String line) {
        // Counts lines exactly equal to line from how much removing them shortens text: two "[Bo]
        // " lines (6 characters plus a newline) remove 14 characters, and 14 / 7 gives 2.
        return (text.length() - text.replace(line + "\n", "").length()) / (line.length() + 1);
    }

    @Test
    public void enablesAndDisables() throws Exception {
        assertEquals(START + STOP, run());
    }

    @Test
    public void sethubOutlivesRestartAndHubLobbyLeaveLandThere() throws Exception {
        File config = new File("plugins/SimpleHub/config.yml");
        // Starting without a saved hub lets the refused /sethub be checked not to create the file.
        config.delete();
        assertEquals(START + "[Bo] §eSimpleHub >> §cYou don't have Permission!\n" + STOP,
                run("join Bo world 5 5 5 0 0", "Bo /sethub"));
        assertFalse(config.exists());
        assertTrue(run("join Al world 10.7 64.2 -0.3 90 15 simplehub.sethub", "Al /sethub")
                .contains("[Al] §eSimpelHub >> §8You succesfully set the lobby"));
        // Al's spot is floored to block coordinates, so 10.7, 64.2 and -0.3 become 10, 64 and -1,
        // while yaw and pitch are kept.
        String hub = "world 10.0 64.0 -1.0 90.0 15.0\n";
        for (String label : new String[] {"hub", "LOBBY", "leave"}) {
            // Bo, without simplehub.hub, stays and gets nothing.
            String out = run("join Al nether 1 2 3 0 0 simplehub.hub", "Al /" + label, "join Bo nether 0 0 0 0 0", "Bo /" + label);
            // Each run restarts, so the hub must come back from config.yml, and ending on these
            // lines shows that Bo's attempt printed nothing.
            assertTrue(out.endsWith("teleported to " + hub + "effect ENDER_SIGNAL at " + hub + "sound ENDERMAN_TELEPORT at " + hub + STOP));
        }
    }

    @Test
    public void simplehubShowsInfo() throws Exception {
        String out = run("join Al world 0 0 0 0 0", "Al /simplehub", "console /simplehub");
        assertTrue(out.contains("[Al] §8§lLicense §r§8: §7All rights reserved to Pelmark"));
        assertTrue(out.endsWith("\n§eSimpleHub >> §cOnly players can use this command!\n" + STOP));
    }

    @Test
    public void ccClearsEveryChatOrOnePlayers() throws Exception {
        String al = "join Al world 0 0 0 0 0" + ALL;
        String out = run(al, "join Bo world 0 0 0 0 0", "Al /cc");
        assertEquals(200, count(out, "[Bo]  "));
        assertEquals(200, count(out, "[Al]  "));
        // Broadcasts reach players in join order and then the console, so the tail is Bo's copy
        // followed by the unprefixed console copy.
        assertTrue(out.endsWith("[Bo] §eSimpleHub >> §8The Chat has been cleared\n§eSimpleHub >> §8The Chat has been cleared\n" + STOP));
        out = run(al, "join Bo world 0 0 0 0 0", "Al /cc Bo");
        assertEquals(200, count(out, "[Bo] "));
        assertEquals(0, count(out, "[Al] "));
        assertTrue(out.endsWith("[Bo] §eSimpleHub >> §8Your own Chat has been §acleared!\n"
                + "[Al] §eSimpleHub >> §8You cleared the Chat of §aBo\n" + STOP));
    }

    @Test
    public void ccRefusals() throws Exception {
        String out = run("join Al world 0 0 0 0 0" + ALL, "join Cy world 0 0 0 0 0 simplehub.clearchat",
                "join Di world 0 0 0 0 0", "Al /cc Nobody", "Al /cc Bo Cy", "Cy /cc Al", "Di /cc", "console /cc");
        // Two arguments give the usage text, and the console's refusal has no prefix because the
        // console prints messages as they are.
        assertEquals(START
                + "[Al] §eSimpleHub >> §cThis Player is offline: §8Nobody\n"
                + "[Al] §eSimpleHub >> §8 Please use §f/cc §8or §f/cc [Spieler]§8!\n"
                + "[Cy] §eSimpleHub >> §cYou don't have the right Permission!\n"
                + "[Di] §eSimpleHub >> §cYou don't have the right Permission!\n"
                + "You cannot clear the console!\n" + STOP, out);
    }
}
