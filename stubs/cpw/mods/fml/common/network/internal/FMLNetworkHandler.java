// Stand-in for FML's FMLNetworkHandler.openGui: the server's container opens, and the client's screen over its own container.
package cpw.mods.fml.common.network.internal;

import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;

public class FMLNetworkHandler {
    public static void openGui(EntityPlayer player, Object mod, int id, World world, int x, int y, int z) {
        IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
        // A player that is not EntityPlayerMP gets nothing here, where FML opens the client screen
        // directly.
        if (handler == null || !(player instanceof EntityPlayerMP)) return;
        Container container = (Container) handler.getServerGuiElement(id, player, world, x, y, z);
        if (container == null) return;
        player.field_71070_bA = container;
        EntityPlayer client = ((EntityPlayerMP) player).client;
        if (client != null) {
            GuiScreen screen = (GuiScreen) handler.getClientGuiElement(id, client, client.field_70170_p, x, y, z);
            if (screen instanceof GuiContainer) client.field_71070_bA = ((GuiContainer) screen).field_147002_h;
            Minecraft.func_71410_x().func_147108_a(screen);
        }
        container.func_75132_a((EntityPlayerMP) player);
    }
}
