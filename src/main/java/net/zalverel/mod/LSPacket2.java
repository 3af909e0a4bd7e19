/*
 * Carries one item stack from client to server: encodeInto and decodeInto move it through
 * ByteBufUtils, so an instance built with the no-argument constructor and then decoded holds the
 * sent stack. Only the server side acts, giving the stack to a living creative player and spawning
 * a dropped item for any remainder.
 */
package net.zalverel.mod;

import cpw.mods.fml.common.network.ByteBufUtils;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class LSPacket2 extends LSAbstractPacket {
	
	public ItemStack itemStack;
	
	/**
	 * Lets the packet be created empty before decodeInto fills itemStack.
	 */
	public LSPacket2() {};
	
	public LSPacket2(ItemStack itemStack) {
		this.itemStack = itemStack;
	}
	
	@Override
	public void encodeInto(ChannelHandlerContext ctx, ByteBuf buffer) {
		ByteBufUtils.writeItemStack(buffer, itemStack);
	}

	@Override
	public void decodeInto(ChannelHandlerContext ctx, ByteBuf buffer) {
		// Must read exactly what encodeInto wrote; handleServerSide guards against itemStack being
		// null.
		itemStack = ByteBufUtils.readItemStack(buffer);
	}

	@Override
	public void handleClientSide(EntityPlayer player) {
		return;
	}

	@Override
	public void handleServerSide(EntityPlayer player) {
		// Fetched up front so the same world is used when spawning the drop below.
		World world = player.field_70170_p;
		
		if (player.field_70128_L) {
			System.out.println("Player is dead.");
			return;
		}
		
		System.out.println("Player is alive!");
		
		// Only a creative player, who may take any item anyway, gets the stack the client sent.
		if (itemStack == null || !player.field_71075_bZ.field_75098_d) {
			return;
		}
		
		// Inventory full: drop a copy of what did not fit at the player's position
		if (!player.field_71071_by.func_70441_a(itemStack)) {
			// Each coordinate is cast to float before the 0.5 offset is added.
			EntityItem item = new EntityItem(world, (float) player.field_70165_t + 0.5, (float) player.field_70163_u + 0.5, (float) player.field_70161_v + 0.5, new ItemStack(itemStack.func_77973_b(), itemStack.field_77994_a, itemStack.func_77960_j()));
			if (itemStack.func_77942_o()) {
				item.func_92059_d().func_77982_d((NBTTagCompound) itemStack.func_77978_p().func_74737_b());
			}
			world.func_72838_d(item);
		}
		
	}

}
