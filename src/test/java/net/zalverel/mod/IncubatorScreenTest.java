/*
 * Checks the incubator's screen, container and packets with a client and a server in one run. The
 * first test opens the screen with work near its midpoint and checks the title, the progress bar
 * and the level cost, which turns red or green. The button appears only when the player can pay,
 * and clicking it takes the levels on both sides and makes the crystal. The second test checks the
 * 43 slots and shift-click moves in both directions. The third sends LSPacket2 stacks to a server
 * player, who receives them only when creative and alive, and gets a dropped copy when the
 * inventory is full.
 */
package net.zalverel.mod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/** The incubator's screen on the client, its container, and the packets. */
public class IncubatorScreenTest extends LSTestBase {
    @BeforeClass
    public static void start() throws Exception {
        boot("screen", null);
    }

    /** An incubator at x, 64, 0 with water on one side and lava on the other three. */
    private static LSIncubatorTileEntity incubator(int x) {
        World world = server.world;
        world.setBlock(x, 64, 0, LSMain.blockIncubator);
        world.setBlock(x - 1, 64, 0, Blocks.field_150355_j);
        world.setBlock(x + 1, 64, 0, Blocks.field_150353_l);
        world.setBlock(x, 64, 1, Blocks.field_150353_l);
        world.setBlock(x, 64, -1, Blocks.field_150353_l);
        return (LSIncubatorTileEntity) world.func_147438_o(x, 64, 0);
    }

    @Test
    public void screenFollowsTheServerAndItsButtonMakesTheCrystalOnBothSides() {
        LSIncubatorTileEntity incubator = incubator(0);
        // The three small crystals go in slots 1 to 3, and no attachments are set.
        incubator.func_70299_a(1, new ItemStack(LSMain.itemSmallR));
        incubator.func_70299_a(2, new ItemStack(LSMain.itemSmallG));
        incubator.func_70299_a(3, new ItemStack(LSMain.itemSmallB));
        EntityPlayerMP player = player("Grower", null);
        player.setPosition(0, 65, 0);
        player.field_71068_ca = 10;
        assertTrue(player.rightClickBlock(0, 64, 0, 1));
        // The first tick sends the container's values; workTime is then set to 37499 so that the
        // next tick sends the changed value to the client.
        server.tick();
        incubator.workTime = 37499;
        server.tick();

        Minecraft mc = Minecraft.func_71410_x();
        LSIncubatorGui gui = (LSIncubatorGui) mc.field_71462_r;
        int left = gui.left(), top = gui.top();
        mc.drawn.clear();
        gui.func_73863_a(0, 0, 0);
        server.tick();
        assertTrue(mc.drawn.toString(), mc.drawn.contains("string Crystal Incubator at 37,6 color 404040"));
        assertTrue(mc.drawn.contains("string Inventory at 8,80 color 404040"));
        // The 32-level cost is drawn in ff4444 because the player has only 10 levels.
        assertTrue(mc.drawn.contains("string 32 Lvls at 118,68 color ff4444"));
        // The fourth drawn item is the progress bar at x 94, the column given in the container's
        // slot comment; its y offset of 18 + 29 comes from workTime 37499.
        assertTrue(mc.drawn.get(3).startsWith("rect " + (left + 94) + " " + (top + 18 + 29) + " "));
        // The 10 by 10 button at 105,67 is not drawn while the player can't pay.
        assertFalse(mc.drawn.contains("rect " + (left + 105) + " " + (top + 67) + " 176 0 10 10"));

        player.field_71068_ca = 50;
        server.tick();
        mc.drawn.clear();
        gui.func_73863_a(0, 0, 0);
        server.tick();
        // With 50 levels, the cost is drawn in ff00 instead of ff4444, and the button appears.
        assertTrue(mc.drawn.contains("string 32 Lvls at 118,68 color ff00"));
        assertTrue(mc.drawn.contains("rect " + (left + 105) + " " + (top + 67) + " 176 0 10 10"));

        // Clicking inside the button sends LSPacket, leaving 50 - 32 = 18 levels on both the
        // client and the server.
        gui.func_73864_a(left + 110, top + 72, 0);
        assertEquals(18, player.client.field_71068_ca);
        assertEquals(18, player.field_71068_ca);
        ItemStack crystal = incubator.func_70301_a(0);
        assertSame(LSMain.itemCrystalW, crystal.func_77973_b());
        // The white crystal comes out with damage 2500, and the small crystal in slot 1 is used
        // up.
        assertEquals(5000 - 2500, crystal.func_77960_j());
        assertNull(incubator.func_70301_a(1));
    }

    @Test
    public void containerTakesOnlyWhatTheIncubatorAcceptsAndShiftClickMovesStacksAcross() {
        LSIncubatorTileEntity incubator = incubator(10);
        EntityPlayerMP player = player("Mover", null);
        player.setPosition(10, 65, 0);
        player.field_71071_by.field_70462_a[9] = new ItemStack(LSMain.itemSmallR, 5);
        player.field_71071_by.field_70462_a[10] = new ItemStack(LSMain.itemFertilizerHot);
        player.field_71071_by.field_70462_a[11] = new ItemStack(Items.field_151042_j);
        assertTrue(player.rightClickBlock(10, 64, 0, 1));
        LSIncubatorContainer container = (LSIncubatorContainer) player.field_71070_bA;
        // 43 slots: 7 incubator slots, then 27 inventory slots and 9 hotbar slots, so container
        // slot 7 is inventory slot 9.
        assertEquals(43, container.field_75151_b.size());
        assertTrue(container.func_75145_c(player));

        // Three of the five small red crystals move, one per transfer, into incubator slots up to
        // slot 3, leaving 2 in the player's stack.
        container.shiftClick(player, 7);
        assertEquals(2, player.field_71071_by.field_70462_a[9].field_77994_a);
        assertSame(LSMain.itemSmallR, incubator.func_70301_a(3).func_77973_b());
        // Container slot 9 is inventory slot 11, the iron ingot; no incubator slot accepts it, so
        // it stays put and slot 0 stays empty.
        container.shiftClick(player, 9);
        assertSame(Items.field_151042_j, player.field_71071_by.field_70462_a[11].func_77973_b());
        assertNull(incubator.func_70301_a(0));

        // Shift-clicking incubator slot 1 sends its crystal back into the player's stack, taking
        // it from 2 to 3.
        container.shiftClick(player, 1);
        assertNull(incubator.func_70301_a(1));
        assertEquals(3, player.field_71071_by.field_70462_a[9].field_77994_a);
        // Container slot 8 is inventory slot 10, the hot fertilizer; slot 4 doesn't take it, and
        // it lands in slot 5, the first slot that accepts it.
        container.shiftClick(player, 8);
        assertNull(incubator.func_70301_a(4));
        assertSame(LSMain.itemFertilizerHot, incubator.func_70301_a(5).func_77973_b());
    }

    @Test(timeout = 20000)
    public void packetFromTheClientPutsItsStackIntoALivingCreativeServerPlayerOrDropsACopy() {
        EntityPlayerMP player = player("Receiver", null);
        ItemStack sent = new ItemStack(LSMain.itemCrystalR, 1, 7);
        sent.field_77990_d = new NBTTagCompound();
        sent.field_77990_d.func_74757_a("Hot", true);
        // Neither this send, to a player not in creative, nor the next, to a creative player
        // marked dead, puts anything in slot 0, as the null check below confirms.
        LSMain.lsPacketPipeline.sendToServer(new LSPacket2(sent));
        player.field_71075_bZ.field_75098_d = true;
        player.field_70128_L = true;
        LSMain.lsPacketPipeline.sendToServer(new LSPacket2(sent));
        assertNull(player.field_71071_by.field_70462_a[0]);
        player.field_70128_L = false;
        // Once the player is creative and alive, the stack arrives with its damage of 7 and its
        // Hot tag.
        LSMain.lsPacketPipeline.sendToServer(new LSPacket2(sent));
        ItemStack received = player.field_71071_by.field_70462_a[0];
        assertSame(LSMain.itemCrystalR, received.func_77973_b());
        assertEquals(7, received.func_77960_j());
        assertTrue(received.field_77990_d.func_74767_n("Hot"));

        // With all 36 slots full, the stack is dropped instead and becomes the last entity in the
        // world, keeping its damage and tag.
        for (int i = 0; i < 36; i++) player.field_71071_by.field_70462_a[i] = new ItemStack(LSMain.itemSaberR);
        LSMain.lsPacketPipeline.sendToServer(new LSPacket2(sent));
        EntityItem dropped = (EntityItem) server.world.entities.get(server.world.entities.size() - 1);
        assertEquals(7, dropped.func_92059_d().func_77960_j());
        assertTrue(dropped.func_92059_d().field_77990_d.func_74767_n("Hot"));
    }
}
