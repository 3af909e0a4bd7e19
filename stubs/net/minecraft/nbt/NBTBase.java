// Stand-in for Minecraft 1.7.10's NBT base type: a value that copies itself and writes as bytes.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class NBTBase {
    public abstract NBTBase func_74737_b();

    abstract byte type();

    abstract void write(DataOutput out) throws IOException;

    static Object copyValue(Object value) {
        return value instanceof NBTBase ? ((NBTBase) value).func_74737_b() : value;
    }

    static byte typeOf(Object value) {
        if (value instanceof NBTBase) return ((NBTBase) value).type();
        if (value instanceof Byte) return 1;
        if (value instanceof Short) return 2;
        if (value instanceof Integer) return 3;
        return 8;
    }

    static void writeValue(DataOutput out, Object value) throws IOException {
        if (value instanceof NBTBase) ((NBTBase) value).write(out);
        else if (value instanceof Byte) out.writeByte((Byte) value);
        else if (value instanceof Short) out.writeShort((Short) value);
        else if (value instanceof Integer) out.writeInt((Integer) value);
        else out.writeUTF((String) value);
    }

    static Object readValue(DataInput in, byte type) throws IOException {
        // Only byte, short, int, string, list and compound are read here, whereas Minecraft's NBT
        // also has long, float, double and array types.
        switch (type) {
            case 1: return in.readByte();
            case 2: return in.readShort();
            case 3: return in.readInt();
            case 8: return in.readUTF();
            case 9: return NBTTagList.read(in);
            case 10: return NBTTagCompound.read(in);
            default: throw new IOException("Unknown NBT type " + type);
        }
    }
}
