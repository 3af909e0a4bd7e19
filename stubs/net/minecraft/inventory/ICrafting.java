// Stand-in for Minecraft 1.7.10's ICrafting: a listener that an open container sends its changes to.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public interface ICrafting {
    void func_71111_a(Container container, int slot, ItemStack stack);

    void func_71112_a(Container container, int id, int value);
}
