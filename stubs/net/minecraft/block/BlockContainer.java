// Stand-in for Minecraft 1.7.10's BlockContainer: a block with a tile entity, removed when the block breaks.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public abstract class BlockContainer extends Block {
    protected BlockContainer(Material material) { super(material); }

    public abstract TileEntity func_149915_a(World world, int metadata);

    @Override
    public boolean hasTileEntity(int metadata) { return true; }

    @Override
    public void func_149749_a(World world, int x, int y, int z, Block block, int metadata) {
        super.func_149749_a(world, x, y, z, block, metadata);
        world.removeTileEntity(x, y, z);
    }
}
