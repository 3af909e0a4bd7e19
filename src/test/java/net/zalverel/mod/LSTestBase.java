package net.zalverel.mod;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;

/** Boots the mod through the stand-in's loader, as the start does; once per test class, each in a JVM of its own. */
public abstract class LSTestBase {
    protected static MinecraftServer server;
    protected static File configFile;
    protected static final Item IRON = Items.field_151042_j, REDSTONE = Items.field_151137_ax;
    protected static final Block PANE = Blocks.field_150410_aZ, BUTTON = Blocks.field_150430_aB, TNT = Blocks.field_150335_W;

    /** config: the text of config/zalverel.cfg before the load, or null for none. */
    protected static void boot(String name, String config) throws Exception {
        // Each test class gets a run directory of its own, so no config carries over between
        // classes.
        File runDir = new File("target/run-" + name);
        configFile = new File(runDir, "config/zalverel.cfg");
        // Removes a file left by an earlier run, so with null the load finds no config and writes
        // its defaults.
        configFile.delete();
        if (config != null) {
            // Files.write does not create missing directories.
            configFile.getParentFile().mkdirs();
            Files.write(configFile.toPath(), config.getBytes(StandardCharsets.UTF_8));
        }
        server = MinecraftServer.start(runDir);
    }

    protected static String readConfig() throws Exception {
        return new String(Files.readAllBytes(configFile.toPath()), StandardCharsets.UTF_8);
    }

    /** A player who joined the server, holding the given stack in the first hotbar slot. */
    protected static EntityPlayerMP player(String name, ItemStack held) {
        EntityPlayerMP player = server.connect(name);
        player.field_71071_by.field_70462_a[0] = held;
        return player;
    }

    /** Crafts on a 3x3 grid, given row by row. */
    protected static ItemStack craft(EntityPlayerMP player, ItemStack... grid) {
        return GameRegistry.craft(player, new InventoryCrafting(grid));
    }

    /** Crafts on a grid drawn as rows split by "/" (a space is an empty slot), each key then its Item, Block or ItemStack (copied). */
    protected static ItemStack craft(EntityPlayerMP player, String rows, Object... keys) {
        // Slots fill straight through once the "/" marks are gone, so each row must hold exactly
        // three characters: "  B/   /A" puts B in slot 2 and A in slot 6.
        String slots = rows.replace("/", "");
        ItemStack[] grid = new ItemStack[9];
        for (int i = 0; i < slots.length(); i++)
            for (int k = 0; k < keys.length; k += 2)
                if (keys[k].equals(slots.charAt(i))) {
                    Object o = keys[k + 1];
                    grid[i] = o instanceof Item ? new ItemStack((Item) o)
                        : o instanceof Block ? new ItemStack((Block) o) : ((ItemStack) o).func_77946_l();
                }
        return craft(player, grid);
    }
}
