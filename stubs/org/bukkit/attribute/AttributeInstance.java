// Bukkit API stand-in.
package org.bukkit.attribute;

public class AttributeInstance {

    private double baseValue;

    public double getValue() {
        // Modifiers are ignored; in Bukkit they change the value.
        return baseValue;
    }

    public double getBaseValue() {
        return baseValue;
    }

    public void setBaseValue(double baseValue) {
        this.baseValue = baseValue;
    }
}
