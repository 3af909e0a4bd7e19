// Stand-in for Minecraft 1.7.10's InventoryCrafting: the 3x3 crafting grid.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class InventoryCrafting implements IInventory {
    private final ItemStack[] grid;

    /** Host: the grid row by row, nine slots, null for empty. */
    public InventoryCrafting(ItemStack... grid) { this.grid = java.util.Arrays.copyOf(grid, 9); }

    @Override
    public int func_70302_i_() { return 9; }

    @Override
    public ItemStack func_70301_a(int slot) { return grid[slot]; }

    @Override
    public ItemStack func_70298_a(int slot, int amount) {
        ItemStack stack = grid[slot];
        if (stack == null) return null;
        ItemStack taken = stack.func_77979_a(amount);
        if (stack.field_77994_a <= 0) grid[slot] = null;
        return taken;
    }

    @Override
    public ItemStack func_70304_b(int slot) { return null; }

    @Override
    public void func_70299_a(int slot, ItemStack stack) { grid[slot] = stack; }

    @Override
    public String func_145825_b() { return "container.crafting"; }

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
