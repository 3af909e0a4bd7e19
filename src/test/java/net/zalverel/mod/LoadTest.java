/*
 * Boots the mod once without a config file and checks what the load left behind: registries, event
 * buses, the GUI handler, recipes, the command, and a config file written with its defaults. It
 * then runs /lspvp from the console, a plain player and an operator, reading the replies and the
 * config file after each change. The PvP test changes the static LSCommand.lsPvP and the file on
 * disk, and leaves PvP on.
 */
package net.zalverel.mod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IChatComponent;
import net.minecraftforge.common.MinecraftForge;

/** The load, the config file and /lspvp. */
public class LoadTest extends LSTestBase {
    /**
     * Read right after boot, before any test runs /lspvp and rewrites the file.
     */
    private static String firstConfig;

    @BeforeClass
    public static void start() throws Exception {
        boot("load", null);
        firstConfig = readConfig();
    }

    @Test
    public void loadRegistersBlockItemsHandlersRecipesAndCommand() {
        assertSame(LSMain.instance, Loader.mods.get(0));
        assertSame(LSMain.itemTSaberR, LSMain.lsTab.func_78016_d());
        assertEquals("itemGroup.ZalveRel", LSMain.lsTab.func_78013_b());
        assertSame(LSMain.blockIncubator, GameRegistry.blocks.get("lsincubator"));
        // These counts cover the whole registries after the load, so adding or removing any item
        // or recipe changes them.
        assertEquals(54, GameRegistry.items.size());
        assertSame(LSMain.itemSaberW, GameRegistry.items.get("lssaberw"));
        assertTrue(FMLCommonHandler.instance().bus().listeners.get(0) instanceof LSEvents);
        assertTrue(MinecraftForge.EVENT_BUS.listeners.get(0) instanceof LSEvents);
        assertTrue(NetworkRegistry.INSTANCE.getGuiHandler(LSMain.instance) instanceof LSIncubatorGuiHandler);
        assertTrue(TileEntity.isRegistered(LSIncubatorTileEntity.class));
        assertEquals(91, GameRegistry.recipes.size());
        assertEquals(3, FurnaceRecipes.func_77602_a().size());
        assertTrue(server.commands.get(0) instanceof LSCommand);
    }

    @Test
    public void configIsWrittenAtFirstLoadWithDefaultsAndComments() {
        // The text must match exactly, including the four-space indent and the comment line above
        // each key.
        assertTrue(firstConfig, firstConfig.contains("general {\n    # Lightsabers deal PvP damage?\n    B:lsPvP=true\n"
            + "    # Enable Easy Recipes?\n    B:easyRecipes=false\n}"));
    }

    private static String reply(IChatComponent line) {
        // Prefixes "red: " when the line's colour is red, so one string comparison checks both the
        // wording and the colour.
        return (line.func_150256_b().func_150215_a() == EnumChatFormatting.RED ? "red: " : "") + line.func_150260_c();
    }

    @Test
    public void lspvpChecksAndChangesPvpForOperatorsAndTheConsoleOnly() throws Exception {
        // The console may change the setting. A bare lspvp reports the current state, ON by
        // default; "off" changes and saves it; "check" reports it; any other word gets the red
        // usage line.
        server.runCommand(server, "lspvp");
        server.runCommand(server, "lspvp off");
        server.runCommand(server, "lspvp check");
        server.runCommand(server, "lspvp maybe");
        assertEquals(Arrays.asList("Lightsaber PvP is ON", "Lightsaber PvP is now OFF", "Lightsaber PvP is OFF",
            "red: Usage: /lspvp <check|on|off>"), Arrays.asList(reply(server.replies.get(0)), reply(server.replies.get(1)),
            reply(server.replies.get(2)), reply(server.replies.get(3))));
        // The change from the console is written to the config file at once.
        assertTrue(readConfig().contains("B:lsPvP=false"));

        EntityPlayerMP guest = server.connect("Guest");
        // A player who is not an operator is refused a change but may still check the state.
        server.runCommand(guest, "lspvp on");
        server.runCommand(guest, "lspvp");
        assertEquals("red: You do not have permission to change this.", reply(guest.chat.get(0)));
        assertEquals("Lightsaber PvP is OFF", reply(guest.chat.get(1)));

        EntityPlayerMP op = server.connect("Admin");
        // Admin becomes an operator only after connecting, and the command accepts "true" as well
        // as "on".
        server.func_71203_ab().ops.add("Admin");
        server.runCommand(op, "lspvp true");
        server.runCommand(op, "lspvp nope");
        assertEquals("Lightsaber PvP is now ON", reply(op.chat.get(0)));
        assertEquals("red: Usage: /lspvp <check|on|off>", reply(op.chat.get(1)));
        assertTrue(LSCommand.lsPvP);
        // The save rewrites the value in place and keeps the other entry and its comment.
        assertTrue(readConfig().contains("B:lsPvP=true\n    # Enable Easy Recipes?\n    B:easyRecipes=false"));
        // Completing "o" offers all three words, including "check".
        assertEquals(Arrays.asList("check", "on", "off"), server.commands.get(0).func_71516_a(op, new String[] {"o"}));
    }
}
