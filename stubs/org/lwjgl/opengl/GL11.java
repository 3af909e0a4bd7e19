// Stand-in for LWJGL's GL11: the colour that would be set is recorded.
package org.lwjgl.opengl;

import net.minecraft.client.Minecraft;

public class GL11 {
    public static void glColor4f(float red, float green, float blue, float alpha) {
        Minecraft.func_71410_x().drawn.add("color " + red + " " + green + " " + blue + " " + alpha);
    }
}
