// Stand-in for the Bukkit server: runs the plug-in that plugin.yml names on the input of README.md.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    /**
     * Unlike Bukkit, where Server is an interface, this main enables the plug-in named in
     * plugin.yml, runs one join or command per input line until end or stop, then disables it.
     */
    public static void main(String[] args) throws Exception {
        Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
        Map<String, PluginCommand> commands = new HashMap<>();
        for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) {
            commands.put(name.toString().toLowerCase(), new PluginCommand(name.toString(), plugin));
        }
        plugin.init(commands, new File("plugins", (String) yml.get("name")));
        Bukkit.players.clear();
        Bukkit.worlds.clear();
        Bukkit.worlds.put("world", new World("world"));
        plugin.onEnable();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.equals("stop"); ) {
            String[] words = line.split(" ");
            CommandSender sender = words[0].equals("console") ? Bukkit.console : Bukkit.getPlayer(words[0]);
            try {
                if (words[0].equals("join")) {
                    Location location = new Location(Bukkit.worlds.computeIfAbsent(words[2], World::new),
                            Double.parseDouble(words[3]), Double.parseDouble(words[4]), Double.parseDouble(words[5]));
                    location.setYaw(Float.parseFloat(words[6]));
                    location.setPitch(Float.parseFloat(words[7]));
                    Bukkit.players.put(words[1], new Player(words[1], location,
                            new HashSet<>(Arrays.asList(words).subList(8, words.length))));
                } else {
                    String label = words[1].substring(1);
                    commands.get(label.toLowerCase()).execute(sender, label, Arrays.copyOfRange(words, 2, words.length));
                }
            } catch (RuntimeException e) {
                if (sender != null) {
                    sender.sendMessage("An internal error occurred");
                }
                e.printStackTrace(System.out);
            }
        }
        plugin.onDisable();
    }
}
