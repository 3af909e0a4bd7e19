// Stand-in for Minecraft 1.7.10's GuiScreen: a screen with buttons that draws, updates and takes clicks.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderItem;

public class GuiScreen extends Gui {
    public Minecraft field_146297_k;
    public int field_146294_l, field_146295_m;
    protected List field_146292_n = new ArrayList();
    protected FontRenderer field_146289_q;
    protected RenderItem field_146296_j = new RenderItem();

    public void func_146280_a(Minecraft mc, int width, int height) {
        field_146297_k = mc;
        field_146289_q = mc.field_71466_p;
        field_146294_l = width;
        field_146295_m = height;
        field_146292_n.clear();
        func_73866_w_();
    }

    public void func_73866_w_() {}

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        for (Object button : field_146292_n) ((GuiButton) button).func_146112_a(field_146297_k, mouseX, mouseY);
    }

    public void func_73876_c() {}

    protected void func_146284_a(GuiButton button) {}

    /** A click on a visible button presses it. */
    public void func_73864_a(int x, int y, int mouseButton) {
        // Here any mouse button presses a visible button, with no sound; the game's screen presses
        // buttons only on a left click (0) and plays the click sound.
        for (Object button : new ArrayList(field_146292_n))
            if (((GuiButton) button).field_146125_m && ((GuiButton) button).contains(x, y)) func_146284_a((GuiButton) button);
    }
}
