// Stand-in for Minecraft 1.7.10's ICommandSender: who runs a command and reads its replies.
package net.minecraft.command;

import net.minecraft.util.IChatComponent;

public interface ICommandSender {
    void func_145747_a(IChatComponent message);
}
