// Stand-in for Minecraft 1.7.10's EnumChatFormatting: the formatting codes the mod uses.
package net.minecraft.util;

public enum EnumChatFormatting {
    RED('c'), OBFUSCATED('k');

    private final char code;

    EnumChatFormatting(char code) { this.code = code; }

    @Override
    public String toString() { return "\u00a7" + code; }
}
