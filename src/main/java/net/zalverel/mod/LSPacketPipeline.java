/*
 * Registers the mod's network channel and converts in both directions between mod packets and FML
 * proxy packets. Each decoded packet is passed to its server or client handler. initialise must
 * run first, because it creates the channels and fills the packet list; postInitialise then sorts
 * that list. Both sides need the same list for their discriminators to agree. sendToServer writes
 * through the client channel.
 */
package net.zalverel.mod;

import cpw.mods.fml.common.network.FMLEmbeddedChannel;
import cpw.mods.fml.common.network.FMLOutboundHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.internal.FMLProxyPacket;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageCodec;

import java.util.Collections;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.LinkedList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.INetHandler;
import net.minecraft.network.NetHandlerPlayServer;

/**
 * The codec between FML's proxy packets on the "zalverel" channel and the mod's packets. Each
 * packet is written as its discriminator (its place in the packet list) followed by encodeInto.
 */
@ChannelHandler.Sharable
public class LSPacketPipeline extends MessageToMessageCodec<FMLProxyPacket, LSAbstractPacket> {

	private EnumMap<Side, FMLEmbeddedChannel> channels;
	private LinkedList<Class<? extends LSAbstractPacket>> packets = new LinkedList<Class<? extends LSAbstractPacket>>();

	public void initialise() {
		// newChannel returns one embedded channel per Side; decode compares the incoming channel
		// with the server one to choose a handler.
		this.channels = NetworkRegistry.INSTANCE.newChannel(LSMain.modid, this);
		packets.add(LSPacket.class);
		packets.add(LSPacket2.class);
	}

	/**
	 * Sorting by name gives both sides the same discriminator for each packet, whatever order the
	 * packets were registered in.
	 */
	public void postInitialise() {
		Collections.sort(packets, new Comparator<Class<? extends LSAbstractPacket>>() {
			@Override
			public int compare(Class<? extends LSAbstractPacket> class1, Class<? extends LSAbstractPacket> class2) {
				return class1.getCanonicalName().compareTo(class2.getCanonicalName());
			}
		});
	}

	@Override
	protected void encode(ChannelHandlerContext ctx, LSAbstractPacket msg, List<Object> out) throws Exception {
		ByteBuf buffer = Unpooled.buffer();
		// The discriminator is the class's index in the sorted list, written as one byte. Sorted
		// by canonical name, LSPacket comes before LSPacket2, so they get 0 and 1.
		buffer.writeByte((byte) packets.indexOf(msg.getClass()));
		msg.encodeInto(ctx, buffer);
		out.add(new FMLProxyPacket(buffer, LSMain.modid));
	}

	@Override
	protected void decode(ChannelHandlerContext ctx, FMLProxyPacket msg, List<Object> out) throws Exception {
		ByteBuf payload = msg.payload();
		// readByte moves past the discriminator, so slice() gives decodeInto only the packet's own
		// bytes.
		LSAbstractPacket packet = packets.get(payload.readByte()).newInstance();
		packet.decodeInto(ctx, payload.slice());
		// The server handler gets its player from the channel's NetHandlerPlayServer; the client
		// handler gets the local client player.
		if (ctx.channel() == channels.get(Side.SERVER)) {
			INetHandler netHandler = ctx.channel().attr(NetworkRegistry.NET_HANDLER).get();
			packet.handleServerSide(((NetHandlerPlayServer) netHandler).field_147369_b);
		} else {
			packet.handleClientSide(Minecraft.func_71410_x().field_71439_g);
		}
		out.add(packet);
	}

	public void sendToServer(LSAbstractPacket message) {
		// The target attribute is set before every write so that FML's outbound handler sends the
		// message to the server.
		channels.get(Side.CLIENT).attr(FMLOutboundHandler.FML_MESSAGETARGET).set(FMLOutboundHandler.OutboundTarget.TOSERVER);
		channels.get(Side.CLIENT).writeAndFlush(message);
	}
}
