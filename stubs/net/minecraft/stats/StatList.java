// Stand-in for Minecraft 1.7.10's StatList: the blocks-mined statistics, by block id.
package net.minecraft.stats;

public class StatList {
    /**
     * Every entry stays null here; the game fills those for blocks with stats enabled.
     */
    public static final StatBase[] field_75934_C = new StatBase[4096];
}
