package net.zalverel.mod;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;

import net.minecraft.entity.player.EntityPlayer;

/**
 * Base class for packets. It specifies two methods:
 * encodeInto() and decodeInto(), for writing the data in the packet onto a byte
 * buffer, and reading it back again on the other side. There are also two
 * abstract methods handleClientSide() and handleServerSide(), where the
 * packet's actual response to being received should be implemented.
 */

public abstract class LSAbstractPacket{
	/**
	 * decodeInto must read the fields in the same order and with the same types that encodeInto
	 * wrote them, or every later field is misread.
	 */
	public abstract void encodeInto(ChannelHandlerContext ctx, ByteBuf buffer);

	public abstract void decodeInto(ChannelHandlerContext ctx, ByteBuf buffer);

	public abstract void handleClientSide(EntityPlayer player);

	public abstract void handleServerSide(EntityPlayer player);
}
