// Stand-in for Minecraft 1.7.10's StatBase: one counted statistic; the stand-in counts none.
package net.minecraft.stats;

public class StatBase {
}
