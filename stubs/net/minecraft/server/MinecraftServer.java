// Stand-in for Minecraft 1.7.10's dedicated server: loads the mod as FML does, then runs console command lines.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public class MinecraftServer implements ICommandSender {
    private static MinecraftServer instance;

    private final ServerConfigurationManager configurationManager = new ServerConfigurationManager();
    public final World world = new World(false);
    public final List<EntityPlayerMP> players = new ArrayList<EntityPlayerMP>();
    public final List<ICommand> commands = new ArrayList<ICommand>();
    private final Map<String, ICommand> commandNames = new LinkedHashMap<String, ICommand>();
    /** What the console was told. */
    public final List<IChatComponent> replies = new ArrayList<IChatComponent>();

    private MinecraftServer() { world.client = Minecraft.func_71410_x().field_71441_e; }

    public static MinecraftServer func_71276_C() { return instance; }

    public ServerConfigurationManager func_71203_ab() { return configurationManager; }

    /** Loads the mods (their config under runDir/config) and starts the server, once per JVM. */
    public static synchronized MinecraftServer start(File runDir) throws Exception {
        if (instance == null) {
            instance = new MinecraftServer();
            Loader.loadMods(new File(runDir, "config"));
            for (Object mod : Loader.mods) Loader.post(mod, new FMLServerStartingEvent(instance));
        }
        return instance;
    }

    public void register(ICommand command) {
        commands.add(command);
        commandNames.put(command.func_71517_b(), command);
        // A null alias list fails here, where Minecraft skips it; and an alias may replace another
        // command's name here, which Minecraft's handler does not allow.
        for (Object alias : command.func_71514_a()) commandNames.put((String) alias, command);
    }

    /** Runs "name args..." as the sender. */
    public void runCommand(ICommandSender sender, String line) {
        String[] words = line.trim().replaceFirst("^/", "").split("\\s+");
        ICommand command = commandNames.get(words[0]);
        // Exceptions thrown by the command reach the caller here, whereas Minecraft's command
        // handler catches them and reports a red error to the sender.
        if (command == null) sender.func_145747_a(new ChatComponentText("Unknown command: " + words[0]));
        else if (!command.func_71519_b(sender)) sender.func_145747_a(new ChatComponentText("You do not have permission to use this command."));
        else command.func_71515_b(sender, Arrays.copyOfRange(words, 1, words.length));
    }

    @Override
    public void func_145747_a(IChatComponent message) {
        replies.add(message);
        System.out.println(message.func_150260_c());
    }

    /** A player joins: the server's player in the server's world, the client's in the client's, the connection on the mod channels. */
    public EntityPlayerMP connect(String name) {
        EntityPlayerMP player = new EntityPlayerMP(world, name);
        Minecraft minecraft = Minecraft.func_71410_x();
        player.client = new EntityPlayer(minecraft.field_71441_e, name);
        minecraft.field_71439_g = player.client;
        join(player);
        return player;
    }

    private void join(EntityPlayerMP player) {
        world.func_72838_d(player);
        players.add(player);
        NetworkRegistry.INSTANCE.connect(new NetHandlerPlayServer(player));
    }

    /** A new player for a dead one, with a copy of its PlayerPersisted data; then PlayerRespawnEvent on the FML bus. */
    public EntityPlayerMP respawn(EntityPlayerMP dead) {
        EntityPlayerMP player = new EntityPlayerMP(world, dead.getDisplayName());
        player.client = dead.client;
        // The new player keeps the dead one's position here, where Minecraft respawns at the bed
        // or the world spawn.
        player.setPosition(dead.field_70165_t, dead.field_70163_u, dead.field_70161_v);
        if (dead.getEntityData().func_74764_b("PlayerPersisted"))
            player.getEntityData().func_74782_a("PlayerPersisted", dead.getEntityData().func_74775_l("PlayerPersisted").func_74737_b());
        world.entities.remove(dead);
        players.remove(dead);
        join(player);
        FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerRespawnEvent(player));
        return player;
    }

    /** One server tick: the world's tile entities, then each player; then the client's open screen updates. */
    public void tick() {
        world.tick();
        for (EntityPlayerMP player : new ArrayList<EntityPlayerMP>(players)) player.tick();
        // The client's open screen is updated from the server tick here, whereas Minecraft's
        // client updates its screen on its own tick.
        GuiScreen screen = Minecraft.func_71410_x().field_71462_r;
        if (screen != null) screen.func_73876_c();
    }

    public static void main(String[] args) throws Exception {
        MinecraftServer server = start(new File(args.length > 0 ? args[0] : "run"));
        System.out.println("Loaded " + Loader.name + " " + Loader.version + ": " + GameRegistry.items.size() + " items, "
            + GameRegistry.blocks.size() + " blocks, " + (GameRegistry.recipes.size() + FurnaceRecipes.func_77602_a().size()) + " recipes, "
            + server.commands.size() + " commands");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; )
            if (!line.trim().isEmpty()) server.runCommand(server, line);
    }
}
