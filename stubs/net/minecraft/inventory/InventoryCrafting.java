// Stand-in for Minecraft 1.7.10's InventoryCrafting: the 3x3 crafting grid.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class InventoryCrafting extends InventoryBasic {
    /** Host: the grid row by row, nine slots, null for empty. */
    public InventoryCrafting(ItemStack... grid) {
        super("container.crafting", 9);
        System.arraycopy(grid, 0, slots, 0, Math.min(grid.length, 9));
    }
}
