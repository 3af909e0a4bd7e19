// Stand-in for Minecraft 1.7.10's FontRenderer: strings recorded with their place and colour, 6 pixels a character.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class FontRenderer {
    public int func_78276_b(String text, int x, int y, int color) {
        Minecraft.func_71410_x().drawn.add("string " + text + " at " + x + "," + y + " color " + Integer.toHexString(color));
        return x + func_78256_a(text);
    }

    public int func_78261_a(String text, int x, int y, int color) { return func_78276_b(text, x, y, color); }

    /**
     * The game measures each glyph's own width; here every character counts as 6 pixels.
     */
    public int func_78256_a(String text) { return text.length() * 6; }
}
