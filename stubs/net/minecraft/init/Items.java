// Stand-in for Minecraft 1.7.10's Items: the game's items that the mod names.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
    public static final Item field_151128_bU = item("netherquartz");
    public static final Item field_151166_bC = item("emerald");
    public static final Item field_151045_i = item("diamond");
    public static final Item field_151042_j = item("ingotIron");
    public static final Item field_151043_k = item("ingotGold");
    public static final Item field_151074_bl = item("goldNugget");
    public static final Item field_151137_ax = item("redstone");
    public static final Item field_151113_aN = item("clock");
    public static final Item field_151079_bi = item("enderPearl");
    public static final Item field_151100_aR = item("dyePowder").func_77627_a(true);
    public static final Item field_151114_aO = item("yellowDust");
    public static final Item field_151102_aT = item("sugar");
    public static final Item field_151016_H = item("sulphur");
    public static final Item field_151126_ay = item("snowball");
    public static final Item field_151065_br = item("blazePowder");
    public static final Item field_151156_bN = item("netherStar");
    public static final Item field_151131_as = item("bucketWater").func_77625_d(1);
    public static final Item field_151129_at = item("bucketLava").func_77625_d(1);

    /**
     * Ender pearls and snowballs stack to 16 in the game but get the plain default limit here, and
     * no item here has its own right-click behaviour.
     */
    private static Item item(String name) { return new Item().func_77655_b(name); }
}
