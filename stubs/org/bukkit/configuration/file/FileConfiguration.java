// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;

public class FileConfiguration extends LinkedHashMap<String, Object> {

    public boolean getBoolean(String path) {
        // A missing or non-boolean key throws here; Bukkit returns false.
        return (Boolean) get(path);
    }

    public void set(String path, Object value) {
        put(path, value);
    }
}
