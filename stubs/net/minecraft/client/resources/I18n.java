// Stand-in for Minecraft 1.7.10's I18n: the game's own string the mod draws, and each loaded mod's assets/<modid>/lang/en_US.lang.
package net.minecraft.client.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import cpw.mods.fml.common.Loader;

public class I18n {
    private static Map<String, String> table;

    public static String func_135052_a(String key, Object... args) {
        if (table == null) table = load();
        String value = table.get(key);
        // Text is returned unformatted here when no arguments come, and a bad format throws; the
        // game formats every time and returns an error string instead.
        return value == null ? key : args.length == 0 ? value : String.format(value, args);
    }

    private static Map<String, String> load() {
        Map<String, String> loaded = new HashMap<String, String>();
        loaded.put("container.inventory", "Inventory"); // from the game's own language file
        for (String domain : Loader.modIds) {
            InputStream in = I18n.class.getClassLoader().getResourceAsStream("assets/" + domain + "/lang/en_US.lang");
            if (in == null) continue;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    int eq = line.indexOf('=');
                    if (eq > 0 && !line.startsWith("#")) loaded.put(line.substring(0, eq), line.substring(eq + 1));
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return loaded;
    }
}
