// Stand-in for Minecraft 1.7.10's RenderItem: item icons on a screen, recorded instead of drawn.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.item.ItemStack;

public class RenderItem {
    public void func_82406_b(FontRenderer font, TextureManager textures, ItemStack stack, int x, int y) {
        Minecraft.func_71410_x().drawn.add("item " + stack.func_77973_b().func_77658_a() + " at " + x + "," + y);
    }
}
