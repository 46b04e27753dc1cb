/*
 * Handles the chat-clear command for players: with no argument it floods every online player's
 * chat with 200 blank lines and announces the clear, and with one player name it floods only that
 * player's chat and confirms to both. Two permission checks gate the paths, the second needed only
 * for clearing someone else.
 */
package me.quaredor.simplehub.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class chatclear implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // Only a player has a chat to clear. The console and any other sender are turned away
        // before the cast to Player below.
        if(!(sender instanceof Player)) {
            System.out.println("You cannot clear the console!");
            return true;
        }

        Player p = (Player)sender;

        if(p.hasPermission("simplehub.clearchat")) {
            if(args.length == 0) {
                // Pushing 200 lines of a single space to all online players scrolls earlier
                // messages out of the visible chat window before the notice is sent.
                for (int i = 0; i != 200; i++) {
                    Bukkit.broadcastMessage(" ");
                }
                Bukkit.broadcastMessage("§eSimpleHub >> §8The Chat has been cleared");
                return true;
            } else if(args.length == 1) {
                // Holding only the base permission is enough for a global clear but not for
                // clearing one named player.
                if(p.hasPermission("simplehub.clearchat.other")) {
                    try {
                        Player otherPlayer = Bukkit.getPlayer(args[0]);
                        for (int i = 0; i != 200; i++) {
                            // Unlike the global path, these blank lines go only to the named
                            // player, so other players' chats stay untouched.
                            otherPlayer.sendMessage("");
                        }
                        otherPlayer.sendMessage("§eSimpleHub >> §8Your own Chat has been §acleared!");
                        p.sendMessage("§eSimpleHub >> §8You cleared the Chat of §a" + otherPlayer.getName());
                        return true;

                    }
                    // getPlayer returns null when the named player is not online
                    catch (NullPointerException e) {
                        p.sendMessage("§eSimpleHub >> §cThis Player is offline: §8" + args[0]);
                    }

                } else {
                    p.sendMessage("§eSimpleHub >> §cYou don't have the right Permission!");
                    return true;
                }
            } else {
                p.sendMessage("§eSimpleHub >> §8 Please use §f/cc §8or §f/cc [Spieler]§8!");
            }
        } else {
            p.sendMessage("§eSimpleHub >> §cYou don't have the right Permission!");
            return true;
        }

        // Reached after a wrong argument count or an offline name; returning false makes Bukkit
        // also show the command's usage text.
        return false;
    }
}
