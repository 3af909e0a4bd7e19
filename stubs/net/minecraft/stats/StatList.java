// Stand-in for Minecraft 1.7.10's StatList: the blocks-mined statistics, by block id.
package net.minecraft.stats;

public class StatList {
    public static final StatBase[] field_75934_C = new StatBase[4096];

    static {
        for (int id = 0; id < field_75934_C.length; id++) field_75934_C[id] = new StatBase("stat.mineBlock." + id);
    }
}
