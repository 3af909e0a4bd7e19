// Stand-in for Minecraft 1.7.10's StatBase: one counted statistic.
package net.minecraft.stats;

public class StatBase {
    public final String name;

    public StatBase(String name) { this.name = name; }
}
