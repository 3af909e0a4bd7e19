/*
 * Checks what happens to sabers when their owner dies and respawns. At death, a saber whose Owner
 * tag is the dying player's UUID leaves the inventory without dropping, while other items,
 * including a saber owned by "!", drop where the player stood. At respawn the owned sabers come
 * back last slot first, each with 1000 more damage: 300 becomes 1300, while 3500 stops at 4000.
 * After a second death, a respawn into a full inventory drops them at the respawned player, and a
 * third respawn brings nothing back.
 */
package net.zalverel.mod;

import static net.zalverel.mod.LSMain.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;

/** The dying player's own sabers leave at death, worn by 1000, and come back at respawn. */
public class DeathRespawnTest extends LSTestBase {
    @BeforeClass
    public static void start() throws Exception {
        boot("death", null);
    }

    private static ItemStack saber(Item item, int damage, String owner) {
        ItemStack saber = new ItemStack(item, 1, damage);
        saber.field_77990_d = new NBTTagCompound();
        saber.field_77990_d.func_74778_a("Owner", owner);
        return saber;
    }

    /** The items that joined the world after its first "from" entities, each with where it lies. */
    private static String drops(int from) {
        // Entities are read in the order they joined the world, so the string lists drops in drop
        // order; entities that aren't items are skipped.
        List<Entity> entities = server.world.entities;
        String drops = "";
        for (Entity drop : entities.subList(from, entities.size()))
            if (drop instanceof EntityItem)
                drops += ((EntityItem) drop).func_92059_d() + " at " + drop.field_70165_t + "," + drop.field_70163_u + "," + drop.field_70161_v + "; ";
        return drops;
    }

    /** Fills a respawned player's inventory before LSEvents sees it, as a kept inventory would. */
    public static class Filler {
        /**
         * Every slot receives the same 64-iron stack object, which leaves no free slot for the
         * returning sabers.
         */
        @SubscribeEvent
        public void fill(PlayerEvent.PlayerRespawnEvent event) {
            Arrays.fill(event.player.field_71071_by.field_70462_a, new ItemStack(IRON, 64));
        }
    }

    @Test
    public void ownSabersComeBackWornLastFirstOnceAndAtThePlayerWhenTheInventoryIsFull() {
        EntityPlayerMP luke = player("Luke", null);
        luke.setPosition(4, 70, 8);
        String owner = String.valueOf(luke.func_110124_au());
        ItemStack[] inventory = luke.field_71071_by.field_70462_a;
        inventory[0] = saber(itemSaberR, 300, owner);
        inventory[5] = saber(itemSaberG1, 3500, owner);
        inventory[7] = saber(itemSaberB, 0, "!");
        inventory[8] = new ItemStack(IRON, 5);
        // An unrelated key in PlayerPersisted checks that the respawn keeps other data stored
        // there.
        NBTTagCompound persisted = new NBTTagCompound();
        persisted.func_74778_a("Other", "kept");
        luke.getEntityData().func_74782_a("PlayerPersisted", persisted);
        DamageSource lava = new DamageSource("lava", null);
        int before = server.world.entities.size();
        // 100 lava damage kills the player; only the saber owned by "!" and the iron drop, both at
        // the death position.
        luke.func_70097_a(lava, 100.0F);
        assertEquals("1xitem.lssaberb@0 at 4.0,70.0,8.0; 5xitem.ingotIron@0 at 4.0,70.0,8.0; ", drops(before));
        // All 36 slots are empty afterwards, so the owned sabers left the inventory without being
        // dropped.
        assertEquals(Arrays.asList(new ItemStack[36]), Arrays.asList(inventory));

        EntityPlayerMP back = server.respawn(luke);
        inventory = back.field_71071_by.field_70462_a;
        assertEquals("1xitem.lssaberg1@4000 {Owner=" + owner + "} 1xitem.lssaberr@1300 {Owner=" + owner + "} null",
            inventory[0] + " " + inventory[0].field_77990_d + " " + inventory[1] + " " + inventory[1].field_77990_d + " " + inventory[2]);
        assertEquals("kept", back.getEntityData().func_74775_l("PlayerPersisted").func_74779_i("Other"));

        back.func_70097_a(lava, 100.0F);
        // Filler is put at the head of the bus's listener list so it runs before the mod's respawn
        // handler, and it is removed right after so later respawns are unaffected.
        List<Object> bus = FMLCommonHandler.instance().bus().listeners;
        bus.add(0, new Filler());
        before = server.world.entities.size();
        back = server.respawn(back);
        bus.remove(0);
        // With no free slot, both sabers drop at the respawned position, the red one first; red
        // goes from 1300 to 2300 while G1 stays at 4000.
        assertEquals("1xitem.lssaberr@2300 at 4.5,70.5,8.5; 1xitem.lssaberg1@4000 at 4.5,70.5,8.5; ", drops(before));
        // A third respawn returns nothing, so the sabers come back once per death.
        assertNull(server.respawn(back).field_71071_by.field_70462_a[0]);
    }
}
