// Stand-in for Forge's Configuration: a .cfg file of categories in braces, each value as B:key=value under its # comment.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public class Configuration {
    private final File file;
    private final Map<String, Map<String, Property>> categories = new LinkedHashMap<String, Map<String, Property>>();

    public Configuration(File file) { this.file = file; }

    public void load() {
        categories.clear();
        if (!file.exists()) return;
        try {
            String category = null, comment = null;
            for (String raw : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                String line = raw.trim();
                if (line.startsWith("#")) {
                    comment = line.substring(1).trim();
                    continue;
                }
                int colon = line.indexOf(':'), equals = line.indexOf('=');
                if (line.endsWith("{")) category = line.substring(0, line.length() - 1).trim();
                else if (line.equals("}")) category = null;
                else if (category != null && colon > 0 && equals > colon) {
                    Property property = new Property(line.substring(colon + 1, equals), line.substring(equals + 1));
                    property.comment = comment;
                    category(category).put(property.name, property);
                }
                comment = null;
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
    }

    private Map<String, Property> category(String name) {
        if (!categories.containsKey(name)) categories.put(name, new LinkedHashMap<String, Property>());
        return categories.get(name);
    }

    public Property get(String category, String key, boolean defaultValue) {
        Property property = category(category).get(key);
        if (property == null) {
            property = new Property(key, String.valueOf(defaultValue));
            category(category).put(key, property);
        }
        return property;
    }

    public void save() {
        StringBuilder text = new StringBuilder("# Configuration file\n\n");
        for (Map.Entry<String, Map<String, Property>> category : categories.entrySet()) {
            text.append(category.getKey()).append(" {\n");
            for (Property property : category.getValue().values()) {
                if (property.comment != null) text.append("    # ").append(property.comment).append('\n');
                // Every value is written with the B: prefix because this stub holds only booleans,
                // whereas Forge writes each property's own type letter.
                text.append("    B:").append(property.name).append('=').append(property.value).append('\n');
            }
            text.append("}\n\n");
        }
        try {
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
    }
}
