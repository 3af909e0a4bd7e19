// Stand-in for Minecraft 1.7.10's ItemBlock: the item that stands for a block.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemBlock extends Item {
    public final Block block;

    public ItemBlock(Block block) {
        this.block = block;
        // Unlike the game's ItemBlock, which reports the block's own unlocalized name, this stub
        // renames the item.
        func_77655_b(block.func_149739_a().substring(5));
    }
}
