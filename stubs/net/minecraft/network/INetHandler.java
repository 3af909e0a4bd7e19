// Stand-in for Minecraft 1.7.10's INetHandler: the handler of one network connection.
package net.minecraft.network;

public interface INetHandler {
}
