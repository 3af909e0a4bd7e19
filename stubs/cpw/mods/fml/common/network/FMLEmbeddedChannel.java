// Stand-in for FML's FMLEmbeddedChannel: a Netty EmbeddedChannel; the client's hands packets for the server to the server's.
package cpw.mods.fml.common.network;

import cpw.mods.fml.common.network.internal.FMLProxyPacket;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelOutboundHandlerAdapter;
import io.netty.channel.ChannelPromise;
import io.netty.channel.embedded.EmbeddedChannel;

public class FMLEmbeddedChannel extends EmbeddedChannel {
    public FMLEmbeddedChannel(final FMLEmbeddedChannel server, ChannelHandler... handlers) {
        super(handlers);
        pipeline().addFirst(new ChannelOutboundHandlerAdapter() {
            @Override
            public void write(ChannelHandlerContext ctx, Object msg, ChannelPromise promise) throws Exception {
                // Hands TOSERVER packets straight into the server end's inbound side, where FML
                // sends them over the player's connection.
                if (server != null && msg instanceof FMLProxyPacket && attr(FMLOutboundHandler.FML_MESSAGETARGET).get() == FMLOutboundHandler.OutboundTarget.TOSERVER) {
                    server.writeInbound(msg);
                    promise.setSuccess();
                } else {
                    ctx.write(msg, promise);
                }
            }
        });
    }
}
