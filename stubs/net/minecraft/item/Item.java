// Stand-in for Minecraft 1.7.10's Item (with Forge's hooks): each item gets an id when it is made.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class Item {
    private static final List<Item> ITEMS = new ArrayList<Item>();

    public final int id;
    protected IIcon field_77791_bV;
    private String name = "";
    private int maxStackSize = 64;
    private int maxDamage;
    private boolean hasSubtypes;

    public Item() {
        // Ids count up from 0 in construction order here, whereas in Minecraft an item gets its id
        // only when it is registered.
        id = ITEMS.size();
        ITEMS.add(this);
    }

    public static Item getItemById(int id) { return id >= 0 && id < ITEMS.size() ? ITEMS.get(id) : null; }

    public static Item func_150898_a(Block block) { return block.item(); }

    public Item func_77655_b(String name) { this.name = name; return this; }

    public String func_77658_a() { return "item." + name; }

    public Item func_77625_d(int size) { maxStackSize = size; return this; }

    public int getItemStackLimit() { return maxStackSize; }

    public Item func_77656_e(int damage) { maxDamage = damage; return this; }

    public int func_77612_l() { return maxDamage; }

    public Item func_77627_a(boolean subtypes) { hasSubtypes = subtypes; return this; }

    public boolean func_77614_k() { return hasSubtypes; }

    /**
     * The tab is ignored here, whereas Minecraft stores it and lists the item in that creative
     * tab.
     */
    public Item func_77637_a(CreativeTabs tab) { return this; }

    /**
     * Nothing is set here, whereas Minecraft marks the item to be drawn full 3D in hand.
     */
    public Item func_77664_n() { return this; }

    public Item setNoRepair() { return this; }

    public boolean func_77645_m() { return maxDamage > 0 && !hasSubtypes; }

    public void func_94581_a(IIconRegister register) {}

    public IIcon getIcon(ItemStack stack, int pass) { return field_77791_bV; }

    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {}

    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {}

    public void func_77622_d(ItemStack stack, World world, EntityPlayer player) {}

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) { return stack; }

    public void func_77615_a(ItemStack stack, World world, EntityPlayer player, int timeLeft) {}

    public int func_77626_a(ItemStack stack) { return 0; }

    public EnumAction func_77661_b(ItemStack stack) { return EnumAction.none; }

    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) { return false; }

    public boolean onEntitySwing(EntityLivingBase entity, ItemStack stack) { return false; }

    public boolean onDroppedByPlayer(ItemStack stack, EntityPlayer player) { return true; }

    public boolean onBlockStartBreak(ItemStack stack, int x, int y, int z, EntityPlayer player) { return false; }

    public boolean func_150894_a(ItemStack stack, World world, Block block, int x, int y, int z, EntityLivingBase entity) { return false; }

    public boolean canHarvestBlock(Block block, ItemStack stack) { return true; }

    public float func_150893_a(ItemStack stack, Block block) { return 1.0F; }

    /** Host: the tool material for a sword, from Forge's EnumHelper; the stand-in uses its uses. */
    public static class ToolMaterial {
        public final int maxUses;

        public ToolMaterial(int maxUses) { this.maxUses = maxUses; }
    }
}
