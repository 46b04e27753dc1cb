// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class Bukkit {
    static final Map<String, Player> players = new LinkedHashMap<>();
    static final Map<String, World> worlds = new HashMap<>();
    static final CommandSender console = message -> System.out.println(message);

    /**
     * Returns nothing here, unlike Bukkit, whose broadcastMessage returns how many received the
     * message.
     */
    public static void broadcastMessage(String message) {
        for (Player player : players.values()) {
            player.sendMessage(message);
        }
        console.sendMessage(message);
    }

    public static Player getPlayer(String name) {
        return players.get(name);
    }

    public static World getWorld(String name) {
        return worlds.get(name);
    }
}
