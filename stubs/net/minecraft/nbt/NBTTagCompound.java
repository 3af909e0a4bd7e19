// Stand-in for Minecraft 1.7.10's NBTTagCompound: named values that are stored, copied and written as bytes.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {
    private final Map<String, Object> values = new LinkedHashMap<String, Object>();

    public void func_74768_a(String key, int value) { values.put(key, value); }

    public void func_74777_a(String key, short value) { values.put(key, value); }

    public void func_74774_a(String key, byte value) { values.put(key, value); }

    public void func_74757_a(String key, boolean value) { values.put(key, (byte) (value ? 1 : 0)); }

    public void func_74778_a(String key, String value) { values.put(key, value); }

    public void func_74782_a(String key, NBTBase value) { values.put(key, value); }

    public boolean func_74764_b(String key) { return values.containsKey(key); }

    public NBTBase func_74781_a(String key) {
        Object value = values.get(key);
        // A primitive value gives null here, whereas Minecraft returns its tag object.
        return value instanceof NBTBase ? (NBTBase) value : null;
    }

    public int func_74762_e(String key) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public short func_74765_d(String key) { return (short) func_74762_e(key); }

    public byte func_74771_c(String key) { return (byte) func_74762_e(key); }

    public boolean func_74767_n(String key) { return func_74762_e(key) != 0; }

    public String func_74779_i(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : "";
    }

    public NBTTagCompound func_74775_l(String key) {
        Object value = values.get(key);
        return value instanceof NBTTagCompound ? (NBTTagCompound) value : new NBTTagCompound();
    }

    /**
     * The type argument is ignored here, whereas Minecraft returns an empty list when the stored
     * list's element type differs.
     */
    public NBTTagList func_150295_c(String key, int type) {
        Object value = values.get(key);
        return value instanceof NBTTagList ? (NBTTagList) value : new NBTTagList();
    }

    @Override
    public NBTBase func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        for (Map.Entry<String, Object> entry : values.entrySet()) copy.values.put(entry.getKey(), copyValue(entry.getValue()));
        return copy;
    }

    @Override
    byte type() { return 10; }

    @Override
    void write(DataOutput out) throws IOException {
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            out.writeByte(typeOf(entry.getValue()));
            out.writeUTF(entry.getKey());
            writeValue(out, entry.getValue());
        }
        out.writeByte(0);
    }

    static NBTTagCompound read(DataInput in) throws IOException {
        NBTTagCompound tag = new NBTTagCompound();
        for (byte type = in.readByte(); type != 0; type = in.readByte()) {
            String key = in.readUTF();
            tag.values.put(key, readValue(in, type));
        }
        return tag;
    }

    /** Host: the compound as bytes and back, for packets. */
    public void writeTo(DataOutput out) throws IOException { write(out); }

    public static NBTTagCompound readFrom(DataInput in) throws IOException { return read(in); }

    @Override
    public boolean equals(Object other) {
        // Equality compares the maps' string forms, so a byte 1 and an int 1 under one key count
        // as equal here, where Minecraft also compares tag types.
        return other instanceof NBTTagCompound && values.toString().equals(((NBTTagCompound) other).values.toString());
    }

    @Override
    public int hashCode() { return values.toString().hashCode(); }

    @Override
    public String toString() { return values.toString(); }
}
