// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

    private Server server;
    private Path configFile;
    private FileConfiguration config;

    public void init(Server server, File dataFolder) {
        this.server = server;
        this.configFile = dataFolder.toPath().resolve("config.yml");
    }

    public abstract void onEnable();

    public abstract void onDisable();

    public Server getServer() {
        return server;
    }

    public Command getCommand(String name) {
        return server.getCommand(name);
    }

    public void saveDefaultConfig() {
        try {
            if (Files.notExists(configFile)) {
                Files.createDirectories(configFile.getParent());
                Files.copy(getClass().getResourceAsStream("/config.yml"), configFile);
            }
            config = new Yaml().loadAs(Files.readString(configFile), FileConfiguration.class);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public FileConfiguration getConfig() {
        // Null until saveDefaultConfig runs; Bukkit loads the file on first call.
        return config;
    }

    public void saveConfig() {
        try {
            Files.writeString(configFile, new Yaml().dump(config));
        } catch (IOException e) {
            // Bukkit logs a failed save instead of throwing.
            throw new RuntimeException(e);
        }
    }
}
