// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Map;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin implements CommandExecutor {
    private Map<String, PluginCommand> commands;
    private File dataFolder;
    private FileConfiguration config;

    public final void init(Map<String, PluginCommand> commands, File dataFolder) {
        this.commands = commands;
        this.dataFolder = dataFolder;
    }

    /**
     * Abstract here, so a plug-in must define both; in Bukkit they default to empty bodies.
     */
    public abstract void onEnable();

    public abstract void onDisable();

    public PluginCommand getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            config = new FileConfiguration(new File(dataFolder, "config.yml"));
        }
        return config;
    }

    public void saveConfig() {
        getConfig().save();
    }
}
