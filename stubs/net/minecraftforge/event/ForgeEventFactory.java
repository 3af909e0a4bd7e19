// Stand-in for Forge's ForgeEventFactory: the harvest event, which no one here changes, so the drop chance stands.
package net.minecraftforge.event;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ForgeEventFactory {
    public static float fireBlockHarvesting(ArrayList<ItemStack> drops, World world, Block block, int x, int y, int z, int meta, int fortune, float dropChance, boolean isSilkTouching, EntityPlayer player) {
        return dropChance;
    }
}
