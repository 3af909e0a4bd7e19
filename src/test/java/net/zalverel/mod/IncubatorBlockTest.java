/*
 * Checks the incubator block. A renamed item placed as the block gives the tile entity that custom
 * name, and the open screen draws it. Only a right click on the top face, made on the server,
 * opens the container there and the screen on the client. Breaking incubators drops their crystal
 * stack as randomly sized piles whose counts add up and whose tags are separate copies. The second
 * test checks which icon each face uses.
 */
package net.zalverel.mod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/** The incubator block. */
public class IncubatorBlockTest extends LSTestBase {
    @BeforeClass
    public static void start() throws Exception {
        boot("incubator-block", null);
    }

    @Test
    public void renamedIncubatorIsNamedOpensFromTheTopAndDropsItsContentsWhenBroken() {
        EntityPlayerMP player = player("Steve", new ItemStack(LSMain.blockIncubator).func_151001_c("My Box"));
        player.placeHeldBlock(0, 64, 0);
        LSIncubatorTileEntity incubator = (LSIncubatorTileEntity) server.world.func_147438_o(0, 64, 0);
        assertTrue(incubator.func_145818_k_());
        assertEquals("My Box", incubator.func_145825_b());

        // Side 1 is the top; a click on every other side returns false, and a top click made only
        // on the client also returns false and opens nothing.
        for (int side = 0; side < 6; side++) if (side != 1) assertFalse(player.rightClickBlock(0, 64, 0, side));
        assertFalse(player.client.rightClickBlock(0, 64, 0, 1));
        assertNull(player.field_71070_bA);
        assertNull(Minecraft.func_71410_x().field_71462_r);
        // A top click on the server opens the container and, through the GUI handler, the client
        // screen.
        assertTrue(player.rightClickBlock(0, 64, 0, 1));
        assertTrue(player.field_71070_bA instanceof LSIncubatorContainer);
        assertTrue(Minecraft.func_71410_x().field_71462_r instanceof LSIncubatorGui);
        Minecraft.func_71410_x().field_71462_r.func_73863_a(0, 0, 0);
        assertTrue(Minecraft.func_71410_x().drawn.contains("string My Box at 70,6 color 404040"));

        // Piles are random: twenty incubators, each with 64 tagged crystals, are broken.
        for (int x = 0; x < 20; x++) {
            if (x > 0) server.world.setBlock(x, 64, 0, LSMain.blockIncubator);
            ItemStack crystal = new ItemStack(LSMain.itemCrystalR);
            crystal.func_77982_d(new NBTTagCompound());
            crystal.func_77978_p().func_74757_a("Sharp", true);
            ((LSIncubatorTileEntity) server.world.func_147438_o(x, 64, 0)).func_70299_a(0, crystal);
            crystal.field_77994_a = 64; // the slot holds this very stack: grown past the limit of 1
            server.tick(); // the open screen's incubator, at x = 0, gets the crystals on the client too
            player.breakBlock(x, 64, 0);
            assertNull(server.world.func_147438_o(x, 64, 0));
            List<ItemStack> piles = new ArrayList<ItemStack>();
            // Only crystal item entities in this block's column count; the cast to int truncates
            // x, so a drop at 0.7 still counts for column 0.
            for (Entity entity : server.world.entities)
                if (entity instanceof EntityItem && (int) entity.field_70165_t == x
                    && ((EntityItem) entity).func_92059_d().func_77973_b() == LSMain.itemCrystalR)
                    piles.add(((EntityItem) entity).func_92059_d());
            int total = 0;
            for (int i = 0; i < piles.size(); i++) {
                ItemStack pile = piles.get(i);
                total += pile.field_77994_a;
                // Each pile holds at most 30 and, except the last, at least 10; for example, 64
                // could fall as 25, 30 and 9.
                assertTrue(piles.toString(), pile.field_77994_a <= 30 && (pile.field_77994_a >= 10 || i == piles.size() - 1));
                assertTrue(pile.func_77978_p().func_74767_n("Sharp"));
                // Piles share no tag object with the broken stack or with each other, so changing
                // one pile's tag leaves the rest alone.
                assertNotSame(crystal.func_77978_p(), pile.func_77978_p());
                if (i > 0) assertNotSame(piles.get(i - 1).func_77978_p(), pile.func_77978_p());
            }
            assertEquals(64, total);
        }
        // The drops exist only in the server world; the client world's entity list stays empty.
        assertTrue(Minecraft.func_71410_x().field_71441_e.entities.isEmpty());
    }

    @Test
    public void bottomTopAndSideIcons() {
        List<String> registered = new ArrayList<String>();
        // The lambda records each name the block registers and returns an icon that reports that
        // name back.
        LSMain.blockIncubator.func_149651_a(name -> {
            registered.add(name);
            return () -> name;
        });
        assertEquals(Arrays.asList("zalverel:lsincubator_bottom", "zalverel:lsincubator_side", "zalverel:lsincubator_top"), registered);
        // Side numbers map to faces as 0 bottom, 1 top and 2 to 5 sides, each queried with
        // metadata 0.
        String[] faces = {"bottom", "top", "side", "side", "side", "side"};
        for (int side = 0; side < 6; side++)
            assertEquals("zalverel:lsincubator_" + faces[side], LSMain.blockIncubator.func_149691_a(side, 0).func_94215_i());
    }
}
