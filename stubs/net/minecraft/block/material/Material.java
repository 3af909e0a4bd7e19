// Stand-in for Minecraft 1.7.10's Material: the kinds of blocks that the mod names.
package net.minecraft.block.material;

public class Material {
    public static final Material field_151579_a = new Material("air");
    public static final Material field_151576_e = new Material("rock");
    public static final Material field_151578_c = new Material("ground");
    public static final Material field_151586_h = new Material("water");
    public static final Material field_151587_i = new Material("lava");
    public static final Material field_151584_j = new Material("leaves");
    public static final Material field_151585_k = new Material("plants");
    public static final Material field_151582_l = new Material("vine");
    public static final Material field_151589_v = new Material("coral");
    public static final Material field_151572_C = new Material("gourd");
    public static final Material field_151597_y = new Material("snow");
    public static final Material field_151569_G = new Material("web");
    public static final Material field_151592_s = new Material("glass");

    /**
     * Only a name is kept, where Minecraft's materials carry a map colour and flags such as
     * solidity.
     */
    public final String name;

    public Material(String name) { this.name = name; }
}
