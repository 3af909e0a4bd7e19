/*
 * Picks what a GUI request at a block opens: the incubator's slot container on the server side and
 * its screen on the client side, both built on the player's inventory and the incubator's tile
 * entity.
 */
package net.zalverel.mod;

import cpw.mods.fml.common.network.IGuiHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class LSIncubatorGuiHandler implements IGuiHandler {

	@Override
	public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
		TileEntity tileEntity = world.func_147438_o(x, y, z);
		// The ID and the tile entity's type must both match, or null is returned and nothing
		// opens.
		if (ID == LSMain.guiIDIncubator && tileEntity instanceof LSIncubatorTileEntity) {
			return new LSIncubatorContainer(player.field_71071_by, (LSIncubatorTileEntity) tileEntity);
		}
		return null;
	}

	@Override
	public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
		TileEntity tileEntity = world.func_147438_o(x, y, z);
		if (ID == LSMain.guiIDIncubator && tileEntity instanceof LSIncubatorTileEntity) {
			return new LSIncubatorGui(player.field_71071_by, (LSIncubatorTileEntity) tileEntity);
		}
		return null;
	}
}
