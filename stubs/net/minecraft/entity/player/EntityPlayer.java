// Stand-in for Minecraft 1.7.10's EntityPlayer: inventory, levels, creative mode, and the actions a player takes.
package net.minecraft.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.StatBase;
import net.minecraft.util.DamageSource;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase implements ICommandSender {
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    public int field_71068_ca;
    public Container field_71070_bA;
    private final String name;
    public ItemStack itemInUse;
    public int itemInUseCount;
    public final List<IChatComponent> chat = new ArrayList<IChatComponent>();

    public EntityPlayer(World world, String name) {
        super(world);
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public String getDisplayName() { return name; }

    @Override
    public void func_145747_a(IChatComponent message) { chat.add(message); }

    public ItemStack func_71045_bC() { return field_71071_by.func_70448_g(); }

    public void func_71008_a(ItemStack stack, int duration) {
        if (stack != itemInUse) itemInUse = duration > 0 ? stack : null;
        itemInUseCount = duration;
    }

    public void func_71064_a(StatBase stat, int amount) {}

    public void func_71020_j(float amount) {}

    /** Host: one tick: potion effects count down, then each stack in the inventory is updated. */
    public void tick() {
        tickPotions();
        ItemStack[] slots = field_71071_by.field_70462_a;
        for (int i = 0; i < slots.length; i++)
            if (slots[i] != null) slots[i].func_77973_b().func_77663_a(slots[i], field_70170_p, this, i, i == field_71071_by.field_70461_c);
        // The game calls the item's use-finish hook when the count runs out; this only clears it.
        if (itemInUse != null && --itemInUseCount <= 0) itemInUse = null;
    }

    /** Host: the held item swung. */
    public void swing() {
        ItemStack held = func_71045_bC();
        if (held != null) held.func_77973_b().onEntitySwing(this, held);
    }

    /** Host: right-click with the held item. */
    public void useItem() {
        ItemStack held = func_71045_bC();
        if (held == null) return;
        ItemStack result = held.func_77973_b().func_77659_a(held, field_70170_p, this);
        field_71071_by.field_70462_a[field_71071_by.field_70461_c] = result == null || result.field_77994_a <= 0 ? null : result;
    }

    /** Host: the right button let go while an item is in use. */
    public void releaseItem() {
        if (itemInUse != null) itemInUse.func_77973_b().func_77615_a(itemInUse, field_70170_p, this, itemInUseCount);
        itemInUse = null;
    }

    /** Host: the held stack thrown out, unless its item refuses. */
    public EntityItem dropHeldItem() {
        ItemStack held = func_71045_bC();
        if (held == null || !held.func_77973_b().onDroppedByPlayer(held, this)) return null;
        // The game throws one item unless control is held; here the whole stack goes.
        field_71071_by.field_70462_a[field_71071_by.field_70461_c] = null;
        return dropItem(held);
    }

    public EntityItem dropItem(ItemStack stack) {
        // The game throws from eye height with a 40-tick pickup delay; this does neither.
        EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u, field_70161_v, stack);
        field_70170_p.func_72838_d(item);
        return item;
    }

    /** Host: the held item hits the target, or the fist does when nothing is held. */
    public void attack(EntityLivingBase target) {
        ItemStack held = func_71045_bC();
        if (held == null) {
            target.func_70097_a(DamageSource.func_76365_a(this), 1.0F);
            return;
        }
        // The game deals the attack damage before this hook; here the target takes none.
        held.func_77973_b().func_77644_a(held, target, this);
        if (held.field_77994_a <= 0) field_71071_by.field_70462_a[field_71071_by.field_70461_c] = null;
    }

    /** Host: the block broken: the item may take over, else the block goes and, outside creative mode, drops what the item can harvest. */
    public void breakBlock(int x, int y, int z) {
        ItemStack held = func_71045_bC();
        if (held != null && held.func_77973_b().onBlockStartBreak(held, x, y, z, this)) return;
        World world = field_70170_p;
        if (field_71075_bZ.field_75098_d) {
            world.func_147468_f(x, y, z);
            return;
        }
        Block block = world.func_147439_a(x, y, z);
        int metadata = world.func_72805_g(x, y, z);
        world.func_147468_f(x, y, z);
        if (held != null) held.func_77973_b().func_150894_a(held, world, block, x, y, z, this);
        if (held == null || held.func_77973_b().canHarvestBlock(block, held))
            for (ItemStack drop : block.getDrops(world, x, y, z, metadata, 0))
                world.func_72838_d(new EntityItem(world, x + 0.5, y + 0.5, z + 0.5, drop));
    }

    /** Host: right-click on a block's face. */
    public boolean rightClickBlock(int x, int y, int z, int side) {
        return field_70170_p.func_147439_a(x, y, z).func_149727_a(field_70170_p, x, y, z, this, side, 0.5F, 0.5F, 0.5F);
    }

    /** Host: the held block placed at x, y, z. */
    public void placeHeldBlock(int x, int y, int z) {
        ItemStack held = func_71045_bC();
        Block block = Block.func_149634_a(held.func_77973_b());
        field_70170_p.setBlock(x, y, z, block);
        block.func_149689_a(field_70170_p, x, y, z, this, held);
        if (--held.field_77994_a <= 0) field_71071_by.field_70462_a[field_71071_by.field_70461_c] = null;
    }
}
