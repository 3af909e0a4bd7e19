// Stand-in for Minecraft 1.7.10's Container: the slots of an open screen, kept in step with its listeners.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {
    public List field_75151_b = new ArrayList();
    protected List field_75149_d = new ArrayList();
    private final List<ItemStack> sent = new ArrayList<ItemStack>();

    protected Slot func_75146_a(Slot slot) {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        sent.add(null);
        return slot;
    }

    public abstract boolean func_75145_c(EntityPlayer player);

    public ItemStack func_82846_b(EntityPlayer player, int slot) { return null; }

    /** Adds the listener and sends it every slot. */
    public void func_75132_a(ICrafting listener) {
        field_75149_d.add(listener);
        for (int i = 0; i < field_75151_b.size(); i++) listener.func_71111_a(this, i, ((Slot) field_75151_b.get(i)).func_75211_c());
    }

    /** Sends each slot that changed since the last call to every listener. */
    public void func_75142_b() {
        for (int i = 0; i < field_75151_b.size(); i++) {
            ItemStack now = ((Slot) field_75151_b.get(i)).func_75211_c();
            ItemStack before = sent.get(i);
            // The game also compares NBT tags here, so a tag-only change gets sent; this does not.
            boolean same = now == null ? before == null : now.isItemEqual(before) && now.field_77994_a == before.field_77994_a;
            if (same) continue;
            sent.set(i, now == null ? null : now.func_77946_l());
            for (Object listener : field_75149_d) ((ICrafting) listener).func_71111_a(this, i, now);
        }
    }

    public void func_75137_b(int id, int value) {}

    public void func_75141_a(int slot, ItemStack stack) { ((Slot) field_75151_b.get(slot)).func_75215_d(stack); }

    /** Moves what fits of the stack into slots start to end - 1: onto equal stacks first, then into empty slots. */
    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
        int before = stack.field_77994_a;
        for (int pass = 0; pass < 2 && stack.field_77994_a > 0; pass++)
            for (int n = 0; n < end - start && stack.field_77994_a > 0; n++) {
                Slot slot = (Slot) field_75151_b.get(reverse ? end - 1 - n : start + n);
                ItemStack there = slot.func_75211_c();
                int limit = Math.min(stack.func_77973_b().getItemStackLimit(), slot.field_75224_c.func_70297_j_());
                if (pass == 0 && there != null && there.isItemEqual(stack) && there.field_77994_a < limit) {
                    int moved = Math.min(limit - there.field_77994_a, stack.field_77994_a);
                    there.field_77994_a += moved;
                    stack.field_77994_a -= moved;
                    slot.func_75218_e();
                } else if (pass == 1 && there == null && slot.func_75214_a(stack)) {
                    ItemStack put = stack.func_77946_l();
                    put.field_77994_a = Math.min(limit, stack.field_77994_a);
                    stack.field_77994_a -= put.field_77994_a;
                    slot.func_75215_d(put);
                }
            }
        return stack.field_77994_a < before;
    }

    /** Host: a shift-click, repeated as the game does while the slot still holds the item that moved. */
    public void shiftClick(EntityPlayer player, int slotNumber) {
        Slot slot = (Slot) field_75151_b.get(slotNumber);
        for (ItemStack moved = func_82846_b(player, slotNumber); moved != null; moved = func_82846_b(player, slotNumber))
            if (!slot.func_75216_d() || slot.func_75211_c().func_77973_b() != moved.func_77973_b()) break;
    }
}
