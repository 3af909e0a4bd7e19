// Stand-in for Minecraft 1.7.10's ServerConfigurationManager: the server's operator list.
package net.minecraft.server.management;

import java.util.HashSet;
import java.util.Set;

public class ServerConfigurationManager {
    public final Set<String> ops = new HashSet<String>();

    public boolean func_72353_e(String name) { return ops.contains(name); }
}
