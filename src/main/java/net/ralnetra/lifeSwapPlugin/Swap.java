package net.ralnetra.lifeSwapPlugin;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

/**
 * One instance serves as both the event listener and the command's config accessor.
 */
public class Swap implements Listener {

    // The default max health to set players to when they respawn if persisting is disabled.
    private static final double DEFAULT_MAX_HEALTH = 20;

    private final LifeSwapPlugin plugin;
    // Stores players' max health by UUID so it persists through death and respawn
    private final Map<UUID, Double> persistentHealth = new HashMap<>();

    public Swap(LifeSwapPlugin plugin) {
        this.plugin = plugin;
    }

    // Returns true if the player's health is reset on death, rather than persisted
    public boolean isResetHealthOnDeath() {
        // The config holds the inverse flag, so a missing key reads as false and health resets.
        return !plugin.getConfig().getBoolean("persist-after-death");
    }

    // Set whether or not the player's health should reset (true) or persist (false) on death.
    public void setResetHealthOnDeath(boolean value) {
        // Writes the inverse of value to match the stored key, then saves it to disk at once.
        plugin.getConfig().set("persist-after-death", !value);
        plugin.saveConfig();
    }

    /**
     * Fired when an entity dies
     * Swaps a player's max health with another entity's upon kill.
     */
    @EventHandler
    public void onEntityKill(EntityDeathEvent event) {
        // The killed entity
        LivingEntity killed = event.getEntity();
        // The entity that killed the other entity
        Player killer = killed.getKiller();

        // Stop if the killer is not a player
        if (!(killer instanceof Player)) return;

        // Retrieves each entity's max health attribute instance.
        AttributeInstance killedMaxHp = killed.getAttribute(Attribute.GENERIC_MAX_HEALTH);
        AttributeInstance killerMaxHp = killer.getAttribute(Attribute.GENERIC_MAX_HEALTH);

        // Stop if either attribute is missing (defensive programming)
        if (killedMaxHp == null || killerMaxHp == null) return;

        // Retrieves each entity's max health
        double newHealth = killedMaxHp.getValue();
        double oldHealth = killerMaxHp.getValue();

        // Swaps health values
        killerMaxHp.setBaseValue(newHealth);
        // Current health may not exceed the new max, since Bukkit rejects such values; it is only
        // lowered, never raised.
        if (killer.getHealth() > newHealth) {
            killer.setHealth(newHealth);
        }

        // Only applies the old health to the killed entity if it is a player.
        if (killed instanceof Player) {
            killedMaxHp.setBaseValue(oldHealth);
            // This event is also a PlayerDeathEvent, and onPlayerDeath stores the pre-swap base,
            // so this put keeps the swapped value whichever handler runs first.
            persistentHealth.put(killed.getUniqueId(), oldHealth);
        }

        // Stores the killer's swapped health in the player's map entry
        persistentHealth.put(killer.getUniqueId(), killerMaxHp.getBaseValue());
    }

    /**
     * Fired when a player dies
     * Stores the player's max health in the player health map.
     */
    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event) {
        Player player = event.getEntity();
        AttributeInstance maxHp = player.getAttribute(Attribute.GENERIC_MAX_HEALTH);
        if (maxHp == null) return;
        persistentHealth.put(player.getUniqueId(), maxHp.getBaseValue());
    }

    /**
     * Fired when a player respawns on death
     * Restores the player's health from the player health map, or sets it to 20 if the config is set to reset their
     * health on death.
     */
    @EventHandler
    public void onPlayerRespawn(PlayerRespawnEvent event) {
        Player player = event.getPlayer();
        AttributeInstance maxHp = player.getAttribute(Attribute.GENERIC_MAX_HEALTH);
        if (maxHp == null) return;

        // Remove and return the player's stored data. Will be null if none was stored.
        Double stored = persistentHealth.remove(player.getUniqueId());

        // If resetting on death is enabled or nothing was stored, set their health to 20
        double healthToApply = (isResetHealthOnDeath() || stored == null)
                ? DEFAULT_MAX_HEALTH
                : stored;

        // Applies the retrieved health values
        maxHp.setBaseValue(healthToApply);
        // Respawn always fills health to the new max.
        player.setHealth(healthToApply);
    }
}
