// Stand-in for Minecraft 1.7.10's InventoryBasic: a named row of item slots.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class InventoryBasic implements IInventory {
    private final String name;
    protected final ItemStack[] slots;

    public InventoryBasic(String name, int size) {
        this.name = name;
        this.slots = new ItemStack[size];
    }

    @Override
    public int func_70302_i_() { return slots.length; }

    @Override
    public ItemStack func_70301_a(int slot) { return slots[slot]; }

    @Override
    public ItemStack func_70298_a(int slot, int amount) {
        ItemStack stack = slots[slot];
        if (stack == null || stack.field_77994_a <= amount) {
            slots[slot] = null;
            return stack;
        }
        return stack.func_77979_a(amount);
    }

    /**
     * The game's InventoryBasic returns the stack and empties the slot; this always returns null
     * and keeps it.
     */
    @Override
    public ItemStack func_70304_b(int slot) { return null; }

    @Override
    public void func_70299_a(int slot, ItemStack stack) { slots[slot] = stack; }

    @Override
    public String func_145825_b() { return name; }

    @Override
    public boolean func_145818_k_() { return false; }

    @Override
    public int func_70297_j_() { return 64; }

    @Override
    public void func_70296_d() {}

    @Override
    public boolean func_70300_a(EntityPlayer player) { return true; }

    @Override
    public void func_70295_k_() {}

    @Override
    public void func_70305_f() {}

    @Override
    public boolean func_94041_b(int slot, ItemStack stack) { return true; }
}
