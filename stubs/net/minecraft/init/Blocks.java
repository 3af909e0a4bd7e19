// Stand-in for Minecraft 1.7.10's Blocks: the game's blocks that the mod names, with their hardness.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class Blocks {
    public static final Block field_150350_a = block(Material.field_151579_a, "air", 0.0F);
    public static final Block field_150451_bX = block(Material.field_151576_e, "blockRedstone", 5.0F);
    public static final Block field_150410_aZ = block(Material.field_151592_s, "thinGlass", 0.3F);
    public static final Block field_150341_Y = block(Material.field_151576_e, "stoneMoss", 2.0F);
    public static final Block field_150425_aM = block(Material.field_151578_c, "hellsand", 0.5F);
    public static final Block field_150463_bK = block(Material.field_151576_e, "cobbleWall", 2.0F);
    public static final Block field_150430_aB = block(Material.field_151576_e, "button", 0.5F);
    public static final Block field_150335_W = block(Material.field_151576_e, "tnt", 0.0F);
    public static final Block field_150321_G = block(Material.field_151569_G, "web", 4.0F);
    public static final Block field_150431_aC = block(Material.field_151597_y, "snow", 0.1F);
    public static final Block field_150355_j = block(Material.field_151586_h, "water", 100.0F);
    public static final Block field_150358_i = block(Material.field_151586_h, "water", 100.0F);
    public static final Block field_150353_l = block(Material.field_151587_i, "lava", 100.0F);
    public static final Block field_150356_k = block(Material.field_151587_i, "lava", 100.0F);

    /**
     * Each block here is a plain Block with only material, name and hardness; the game's liquids,
     * TNT, walls and buttons are their own subclasses with their own behaviour.
     */
    private static Block block(Material material, String name, float hardness) {
        return new Block(material).func_149663_c(name).func_149711_c(hardness);
    }
}
