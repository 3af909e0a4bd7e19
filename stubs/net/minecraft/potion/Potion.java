// Stand-in for Minecraft 1.7.10's Potion: the effects that the mod gives, by id.
package net.minecraft.potion;

public class Potion {
    public static final Potion field_76421_d = new Potion(2);
    public static final Potion field_76439_r = new Potion(16);

    public final int field_76415_H;

    public Potion(int id) { this.field_76415_H = id; }
}
