package net.ralnetra.lifeSwapPlugin;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class SwapCommand implements CommandExecutor {

    private final Swap swap;

    public SwapCommand(Swap swap) {
        this.swap = swap;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Accepts exactly one argument, "toggle", in any letter case; anything else shows usage.
        if (args.length == 1 && args[0].equalsIgnoreCase("toggle")){
            // Gets the current config value
            boolean current = swap.isResetHealthOnDeath();
            // Toggles the current config value and informs the sender of the change
            swap.setResetHealthOnDeath(!current);
            sender.sendMessage(ChatColor.GREEN + "Health reset on death: " + !current);
        } else {
            // Shows help prompt
            sender.sendMessage(ChatColor.RED + "Usage: /lifeswap toggle");
        }
        // Always true, so Bukkit never adds the plugin.yml usage text to the messages above.
        return true;
    }
}
