// Stand-in for Minecraft 1.7.10's GuiButton: a clickable rectangle on a screen.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiButton extends Gui {
    public int field_146127_k, field_146128_h, field_146129_i, width, height;
    public boolean field_146125_m = true;

    /**
     * The label text is dropped here; the game's GuiButton keeps it as its display string and
     * draws it centred.
     */
    public GuiButton(int id, int x, int y, int width, int height, String text) {
        this.field_146127_k = id;
        this.field_146128_h = x;
        this.field_146129_i = y;
        this.width = width;
        this.height = height;
    }

    public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
        if (field_146125_m) func_73729_b(field_146128_h, field_146129_i, 0, 46, width, height);
    }

    public boolean contains(int x, int y) {
        return x >= field_146128_h && y >= field_146129_i && x < field_146128_h + width && y < field_146129_i + height;
    }
}
