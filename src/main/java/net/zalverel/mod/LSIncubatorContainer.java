package net.zalverel.mod;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * Container behind the incubator screen. Incubator slots come first, at container indices 0 to
 * size - 1, then the 27 main inventory slots, then the 9 hotbar slots; func_82846_b tells the two
 * groups apart by that boundary.
 */
public class LSIncubatorContainer extends Container {

    private LSIncubatorTileEntity lsIncubator;
    /**
     * What every crafter was last sent, so func_75142_b only sends values that changed.
     */
    private int lastWorkTime;
    private int lastTotalWorkTime;
    private int lastXpCost;

    public LSIncubatorContainer(InventoryPlayer inventoryPlayer, LSIncubatorTileEntity tileEntity) {
        this.lsIncubator = tileEntity;
        // 0 - Crystal, 1 to 3 - Small Crystals, 4 to 6 - their Attachments, all left of the
        // progress bar at x 94
        this.func_75146_a(new LSIncubatorContainer.IncubatorSlot(tileEntity, 0, 70, 40));
        for (int slot = 1; slot < tileEntity.func_70302_i_(); ++slot) {
            // Slots 1 to 3 go in the column at x 44 and slots 4 to 6 in the column at x 22. Each
            // column steps down by 20: slot 1 and slot 4 sit at y 20, slot 3 and slot 6 at y 60.
            this.func_75146_a(new LSIncubatorContainer.IncubatorSlot(tileEntity, slot, slot < 4 ? 44 : 22, 20 * ((slot - 1) % 3 + 1)));
        }
        //Player inventory, then hotbar
        for (int row = 0; row < 3; ++row) {
            for (int column = 0; column < 9; ++column) {
                // Player indices 9 to 35 are the main rows. For example, row 2, column 8 is index
                // 35, drawn at x 152, y 128.
                this.func_75146_a(new Slot(inventoryPlayer, column + row * 9 + 9, 8 + column * 18, 92 + row * 18));
            }
        }
        for (int column = 0; column < 9; ++column) {
            this.func_75146_a(new Slot(inventoryPlayer, column, 8 + column * 18, 150));
        }
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return lsIncubator.func_70300_a(player);
    }

    /**
     * Moves one item from a player slot into the first incubator slot that accepts it, or an
     * incubator stack into the player's slots. Returns null once nothing more moves, because the
     * game calls this again for as long as the slot still holds the item that moved.
     */
    @Override
    public ItemStack func_82846_b(EntityPlayer player, int slotId) {
        Slot slot = (Slot) this.field_75151_b.get(slotId);
        if (slot == null || !slot.func_75216_d()) {
            return null;
        }
        ItemStack stack = slot.func_75211_c();
        // Copied before the stack shrinks, so the caller sees what the slot held.
        ItemStack moved = stack.func_77946_l();
        if (slotId < lsIncubator.func_70302_i_()) {
            // The range runs from the first player slot to the end, so an incubator stack never
            // merges back into the incubator.
            if (!this.func_75135_a(stack, lsIncubator.func_70302_i_(), this.field_75151_b.size(), true)) {
                return null;
            }
        } else {
            Slot target = null;
            // Takes the first incubator slot that accepts the stack. When none does, nothing
            // moves.
            for (int index = 0; index < lsIncubator.func_70302_i_() && target == null; ++index) {
                if (((Slot) this.field_75151_b.get(index)).func_75214_a(stack)) {
                    target = (Slot) this.field_75151_b.get(index);
                }
            }
            if (target == null) {
                return null;
            }
            // Only one item per call, and splitting it shrinks the source stack.
            target.func_75215_d(stack.func_77979_a(1));
        }
        // An emptied slot is cleared. Otherwise the slot is marked as changed so the shrunk stack
        // is sent.
        if (stack.field_77994_a <= 0) {
            slot.func_75215_d(null);
        } else {
            slot.func_75218_e();
        }
        return moved;
    }

    @Override
    public void func_75132_a(ICrafting crafting) {
        super.func_75132_a(crafting);
        // A crafter that has just joined gets every value in full, whether or not it changed.
        this.sendValue(crafting, 0, lsIncubator.workTime);
        this.sendValue(crafting, 1, lsIncubator.totalWorkTime);
        this.sendValue(crafting, 2, lsIncubator.xpCost);
    }

    @Override
    public void func_75142_b() {
        super.func_75142_b();
        for (Object crafter : this.field_75149_d) {
            if (lastWorkTime != lsIncubator.workTime) {
                this.sendValue((ICrafting) crafter, 0, lsIncubator.workTime);
            }
            if (lastTotalWorkTime != lsIncubator.totalWorkTime) {
                this.sendValue((ICrafting) crafter, 1, lsIncubator.totalWorkTime);
            }
            if (lastXpCost != lsIncubator.xpCost) {
                this.sendValue((ICrafting) crafter, 2, lsIncubator.xpCost);
            }
        }
        // Recorded after the loop, not inside it, so every crafter is sent the same change in the
        // same tick.
        lastWorkTime = lsIncubator.workTime;
        lastTotalWorkTime = lsIncubator.totalWorkTime;
        lastXpCost = lsIncubator.xpCost;
    }

    /**
     * The game sends a value as a signed 16-bit number and totalWorkTime reaches 75000, so each
     * value goes as its low half (id * 2) and its high half (id * 2 + 1).
     */
    private void sendValue(ICrafting crafting, int id, int value) {
        // Worked example: 75000 is 0x124F8, which goes out as id 2 carrying 9464 and id 3 carrying
        // 1. The unsigned shift keeps the sign bit out of the high half.
        crafting.func_71112_a(this, id * 2, value & 0xFFFF);
        crafting.func_71112_a(this, id * 2 + 1, value >>> 16);
    }

    @Override
    public void func_75137_b(int id, int value) {
        // Even ids carry the low half and odd ids the high half of value id / 2. This matches
        // sendValue, so ids run from 0 to 5.
        int[] values = {lsIncubator.workTime, lsIncubator.totalWorkTime, lsIncubator.xpCost};
        if (id % 2 == 0) {
            // Masking undoes sign extension. For example, a low half of 40000 can arrive as
            // -25536, and & 0xFFFF turns it back into 40000.
            values[id / 2] = (values[id / 2] & 0xFFFF0000) | (value & 0xFFFF);
        } else {
            // Shifting by 16 drops any sign-extended bits, and the low half already stored is
            // kept.
            values[id / 2] = (values[id / 2] & 0xFFFF) | (value << 16);
        }
        lsIncubator.workTime = values[0];
        lsIncubator.totalWorkTime = values[1];
        lsIncubator.xpCost = values[2];
    }

    // An incubator slot takes only what the tile entity accepts there
    static class IncubatorSlot extends Slot {
        private LSIncubatorTileEntity lsIncubator;
        private int slotId;

        /**
         * slotId is kept so the acceptance check can ask the tile entity about this exact index.
         */
        IncubatorSlot(LSIncubatorTileEntity tileEntity, int slotId, int x, int y) {
            super(tileEntity, slotId, x, y);
            this.lsIncubator = tileEntity;
            this.slotId = slotId;
        }

        @Override
        public boolean func_75214_a(ItemStack itemStack) {
            return lsIncubator.func_94041_b(slotId, itemStack);
        }
    }
}
