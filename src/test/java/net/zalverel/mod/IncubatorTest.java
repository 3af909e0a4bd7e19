/*
 * Drives the incubator tile entity through the shared test server. Each test builds a new
 * incubator ten blocks east of the last one, sets the blocks around it, fills its slots and ticks
 * the server. The growth tests set workTime to one tick short of totalWorkTime, so one tick
 * finishes a crystal that would otherwise take tens of thousands of ticks. Between them the tests
 * cover grow time, XP cost, NBT save and load, the colour each mix of small crystals grows, the
 * work-mode text, healing, and which stacks each slot accepts.
 */
package net.zalverel.mod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

/** The incubator's work. */
public class IncubatorTest extends LSTestBase {
    /**
     * W is the block the incubator counts as water and L as lava. In the work-mode test, placing W
     * moves the message from needing water to needing lava, and each L placed moves it on again.
     */
    private static final Block W = Blocks.field_150355_j, L = Blocks.field_150353_l;
    /**
     * Each entry is an (x, z) offset for west, east, north and south, in the order incubator()
     * takes its blocks; x is added to the incubator's x, and z is used as it stands because every
     * incubator sits at z 0.
     */
    private static final int[][] SIDES = {{-1, 0}, {1, 0}, {0, -1}, {0, 1}};
    /**
     * Each incubator() call moves ten blocks further east, so the side blocks of a new incubator
     * never reach one built by an earlier test in the same world.
     */
    private static int nextX;

    @BeforeClass
    public static void start() throws Exception {
        // One server serves the whole class, booted with no config file, so all tests share its
        // world and nextX keeps growing across them.
        boot("incubator", null);
    }

    /** An incubator of its own in the server's world, with the given blocks west, east, north and south of it. */
    private static LSIncubatorTileEntity incubator(Block... sides) {
        nextX += 10;
        server.world.setBlock(nextX, 64, 0, LSMain.blockIncubator);
        // Reads back the tile entity that placing the block created at that spot.
        LSIncubatorTileEntity incubator = (LSIncubatorTileEntity) server.world.func_147438_o(nextX, 64, 0);
        for (int i = 0; i < sides.length; i++) side(incubator, i, sides[i]);
        return incubator;
    }

    private static void side(LSIncubatorTileEntity incubator, int i, Block block) {
        // The neighbour goes at the incubator's x plus the offset, at y 64, with z equal to the
        // offset.
        server.world.setBlock(incubator.field_145851_c + SIDES[i][0], 64, SIDES[i][1], block);
    }

    private static void put(LSIncubatorTileEntity incubator, int slot, Item item) {
        incubator.func_70299_a(slot, new ItemStack(item));
    }

    /** A tick takes in the slots; then the growth is brought to its last tick, and ticked. */
    private static ItemStack grow(LSIncubatorTileEntity incubator) {
        server.tick();
        // The first tick lets the incubator take in its slots and set totalWorkTime; skipping to
        // one short then makes the second tick the last one, so slot 0 holds the result.
        incubator.workTime = incubator.totalWorkTime - 1;
        server.tick();
        return incubator.func_70301_a(0);
    }

    @Test
    public void growsACrystalWithTheFertilizersTraitsForLevelsAndSavesAndLoads() {
        // One water and three lava, which is more than the two lava the work-mode test shows
        // growth needs.
        LSIncubatorTileEntity incubator = incubator(W, L, L, L);
        put(incubator, 1, LSMain.itemSmallR);
        put(incubator, 2, LSMain.itemSmallG);
        put(incubator, 3, LSMain.itemSmallB);
        put(incubator, 4, LSMain.itemFertilizerBright);
        put(incubator, 6, LSMain.itemFertilizerHot);
        incubator.setGuiDisplayName("Lab");
        server.tick();
        // This matches the rule in the colour test, 3 × 22500 + 7500; the two fertilizers add no
        // time, and workTime already counts the first tick.
        assertEquals(75000, incubator.totalWorkTime);
        assertEquals(1, incubator.workTime);
        assertEquals(63, incubator.xpCost);

        // The name, the progress and all seven slots must survive being written to a compound and
        // read back into a new tile entity; the stacks are compared by their text form.
        NBTTagCompound saved = new NBTTagCompound();
        incubator.func_145841_b(saved);
        LSIncubatorTileEntity loaded = (LSIncubatorTileEntity) TileEntity.func_145827_c(saved);
        assertEquals("Lab", loaded.func_145825_b());
        assertEquals(1, loaded.workTime);
        for (int slot = 0; slot < 7; slot++)
            assertEquals(String.valueOf(incubator.func_70301_a(slot)), String.valueOf(loaded.func_70301_a(slot)));

        // 74998 plus one tick gives 74999, the last tick before totalWorkTime, where xpCost has
        // fallen from 63 to 1; the next tick finishes the growth.
        incubator.workTime = 74998;
        server.tick();
        assertEquals(1, incubator.xpCost);
        server.tick();
        ItemStack crystal = incubator.func_70301_a(0);
        // Red, green and blue together grow the "w" crystal, as in the colour table, at damage 0.
        // Its tag carries only the traits of the fertilizers used, Bright from slot 4 and Hot from
        // slot 6.
        assertSame(LSMain.itemCrystalW, crystal.func_77973_b());
        assertEquals(0, crystal.func_77960_j());
        NBTTagCompound tag = crystal.func_77978_p();
        assertTrue(tag.func_74767_n("Bright") && tag.func_74767_n("Hot"));
        assertFalse(tag.func_74767_n("Sharp") || tag.func_74767_n("Strong") || tag.func_74767_n("Cold") || tag.func_74767_n("Attuned"));
        // Finishing the growth uses up every input slot.
        for (int slot = 1; slot < 7; slot++) assertNull(incubator.func_70301_a(slot));
    }

    @Test
    public void smallCrystalsGrowTheColourTheyMake() {
        LSIncubatorTileEntity incubator = incubator(W, L, L, L);
        // Each pair gives the small crystals to put in, then the suffix of the crystal expected.
        // For example, "RB m2" puts red in slot 1 and blue in slot 2 and expects lscrystalm2.
        String[] cases = "R r1 G g1 B b1 RR r2 GG g2 BB b2 RG y2 GB c2 RB m2 RRR r GGG g BBB b RRG y GGB c RBB m RGB w".split(" ");
        for (int i = 0; i < cases.length; i += 2) {
            // Slot 0 is emptied so the crystal from the previous case is not sitting there when
            // the next growth starts.
            incubator.func_70299_a(0, null);
            for (int k = 0; k < cases[i].length(); k++)
                put(incubator, k + 1, GameRegistry.items.get("lssmall" + cases[i].toLowerCase().charAt(k)));
            assertSame(cases[i], GameRegistry.items.get("lscrystal" + cases[i + 1]), grow(incubator).func_77973_b());
            // One small crystal gives 30000 ticks, two give 52500 and three give 75000.
            assertEquals(22500 * cases[i].length() + 7500, incubator.totalWorkTime);
        }
    }

    @Test
    public void workModeNamesWhatIsMissingAndADamagedCrystalHeals() {
        // With no neighbours at all, water is the first need reported.
        LSIncubatorTileEntity incubator = incubator();
        put(incubator, 1, LSMain.itemSmallR);
        put(incubator, 2, LSMain.itemSmallG);
        assertEquals("Needs Water", incubator.getWorkMode());
        side(incubator, 0, W);
        assertEquals("Needs Lava", incubator.getWorkMode());
        side(incubator, 1, L);
        // One lava is not enough, while two are enough for "Growing Crystal", so the third side is
        // left empty here.
        assertEquals("Needs More Lava", incubator.getWorkMode());
        side(incubator, 2, L);
        assertEquals("Growing Crystal", incubator.getWorkMode());
        incubator.func_70299_a(1, null);
        incubator.func_70299_a(2, null);
        // With slots 0, 1 and 2 empty, the incubator has no work.
        assertEquals("Dormant", incubator.getWorkMode());

        // A crystal at damage 100 whose activeState is -1 is healed. It stays at 100 through 14
        // ticks, and the 15th tick takes it to 99 and sets activeState back to 0.
        ItemStack crystal = new ItemStack(LSMain.itemCrystalR, 1, 100);
        crystal.func_77982_d(new NBTTagCompound());
        crystal.func_77978_p().func_74768_a("activeState", -1);
        incubator.func_70299_a(0, crystal);
        assertEquals("Healing Crystal", incubator.getWorkMode());
        for (int tick = 0; tick < 14; tick++) server.tick();
        assertEquals(100, crystal.func_77960_j());
        server.tick();
        assertEquals(99, crystal.func_77960_j());
        assertEquals(0, crystal.func_77978_p().func_74762_e("activeState"));
    }

    @Test
    public void slotRulesAndAnAttachmentDropsWithoutItsSmallCrystal() {
        // One water and one lava fall short of what growth needs, so the ticks below never start a
        // growth that would use up the slots.
        LSIncubatorTileEntity incubator = incubator(W, L);
        ItemStack crystal = new ItemStack(LSMain.itemCrystalR), small = new ItemStack(LSMain.itemSmallR);
        ItemStack bright = new ItemStack(LSMain.itemFertilizerBright), dust = new ItemStack(Items.field_151114_aO);
        // With every slot empty, slot 0 takes a crystal but not a small one, slot 1 refuses a
        // crystal, and slot 4 refuses a fertilizer while no small crystal is in.
        assertTrue(incubator.func_94041_b(0, crystal));
        assertFalse(incubator.func_94041_b(0, small));
        assertFalse(incubator.func_94041_b(1, crystal));
        assertFalse(incubator.func_94041_b(4, bright));
        incubator.func_70299_a(1, small);
        // A small crystal in slot 1 closes slot 0 to crystals, and even a direct set of slot 0 is
        // ignored.
        assertFalse(incubator.func_94041_b(0, crystal));
        incubator.func_70299_a(0, crystal);
        assertNull(incubator.func_70301_a(0));
        // Slot 1 already holds red, and a green one is refused.
        assertFalse(incubator.func_94041_b(1, new ItemStack(LSMain.itemSmallG)));
        assertTrue(incubator.func_94041_b(4, bright));
        // Slot 5 refuses the same Bright fertilizer that slot 4 takes.
        assertFalse(incubator.func_94041_b(5, bright));
        assertFalse(incubator.func_94041_b(4, small));
        assertFalse(incubator.func_94041_b(4, dust));
        // The vanilla item is accepted only while the static flag is on; it is switched off at
        // once because the flag is shared by every later test.
        LSCommand.easyRecipesEnabled = true;
        assertTrue(incubator.func_94041_b(4, dust));
        LSCommand.easyRecipesEnabled = false;

        incubator.func_70299_a(4, bright);
        // While slot 1 still holds its small crystal, the fertilizer stays in slot 4.
        server.tick();
        assertSame(bright, incubator.func_70301_a(4));
        incubator.func_70299_a(1, null);
        server.tick();
        // Once slot 1 is emptied, the next tick clears slot 4 and spawns its stack as the newest
        // entity in the world.
        assertNull(incubator.func_70301_a(4));
        EntityItem dropped = (EntityItem) server.world.entities.get(server.world.entities.size() - 1);
        assertSame(LSMain.itemFertilizerBright, dropped.func_92059_d().func_77973_b());
        // The drop appears 1.5 blocks above the incubator's y of 64.
        assertEquals(65.5, dropped.field_70163_u, 0);

        // With no small crystals left, slot 0 takes the crystal again, and with a crystal in it
        // slot 1 refuses a small one.
        incubator.func_70299_a(0, crystal);
        assertSame(crystal, incubator.func_70301_a(0));
        assertFalse(incubator.func_94041_b(1, small));
    }
}
