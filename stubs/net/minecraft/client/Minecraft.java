// Stand-in for Minecraft 1.7.10's client: its own world and player, the open screen, and a record of what it draws.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class Minecraft {
    private static Minecraft instance;

    public EntityPlayer field_71439_g;
    public World field_71441_e = new World(true);
    public GuiScreen field_71462_r;
    public final FontRenderer field_71466_p = new FontRenderer();
    private final TextureManager textureManager = new TextureManager();
    /** Host: each drawn string, bound texture, colour, rectangle and item, one line each. */
    public final List<String> drawn = new ArrayList<String>();

    public static Minecraft func_71410_x() {
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    public TextureManager func_110434_K() { return textureManager; }

    /** Opens a screen at the game's smallest window size. */
    public void func_147108_a(GuiScreen screen) {
        field_71462_r = screen;
        // The size is fixed at 427 by 240, while Minecraft passes its window's scaled size.
        if (screen != null) screen.func_146280_a(this, 427, 240);
    }
}
