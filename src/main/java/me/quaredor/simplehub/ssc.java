/*
 * Runs a Bukkit plugin that stores one hub location in the plugin config and teleports players
 * there. onEnable hands the "cc" command to a separate chatclear executor, and the other commands
 * reach onCommand, which branches on the command name. The sethub branch writes the Hub.* keys and
 * the hub, lobby and leave branches read them back, so those keys are the only state the branches
 * share. Teleporting gives the intended spot only after sethub has run at least once.
 */
package me.quaredor.simplehub;

import me.quaredor.simplehub.commands.chatclear;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Being a JavaPlugin, this class receives onCommand for its commands that have no executor of
 * their own.
 */
public class ssc extends JavaPlugin {

    @Override
    public void onEnable() {

        // "cc" must be declared as a command of this plugin, or getCommand returns null and this
        // line throws during enable.
        this.getCommand("cc").setExecutor(new chatclear());

        System.out.println("SimpleHub >> Succesfully startet the Plugin!");
    }

    @Override
    public void onDisable() {

        System.out.println("SimpleHub >> Succesfully stoppet the Plugin!");
    }

    public boolean onCommand(CommandSender sender, Command cmd, String cmdlabel, String[] args) {
        // Every command here acts on a player, so the console is turned away before the cast.
        if(!(sender instanceof Player)) {
            sender.sendMessage("§eSimpleHub >> §cOnly players can use this command!");
            return true;
        }
        Player p = (Player)sender;


        if(cmd.getName().equalsIgnoreCase("sethub")) {
            if (p.hasPermission("simplehub.sethub")) {
                // Block coordinates are floored, so a player standing at X = -3.7 stores -4.
                this.getConfig().set("Hub.X", p.getLocation().getBlockX());
                this.getConfig().set("Hub.Y", p.getLocation().getBlockY());
                this.getConfig().set("Hub.Z", p.getLocation().getBlockZ());
                // The teleport branches look this name up with Bukkit.getWorld, so both sides
                // must agree on the stored type.
                this.getConfig().set("Hub.World", p.getWorld().getName());
                this.getConfig().set("Hub.Yaw", p.getLocation().getYaw());
                this.getConfig().set("Hub.Pitch", p.getLocation().getPitch());
                // Without saving, only the in-memory config changes and the hub is lost on
                // restart.
                this.saveConfig();
                p.sendMessage("§eSimpelHub >> §8You succesfully set the lobby");
            } else {
                p.sendMessage("§eSimpleHub >> §cYou don't have Permission!");
            }
            return true;
        }
        if(cmd.getName().equalsIgnoreCase("hub")) {
            if (p.hasPermission("simplehub.hub")) {
                // getInt yields 0 for a missing key, so before any sethub the coordinates read as
                // 0, 0, 0.
                int x = this.getConfig().getInt("Hub.X");
                int y = this.getConfig().getInt("Hub.Y");
                int z = this.getConfig().getInt("Hub.Z");
                World w = Bukkit.getWorld(this.getConfig().getString("Hub.World"));
                // Yaw and pitch are written as floats and read back as doubles, then narrowed
                // again to float.
                float yaw = (float) (this.getConfig().getDouble("Hub.Yaw"));
                float pitch = (float) (this.getConfig().getDouble("Hub.Pitch"));
                // Integer coordinates put the player on the block's corner, so the stored -4
                // becomes -4.0 rather than the original -3.7.
                Location loc = new Location(w, x, y, z);
                loc.setYaw(yaw);
                loc.setPitch(pitch);
                p.teleport(loc);
                // The location is taken after the teleport, so the effect and sound play at the
                // arrival point.
                p.getWorld().playEffect(p.getLocation(), Effect.ENDER_SIGNAL, 500);
                p.getWorld().playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 4,4);
            }
                return true;
            }
        // The lobby branch repeats the hub steps and checks the same permission, so any change to
        // the teleport must be made in all three branches.
        if(cmd.getName().equalsIgnoreCase("lobby")) {
            if (p.hasPermission("simplehub.hub")) {
                int x = this.getConfig().getInt("Hub.X");
                int y = this.getConfig().getInt("Hub.Y");
                int z = this.getConfig().getInt("Hub.Z");
                World w = Bukkit.getWorld(this.getConfig().getString("Hub.World"));
                float yaw = (float) (this.getConfig().getDouble("Hub.Yaw"));
                float pitch = (float) (this.getConfig().getDouble("Hub.Pitch"));
                Location loc = new Location(w, x, y, z);
                loc.setYaw(yaw);
                loc.setPitch(pitch);
                p.teleport(loc);
                p.getWorld().playEffect(p.getLocation(), Effect.ENDER_SIGNAL, 500);
                p.getWorld().playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 4,4);
            }
            return true;
        }
        // The leave branch is a third copy of the same teleport and permission check.
        if(cmd.getName().equalsIgnoreCase("leave")) {
            if (p.hasPermission("simplehub.hub")) {
                int x = this.getConfig().getInt("Hub.X");
                int y = this.getConfig().getInt("Hub.Y");
                int z = this.getConfig().getInt("Hub.Z");
                World w = Bukkit.getWorld(this.getConfig().getString("Hub.World"));
                float yaw = (float) (this.getConfig().getDouble("Hub.Yaw"));
                float pitch = (float) (this.getConfig().getDouble("Hub.Pitch"));
                Location loc = new Location(w, x, y, z);
                loc.setYaw(yaw);
                loc.setPitch(pitch);
                p.teleport(loc);
                p.getWorld().playEffect(p.getLocation(), Effect.ENDER_SIGNAL, 500);
                p.getWorld().playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 4,4);
            }
            return true;
        }
        // The info branch has no permission check, so any player can run it.
        if(cmd.getName().equalsIgnoreCase("simplehub")) {
            p.sendMessage("§7[]--------§a§lSimpleHub§7--------[]");
            p.sendMessage("§8§lDev §r§8: §7Pelmark");
            p.sendMessage("§8§lStatus §r§8: §c§oInDev");
            p.sendMessage("§8§lLicense §r§8: §7All rights reserved to Pelmark");
            p.sendMessage("§7[]-------------------------[]");
            return true;
        }
        // Returning false for an unmatched name makes Bukkit send the command's usage message.
        return false;
    }
}
