// Bukkit API stand-in.
package org.bukkit.entity;

public class Player extends LivingEntity {

    public Player() {
        super(20);
    }
}
