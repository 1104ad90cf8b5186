// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;

public class LivingEntity {

    private final UUID uniqueId = UUID.randomUUID();
    private final AttributeInstance maxHealth = new AttributeInstance();
    private double health;
    private Player killer;

    public LivingEntity(double maxHealth) {
        this.maxHealth.setBaseValue(maxHealth);
        this.health = maxHealth;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public AttributeInstance getAttribute(Attribute attribute) {
        // Any attribute gives the max-health instance.
        return maxHealth;
    }

    public double getHealth() {
        return health;
    }

    public void setHealth(double health) {
        // No range check; Bukkit throws outside zero to max health.
        this.health = health;
    }

    public Player getKiller() {
        return killer;
    }

    public void kill(Player killer) {
        this.killer = killer;
        this.health = 0;
    }
}
