// Stand-in for Minecraft 1.7.10's IChatComponent: a chat line with its style.
package net.minecraft.util;

public interface IChatComponent {
    IChatComponent func_150255_a(ChatStyle style);

    ChatStyle func_150256_b();

    String func_150260_c();
}
