// Stand-in for FML's ByteBufUtils: an item stack written to a buffer as item id, size, damage and tag, and read back.
package cpw.mods.fml.common.network;

import java.io.IOException;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class ByteBufUtils {
    public static void writeItemStack(ByteBuf buffer, ItemStack stack) {
        if (stack == null) {
            buffer.writeShort(-1);
            return;
        }
        buffer.writeShort(stack.func_77973_b().id);
        buffer.writeByte(stack.field_77994_a);
        buffer.writeShort(stack.func_77960_j());
        // A boolean and an uncompressed tag follow, where Minecraft writes a length-prefixed
        // compressed tag, or length -1 for none.
        buffer.writeBoolean(stack.func_77942_o());
        try {
            if (stack.func_77942_o()) stack.func_77978_p().writeTo(new ByteBufOutputStream(buffer));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static ItemStack readItemStack(ByteBuf buffer) {
        short id = buffer.readShort();
        if (id < 0) return null;
        ItemStack stack = new ItemStack(Item.getItemById(id), buffer.readByte(), buffer.readShort());
        try {
            if (buffer.readBoolean()) stack.field_77990_d = NBTTagCompound.readFrom(new ByteBufInputStream(buffer));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return stack;
    }
}
