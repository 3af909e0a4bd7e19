// Stand-in for Minecraft 1.7.10's ItemSword: one in a stack, worn out after its material's uses.
package net.minecraft.item;

import net.minecraft.entity.EntityLivingBase;

public class ItemSword extends Item {
    public final float damage;

    public ItemSword(Item.ToolMaterial material) {
        func_77625_d(1);
        func_77656_e(material.maxUses);
        damage = 4.0F + material.damage;
    }

    /** A sword can be held in use (blocking) for an hour of ticks, as LSTSabers' use and release rely on. */
    @Override
    public int func_77626_a(ItemStack stack) { return 72000; }

    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        stack.func_77972_a(1, attacker);
        return true;
    }
}
