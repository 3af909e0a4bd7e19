// Stand-in for Forge's config Property: one value of a .cfg file, with its comment.
package net.minecraftforge.common.config;

public class Property {
    public String comment;
    final String name;
    String value;

    Property(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public boolean getBoolean(boolean defaultValue) {
        return "true".equalsIgnoreCase(value) || ("false".equalsIgnoreCase(value) ? false : defaultValue);
    }

    public void set(boolean value) { this.value = String.valueOf(value); }
}
