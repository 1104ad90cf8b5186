// Bukkit API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;

/**
 * Only getEntity exists, unlike Bukkit's event with drops and experience.
 */
public interface EntityDeathEvent {
    LivingEntity getEntity();
}
