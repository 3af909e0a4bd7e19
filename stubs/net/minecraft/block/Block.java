// Stand-in for Minecraft 1.7.10's Block (with Forge's hooks): each block gets an id when it is made.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class Block {
    private static final List<Block> BLOCKS = new ArrayList<Block>();

    public final int id;
    private final Material material;
    private String name = "";
    private float hardness;
    private Item item;

    public Block(Material material) {
        this.material = material;
        // Ids follow construction order from 0, where Minecraft assigns them at registration.
        id = BLOCKS.size();
        BLOCKS.add(this);
    }

    public static int func_149682_b(Block block) { return block.id; }

    public static Block func_149634_a(Item item) { return item instanceof ItemBlock ? ((ItemBlock) item).block : null; }

    /** Host: the block's item, made the first time it is asked for. */
    public Item item() {
        if (item == null) item = new ItemBlock(this);
        return item;
    }

    public Block func_149663_c(String name) { this.name = name; return this; }

    public String func_149739_a() { return "tile." + name; }

    /**
     * The tab is ignored here; Minecraft keeps it as the block's creative tab.
     */
    public Block func_149647_a(CreativeTabs tab) { return this; }

    public Block func_149711_c(float hardness) { this.hardness = hardness; return this; }

    public float func_149712_f(World world, int x, int y, int z) { return hardness; }

    public Material func_149688_o() { return material; }

    /**
     * Registers nothing, where Minecraft registers an icon under the block's texture name.
     */
    public void func_149651_a(IIconRegister register) {}

    public IIcon func_149691_a(int side, int metadata) { return null; }

    public boolean hasTileEntity(int metadata) { return false; }

    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entity, ItemStack stack) {}

    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) { return false; }

    public void func_149749_a(World world, int x, int y, int z, Block block, int metadata) {}

    public boolean canSilkHarvest(World world, EntityPlayer player, int x, int y, int z, int metadata) { return !hasTileEntity(metadata); }

    public ArrayList<ItemStack> getDrops(World world, int x, int y, int z, int metadata, int fortune) {
        ArrayList<ItemStack> drops = new ArrayList<ItemStack>();
        drops.add(new ItemStack(item(), 1, 0));
        return drops;
    }

    @Override
    public String toString() { return func_149739_a(); }
}
