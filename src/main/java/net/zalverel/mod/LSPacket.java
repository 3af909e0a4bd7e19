/*
 * Carries the incubator button press from client to server: whether the player was in creative,
 * and the incubator's block coordinates. encodeInto and decodeInto write and read the same four
 * fields in the same order. handleServerSide finds the tile entity at those coordinates, takes its
 * xpCost in levels from a non-creative player, then calls makeCrystal.
 */
package net.zalverel.mod;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;

/**
 * Sent by the incubator screen's button: the server pays and makes the crystal as the client did.
 */
public class LSPacket extends LSAbstractPacket {

	private boolean isPlayerCreative;
	private int x;
	private int y;
	private int z;

	/**
	 * The pipeline builds each incoming packet with newInstance before decodeInto fills it, so
	 * this empty constructor must stay.
	 */
	public LSPacket() {};

	public LSPacket(boolean isPlayerCreative, int x, int y, int z) {
		this.isPlayerCreative = isPlayerCreative;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public void encodeInto(ChannelHandlerContext ctx, ByteBuf buffer) {
		buffer.writeBoolean(isPlayerCreative);
		buffer.writeInt(x);
		buffer.writeInt(y);
		buffer.writeInt(z);
	}

	@Override
	public void decodeInto(ChannelHandlerContext ctx, ByteBuf buffer) {
		isPlayerCreative = buffer.readBoolean();
		x = buffer.readInt();
		y = buffer.readInt();
		z = buffer.readInt();
	}

	@Override
	public void handleClientSide(EntityPlayer player) {
		return;
	}

	@Override
	public void handleServerSide(EntityPlayer player) {
		TileEntity tileEntity = player.field_70170_p.func_147438_o(x, y, z);
		if (tileEntity instanceof LSIncubatorTileEntity) {
			LSIncubatorTileEntity lsIncubator = (LSIncubatorTileEntity) tileEntity;
			if (!isPlayerCreative) {
				player.field_71068_ca = player.field_71068_ca - lsIncubator.xpCost;
			}
			lsIncubator.makeCrystal(isPlayerCreative);
		}
	}
}
