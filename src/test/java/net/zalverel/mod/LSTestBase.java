package net.zalverel.mod;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;

/** Boots the mod through the stand-in's loader, as the start does; once per test class, each in a JVM of its own. */
public abstract class LSTestBase {
    protected static MinecraftServer server;
    protected static File configFile;

    /** config: the text of config/zalverel.cfg before the load, or null for none. */
    protected static void boot(String name, String config) throws Exception {
        File runDir = new File("target/run-" + name);
        configFile = new File(runDir, "config/zalverel.cfg");
        configFile.delete();
        if (config != null) {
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
}
