// Stand-in for Minecraft 1.7.10's ChatComponentText: a plain chat line.
package net.minecraft.util;

public class ChatComponentText implements IChatComponent {
    private final String text;
    private ChatStyle style = new ChatStyle();

    public ChatComponentText(String text) { this.text = text; }

    @Override
    public IChatComponent func_150255_a(ChatStyle style) { this.style = style; return this; }

    @Override
    public ChatStyle func_150256_b() { return style; }

    @Override
    public String func_150260_c() { return text; }

    /**
     * Minecraft gives a debug form with text, siblings and style here.
     */
    @Override
    public String toString() { return (style.func_150215_a() == null ? "" : style.func_150215_a().toString()) + text; }
}
