// Stand-in for Minecraft 1.7.10's InventoryPlayer: 36 slots, the first 9 the hotbar, one of them held.
package net.minecraft.entity.player;

import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;

public class InventoryPlayer extends InventoryBasic {
    public final ItemStack[] field_70462_a = slots;
    public int field_70461_c;
    public EntityPlayer field_70458_d;

    public InventoryPlayer(EntityPlayer player) {
        super("container.inventory", 36);
        this.field_70458_d = player;
    }

    public ItemStack func_70448_g() { return field_70462_a[field_70461_c]; }

    /** Fills matching stacks first, then the first empty slot; false when not all of it fits. */
    public boolean func_70441_a(ItemStack stack) {
        if (stack == null || stack.field_77994_a <= 0) return false;
        int limit = stack.func_77973_b().getItemStackLimit();
        for (int i = 0; i < field_70462_a.length && stack.field_77994_a > 0; i++) {
            ItemStack slot = field_70462_a[i];
            if (slot != null && limit > 1 && slot.isItemEqual(stack) && slot.field_77994_a < limit) {
                int moved = Math.min(limit - slot.field_77994_a, stack.field_77994_a);
                slot.field_77994_a += moved;
                stack.field_77994_a -= moved;
            }
        }
        for (int i = 0; i < field_70462_a.length && stack.field_77994_a > 0; i++) {
            if (field_70462_a[i] == null) {
                field_70462_a[i] = stack.func_77946_l();
                field_70462_a[i].field_77994_a = Math.min(limit, stack.field_77994_a);
                stack.field_77994_a -= field_70462_a[i].field_77994_a;
            }
        }
        // The game returns true when any part was stored, and in creative mode takes the whole
        // stack; here only a fully stored stack gives true.
        return stack.field_77994_a <= 0;
    }
}
