// Bukkit API stand-in: a server that loads plugin.yml's plugin, then reads console lines: join NAME,
// spawn NAME MAX_HEALTH, kill KILLER VICTIM, respawn NAME, health NAME, or a plugin command and its arguments.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.attribute.Attribute;
import org.bukkit.command.Command;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private static final Map<String, Command> commands = new HashMap<>();
    private static final List<Listener> listeners = new ArrayList<>();
    private static final Map<String, LivingEntity> entities = new HashMap<>();

    public static void main(String[] args) throws Exception {
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put((String) name, new Command());
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"))
                .getDeclaredConstructor().newInstance();
        plugin.init(new Server(), new File("target/plugins", (String) description.get("name")));
        plugin.onEnable();

        Scanner console = new Scanner(System.in);
        while (console.hasNextLine()) {
            String[] words = console.nextLine().trim().split("\\s+");
            switch (words[0]) {
                case "join" -> entities.put(words[1], new Player());
                case "spawn" -> entities.put(words[1], new LivingEntity(Double.parseDouble(words[2])));
                case "kill" -> {
                    LivingEntity victim = entities.get(words[2]);
                    victim.kill(entities.get(words[1]) instanceof Player killer ? killer : null);
                    fire(victim instanceof Player player ? (PlayerDeathEvent) () -> player : (EntityDeathEvent) () -> victim);
                }
                case "respawn" -> fire((PlayerRespawnEvent) () -> (Player) entities.get(words[1]));
                case "health" -> {
                    LivingEntity entity = entities.get(words[1]);
                    System.out.println(entity.getHealth() + "/" + entity.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue());
                }
                // The executor's result is dropped, and an unknown command name throws; Bukkit
                // sends the plugin.yml usage message when onCommand returns false and reports
                // unknown commands.
                default -> commands.get(words[0]).execute(Bukkit.getConsoleSender(), words[0],
                        Arrays.copyOfRange(words, 1, words.length));
            }
        }
        plugin.onDisable();
    }

    // Calls every handler whose parameter accepts the event
    private static void fire(Object event) throws Exception {
        for (Listener listener : listeners) {
            // Only public methods are scanned and one parameter is assumed; Bukkit also registers
            // non-public declared handlers and skips handlers without exactly one parameter.
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    public Server getPluginManager() {
        return this;
    }

    /**
     * The plugin argument is ignored; Bukkit throws when the plugin is not enabled.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }
}
