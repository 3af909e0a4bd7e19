// Stand-in for FML's NetworkRegistry: GUI handlers by mod, and each mod channel as a client and a server end.
package cpw.mods.fml.common.network;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cpw.mods.fml.relauncher.Side;
import io.netty.channel.ChannelHandler;
import io.netty.util.AttributeKey;
import net.minecraft.network.INetHandler;

public enum NetworkRegistry {
    INSTANCE;

    public static final AttributeKey<INetHandler> NET_HANDLER = new AttributeKey<INetHandler>("fml:nethandler");

    private final Map<Object, IGuiHandler> guiHandlers = new HashMap<Object, IGuiHandler>();
    private final List<FMLEmbeddedChannel> serverChannels = new ArrayList<FMLEmbeddedChannel>();

    public void registerGuiHandler(Object mod, IGuiHandler handler) { guiHandlers.put(mod, handler); }

    public IGuiHandler getGuiHandler(Object mod) { return guiHandlers.get(mod); }

    public EnumMap<Side, FMLEmbeddedChannel> newChannel(String name, ChannelHandler... handlers) {
        EnumMap<Side, FMLEmbeddedChannel> channels = new EnumMap<Side, FMLEmbeddedChannel>(Side.class);
        channels.put(Side.SERVER, new FMLEmbeddedChannel(null, handlers));
        channels.put(Side.CLIENT, new FMLEmbeddedChannel(channels.get(Side.SERVER), handlers));
        serverChannels.add(channels.get(Side.SERVER));
        return channels;
    }

    /** Host: a player's connection becomes the server ends' net handler. */
    public void connect(INetHandler handler) {
        // Sets one handler on every server end, where FML gives each incoming packet the handler
        // of its own connection.
        for (FMLEmbeddedChannel channel : serverChannels) channel.attr(NET_HANDLER).set(handler);
    }
}
