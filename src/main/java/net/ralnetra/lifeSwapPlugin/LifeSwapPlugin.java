/*
 * Enables the plugin by logging to the console, writing the default config if none exists, and
 * wiring up the health-swap listener and the lifeswap command.
 */
package net.ralnetra.lifeSwapPlugin;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public final class LifeSwapPlugin extends JavaPlugin {

    @Override
    public void onEnable() {
        Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "Life Swap enabled successfully!");
        saveDefaultConfig();
        // One instance serves as both the listener and the command's target, so the command acts
        // on the same object that handles the events.
        Swap swap = new Swap(this);
        getServer().getPluginManager().registerEvents(swap, this);
        getCommand("lifeswap").setExecutor(new SwapCommand(swap));
    }

    @Override
    public void onDisable() {
        Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "Life Swap is disabled!");
    }
}
