/*
 * Boots with config text that turns PvP off and easy recipes on. It then checks that both values
 * are read, that the written file keeps them along with the easy-recipe comment, and that the
 * one-step recipes work. A crystal placed in the saber recipe passes on its damage and tag, and
 * the training saber and the incubator can also be crafted. The second test grows a crystal for
 * 75000 ticks in an incubator fed small crystals and vanilla items.
 */
package net.zalverel.mod;

import static net.zalverel.mod.LSMain.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/** lsPvP=false and easyRecipes=true in the file before the load: both hold; the easy recipes and fertilizers work. */
public class EasyRecipesTest extends LSTestBase {
    @BeforeClass
    public static void start() throws Exception {
        boot("easy", "general {\n    B:lsPvP=false\n    B:easyRecipes=true\n}\n");
    }

    @Test
    public void fileValuesHoldAndOneStepRecipesCarryTheCrystal() throws Exception {
        assertFalse(LSCommand.lsPvP);
        assertTrue(LSCommand.easyRecipesEnabled);
        // The written file keeps the loaded values and puts the easyRecipes comment between the
        // two keys.
        assertTrue(readConfig().contains("B:lsPvP=false\n    # Enable Easy Recipes?\n    B:easyRecipes=true\n"));

        EntityPlayerMP p = player("Padawan", new ItemStack(itemCrystalB, 1, 123));
        p.tick();
        NBTTagCompound tag = p.field_71071_by.field_70462_a[0].field_77990_d;
        tag.func_74757_a("Cold", true);
        // The crystal's damage 123 and its tag, now with Cold set, go into the saber in a single
        // step.
        ItemStack saber = craft(p, " AB/ACA/AA ", 'A', IRON, 'B', PANE, 'C', p.field_71071_by.field_70462_a[0]);
        assertEquals("1xitem.lssaberb@123 " + tag, saber + " " + saber.field_77990_d);
        assertEquals("1xitem.lstsaberg@0", "" + craft(p, "BA /ACA/ AA", 'A', IRON, 'B', PANE, 'C', itemSmallG));
        assertEquals("1xitem.lsincubator@0", "" + craft(p, "ABA/ACA/ADA", 'A', Blocks.field_150341_Y, 'B', PANE,
            'C', Items.field_151113_aN, 'D', Blocks.field_150425_aM));
    }

    @Test
    public void incubatorGrowsTraitsFromVanillaItems() {
        World world = server.world;
        world.setBlock(0, 64, 0, blockIncubator);
        // Surrounds the incubator with water and lava, as IncubatorScreenTest's helper does,
        // except that the fourth side holds the block placed at z -1.
        world.setBlock(-1, 64, 0, Blocks.field_150355_j);
        world.setBlock(1, 64, 0, Blocks.field_150353_l);
        world.setBlock(0, 64, 1, Blocks.field_150353_l);
        world.setBlock(0, 64, -1, Blocks.field_150356_k);
        LSIncubatorTileEntity incubator = (LSIncubatorTileEntity) world.func_147438_o(0, 64, 0);
        Item[] slots = {itemSmallR, itemSmallG, itemSmallB, Items.field_151114_aO, Items.field_151065_br, Items.field_151156_bN};
        // Slots 1 to 3 take the three small crystals and slots 4 to 6 the vanilla items, following
        // the container's slot layout.
        for (int slot = 1; slot < 7; slot++) incubator.func_70299_a(slot, new ItemStack(slots[slot - 1]));
        // 75000 ticks, the value totalWorkTime can reach, lets the growth finish.
        for (int tick = 0; tick < 75000; tick++) world.tick();
        ItemStack crystal = incubator.func_70301_a(0);
        // The result is the white crystal with Bright, Hot and Attuned set and every other trait
        // clear.
        assertEquals("1xitem.lscrystalw@0 {activeState=0, Bright=1, Sharp=0, Strong=0, Cold=0, Hot=1, Attuned=1, Owner=!}",
            crystal + " " + crystal.field_77990_d);
    }
}
