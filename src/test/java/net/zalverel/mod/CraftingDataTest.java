/*
 * Checks that a crystal's NBT tag and damage pass through crafting from crystal to hilt to saber.
 * It also checks that crafting a saber or a hilt with TNT gives back a crystal with that same tag
 * and damage. The random source is forced so that every optional drop happens, and the test then
 * checks the explosion positions and the parts that fall.
 */
package net.zalverel.mod;

import static net.zalverel.mod.LSMain.*;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/** A crystal's tag and damage go into the hilt, the saber, and back into the salvaged crystal. */
public class CraftingDataTest extends LSTestBase {
    @BeforeClass
    public static void start() throws Exception {
        boot("craftingdata", null);
    }

    @Test
    public void crystalDataGoesThroughHiltAndSaberAndComesBackWithExplosionAndDrops() {
        EntityPlayerMP p = player("Smith", new ItemStack(itemCrystalG2, 1, 40));
        ItemStack[] inventory = p.field_71071_by.field_70462_a;
        inventory[1] = new ItemStack(itemHilt2B, 1, 5);
        p.setPosition(10, 64, -3);
        // One tick gives the held items their default tags, as the next assertion shows for the
        // hilt in slot 1.
        p.tick();
        assertEquals("{activeState=0, Bright=0, Sharp=0, Strong=0, Cold=0, Hot=0, Attuned=0, Owner=!, dmg=0}", "" + inventory[1].field_77990_d);

        NBTTagCompound tag = inventory[0].field_77990_d;
        tag.func_74757_a("Sharp", true);
        ItemStack hilt = craft(p, "ABC/CDC/CBC", 'A', BUTTON, 'B', REDSTONE, 'C', IRON, 'D', inventory[0]);
        // The expected hilt tag is the crystal's own tag with dmg set to the crystal's damage, 40.
        tag.func_74768_a("dmg", 40);
        assertEquals("1xitem.lshilt2b@5 " + tag, hilt + " " + hilt.field_77990_d);
        ItemStack untagged = craft(p, "ABC/CDC/CBC", 'A', BUTTON, 'B', REDSTONE, 'C', IRON, 'D', new ItemStack(itemCrystalR, 1, 9));
        // A crystal with no tag still passes on its damage, so the hilt's tag holds only dmg, here
        // 9.
        assertEquals("{dmg=9}", "" + untagged.field_77990_d);
        ItemStack saber = craft(p, "A  /B  /C  ", 'A', itemHilt2A, 'B', hilt, 'C', itemHilt2C);
        assertEquals("1xitem.lssaberg2@40 " + tag, saber + " " + saber.field_77990_d);

        // Every roll for an extra drop comes out 1: each drop happens, one item each.
        LSMain.random = new Random() {
            @Override
            public int nextInt(int bound) {
                return 0;
            }
        };
        List<Entity> entities = server.world.entities;
        int before = entities.size();
        for (ItemStack part : new ItemStack[] {saber, hilt}) {
            // Salvaging the saber and then the hilt each yields a crystal with damage 40 and the
            // same expected tag.
            ItemStack crystal = craft(p, "AB", 'A', part, 'B', TNT);
            assertEquals("1xitem.lscrystalg2@40 " + tag, crystal + " " + crystal.field_77990_d);
        }
        // There is one explosion per salvage, in order; the second is at the player's position
        // plus 0.5 on each axis.
        assertEquals(Arrays.asList("10.0 64.0 -3.0 1.0", "10.5 64.5 -2.5 1.0"), server.world.explosions);
        String drops = "";
        for (Entity drop : entities.subList(before, entities.size())) drops += ((EntityItem) drop).func_92059_d() + " ";
        assertEquals("1xitem.ingotIron@0 1xitem.thinGlass@0 1xitem.netherquartz@0 1xitem.redstone@0 1xitem.button@0 "
            + "1xitem.lspowercell@0 1xitem.button@0 1xitem.redstone@0 1xitem.ingotIron@0 ", drops);
    }
}
