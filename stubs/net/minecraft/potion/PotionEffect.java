// Stand-in for Minecraft 1.7.10's PotionEffect: an effect id, its duration in ticks (counted down) and its amplifier.
package net.minecraft.potion;

public class PotionEffect {
    public final int id, amplifier;
    public int duration;

    public PotionEffect(int id, int duration, int amplifier) {
        this.id = id;
        this.duration = duration;
        this.amplifier = amplifier;
    }
}
