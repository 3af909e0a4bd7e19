// Stand-in for FML's FMLOutboundHandler: the attribute that says where a packet written on a channel goes.
package cpw.mods.fml.common.network;

import io.netty.util.AttributeKey;

public class FMLOutboundHandler {
    public static final AttributeKey<OutboundTarget> FML_MESSAGETARGET = new AttributeKey<OutboundTarget>("fml:outboundTarget");

    public enum OutboundTarget {
        /**
         * FML's enum also has the ALL, PLAYER and DIMENSION targets.
         */
        TOSERVER
    }
}
