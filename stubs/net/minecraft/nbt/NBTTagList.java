// Stand-in for Minecraft 1.7.10's NBTTagList: an ordered list of tags.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
    private final List<NBTBase> tags = new ArrayList<NBTBase>();

    /**
     * Any tag is appended here, whereas Minecraft refuses one whose type differs from that of the
     * list's elements.
     */
    public void func_74742_a(NBTBase tag) { tags.add(tag); }

    public int func_74745_c() { return tags.size(); }

    public NBTTagCompound func_150305_b(int index) {
        return index >= 0 && index < tags.size() && tags.get(index) instanceof NBTTagCompound ? (NBTTagCompound) tags.get(index) : new NBTTagCompound();
    }

    @Override
    public NBTBase func_74737_b() {
        NBTTagList copy = new NBTTagList();
        for (NBTBase tag : tags) copy.tags.add(tag.func_74737_b());
        return copy;
    }

    @Override
    byte type() { return 9; }

    @Override
    void write(DataOutput out) throws IOException {
        out.writeInt(tags.size());
        for (NBTBase tag : tags) {
            out.writeByte(tag.type());
            tag.write(out);
        }
    }

    static NBTTagList read(DataInput in) throws IOException {
        NBTTagList list = new NBTTagList();
        for (int i = in.readInt(); i > 0; i--) list.tags.add((NBTBase) readValue(in, in.readByte()));
        return list;
    }

    @Override
    public String toString() { return tags.toString(); }
}
