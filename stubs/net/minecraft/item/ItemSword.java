// Stand-in for Minecraft 1.7.10's ItemSword: one in a stack, with its material's uses.
package net.minecraft.item;

/**
 * The use action stays none here, where the game's sword blocks.
 */
public class ItemSword extends Item {
    public ItemSword(Item.ToolMaterial material) {
        func_77625_d(1);
        func_77656_e(material.maxUses);
    }

    /** A sword can be held in use (blocking) for an hour of ticks, as LSTSabers' use and release rely on. */
    @Override
    public int func_77626_a(ItemStack stack) { return 72000; }
}
