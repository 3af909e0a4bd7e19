/*
 * Crafts every mod recipe on a 3x3 grid as one player would and smelts in the furnace, feeding
 * each result into the next recipe. Each stack is checked by its text form: count, name and
 * damage. The second test fills the player's inventory with one crystal of each of the 16 kinds.
 * It then builds a hilt and a saber from each crystal, and salvages both with TNT to get the
 * crystal back.
 */
package net.zalverel.mod;

import static net.zalverel.mod.LSMain.*;
import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;

/** Each recipe that Init adds makes its result on the grid or in the furnace, each result feeding the next. */
public class RecipesTest extends LSTestBase {
    /**
     * A single player does all the crafting; the second test fills this player's hotbar inventory.
     */
    private static EntityPlayerMP p;

    @BeforeClass
    public static void start() throws Exception {
        boot("recipes", null);
        p = player("Smith", null);
    }

    private static ItemStack powerCell() {
        // Rows are split by "/" and a space leaves a slot empty, so A goes in the top middle and
        // the B sides run down both edges.
        return craft(p, " A /BCB/BDB", 'A', Items.field_151074_bl, 'B', IRON, 'C', Blocks.field_150451_bX, 'D', Items.field_151043_k);
    }

    @Test
    public void seedToTrainingSaberIncubatorAndBothFertilizerLayouts() {
        // The index follows "rgb": the core at index c crafts the red, green or blue seed.
        Object[] cores = {Blocks.field_150451_bX, Items.field_151166_bC, Items.field_151045_i};
        ItemStack hilt1A = craft(p, "A A/ABA/ACA", 'A', IRON, 'B', PANE, 'C', REDSTONE);
        ItemStack hilt1C = craft(p, "ABA/ACA/ A ", 'A', IRON, 'B', REDSTONE, 'C', powerCell());
        for (int c = 0; c < 3; c++) {
            ItemStack seed = craft(p, "AAA/ABA/AAA", 'A', Items.field_151128_bU, 'B', cores[c]);
            ItemStack small = FurnaceRecipes.func_77602_a().func_151395_a(seed);
            ItemStack hilt = craft(p, "ABC/CDC/CBC", 'A', BUTTON, 'B', REDSTONE, 'C', IRON, 'D', small);
            String k = "rgb".substring(c, c + 1);
            // The hilt's damage is the colour index c. The saber is crafted down the right-hand
            // column, with the first hilt on top and the powered hilt at the bottom.
            assertEquals("[1xitem.lsseed" + k + "@0, 1xitem.lssmall" + k + "@0, 1xitem.lshilt1b@" + c + ", 1xitem.lstsaber" + k + "@0]",
                "" + Arrays.asList(seed, small, hilt, craft(p, "  A/  B/  C", 'A', hilt1A, 'B', hilt, 'C', hilt1C)));
        }
        assertEquals("1xitem.lsincubator@0", "" + craft(p, "ABA/CDC/EFE", 'A', new ItemStack(Blocks.field_150463_bK, 1, 1), 'B', PANE,
            'C', Items.field_151079_bi, 'D', Items.field_151113_aN, 'E', Blocks.field_150341_Y, 'F', Blocks.field_150425_aM));

        Object[] traits = {Items.field_151114_aO, Items.field_151102_aT, Items.field_151016_H, Items.field_151126_ay, Items.field_151065_br,
            Items.field_151156_bN};
        Object[] dust = {new ItemStack(Items.field_151100_aR, 1, 15), Items.field_151074_bl};
        // f / 2 picks the trait item and f % 2 swaps which dust fills the corners and which fills
        // the edges, so each fertilizer is checked in both layouts. For example, f = 3 makes
        // "sharp" with dust[1] in the corners.
        for (int f = 0; f < 12; f++)
            assertEquals("1xitem.lsfertilizer" + "bright sharp strong cold hot attuned".split(" ")[f / 2] + "@0",
                "" + craft(p, "ABA/BCB/ABA", 'A', dust[f % 2], 'B', dust[1 - f % 2], 'C', traits[f / 2]));

        // Without easyRecipes: no one-step training saber, and a vanilla item is no fertilizer.
        assertNull(craft(p, " AB/ACA/AA ", 'A', IRON, 'B', PANE, 'C', itemSmallR));
        // With easyRecipes off, a vanilla trait item is also refused as an incubator modifier.
        assertFalse(new LSIncubatorTileEntity().isCrystalModifier(new ItemStack(Items.field_151114_aO)));
    }

    @Test
    public void hilt2BDamagePicksTheSaberAndTntSalvagesBoth() {
        // The order matches hilt2B damage: the crystal at index d makes the hilt with damage d.
        String[] kinds = "r1 g1 b1 r2 y2 g2 c2 b2 m2 r y g c b m w".split(" ");
        ItemStack[] inventory = p.field_71071_by.field_70462_a;
        // Every crystal is worn to damage 7, and that wear is expected to carry through the saber
        // and back.
        for (int d = 0; d < 16; d++) inventory[d] = new ItemStack(GameRegistry.items.get("lscrystal" + kinds[d]), 1, 7);
        p.tick();
        ItemStack hilt2A = craft(p, "ABA/ACA/ADA", 'A', IRON, 'B', PANE, 'C', Items.field_151128_bU, 'D', REDSTONE);
        ItemStack hilt2C = craft(p, "ABA/ACA/AAA", 'A', IRON, 'B', REDSTONE, 'C', powerCell());
        assertEquals("[1xitem.lshilt2a@0, 1xitem.lshilt2c@0]", "" + Arrays.asList(hilt2A, hilt2C));
        for (int d = 0; d < 16; d++) {
            // The hilt2B pattern mirrored, its crystal worn: any damage fits.
            ItemStack hilt = craft(p, "CBA/CDC/CBC", 'A', BUTTON, 'B', REDSTONE, 'C', IRON, 'D', inventory[d]);
            ItemStack saber = craft(p, " A / B / C ", 'A', hilt2A, 'B', hilt, 'C', hilt2C);
            String k = kinds[d];
            // The saber keeps the crystal's damage 7. TNT with the saber, or TNT with the hilt,
            // gives back that same crystal, still at damage 7.
            assertEquals("[1xitem.lshilt2b@" + d + ", 1xitem.lssaber" + k + "@7, 1xitem.lscrystal" + k + "@7, 1xitem.lscrystal" + k + "@7]",
                "" + Arrays.asList(hilt, saber, craft(p, "  B/   /A", 'A', saber, 'B', TNT), craft(p, "BA", 'A', hilt, 'B', TNT)));
        }
    }
}
