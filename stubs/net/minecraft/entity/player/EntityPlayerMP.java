// Stand-in for Minecraft 1.7.10's EntityPlayerMP: the server's player, who hands screen changes to its client.
package net.minecraft.entity.player;

import net.minecraft.block.Block;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public class EntityPlayerMP extends EntityPlayer implements ICrafting {
    /** Host: the same player as the client sees it, in the client's world. */
    public EntityPlayer client;

    public EntityPlayerMP(World world, String name) { super(world, name); }

    /** Then the open container's changes and the XP level go to the client, as the game's packets carry them. */
    @Override
    public void tick() {
        super.tick();
        if (field_71070_bA != null) field_71070_bA.func_75142_b();
        if (client != null) client.field_71068_ca = field_71068_ca;
    }

    /** The client places the block too, in its own world. */
    @Override
    public void placeHeldBlock(int x, int y, int z) {
        ItemStack held = func_71045_bC();
        super.placeHeldBlock(x, y, z);
        if (client != null) Block.func_149634_a(held.func_77973_b()).func_149689_a(client.field_70170_p, x, y, z, client, held);
    }

    @Override
    public void func_71111_a(Container container, int slot, ItemStack stack) {
        if (client != null && client.field_71070_bA != null) client.field_71070_bA.func_75141_a(slot, stack == null ? null : stack.func_77946_l());
    }

    /** The game's window-property packet carries the value as a signed short. */
    @Override
    public void func_71112_a(Container container, int id, int value) {
        if (client != null && client.field_71070_bA != null) client.field_71070_bA.func_75137_b(id, (short) value);
    }

    /** Death: LivingDeathEvent on the Forge bus, then what is left in the inventory drops. */
    @Override
    public void onDeath(DamageSource source) {
        // In the game a cancelled LivingDeathEvent stops the death and keepInventory keeps the
        // items; here neither is checked.
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
        super.onDeath(source);
        ItemStack[] slots = field_71071_by.field_70462_a;
        for (int i = 0; i < slots.length; i++)
            if (slots[i] != null) {
                dropItem(slots[i]);
                slots[i] = null;
            }
    }
}
