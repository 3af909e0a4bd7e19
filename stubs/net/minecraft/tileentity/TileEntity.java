// Stand-in for Minecraft 1.7.10's TileEntity: a block's own data, saved under the id it was registered with.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class TileEntity {
    private static final Map<String, Class<? extends TileEntity>> BY_ID = new HashMap<String, Class<? extends TileEntity>>();
    private static final Map<Class<? extends TileEntity>, String> IDS = new HashMap<Class<? extends TileEntity>, String>();

    public World field_145850_b;
    public int field_145851_c, field_145848_d, field_145849_e;

    public static void func_145826_a(Class<? extends TileEntity> type, String id) {
        // A duplicate id overwrites the earlier class here, where Minecraft throws
        // IllegalArgumentException.
        BY_ID.put(id, type);
        IDS.put(type, id);
    }

    public static boolean isRegistered(Class<? extends TileEntity> type) { return IDS.containsKey(type); }

    public void func_145845_h() {}

    public void func_70296_d() {}

    public void func_145839_a(NBTTagCompound tag) {
        field_145851_c = tag.func_74762_e("x");
        field_145848_d = tag.func_74762_e("y");
        field_145849_e = tag.func_74762_e("z");
    }

    public void func_145841_b(NBTTagCompound tag) {
        // An unregistered class gets a null id here, where Minecraft throws a RuntimeException for
        // the missing mapping.
        tag.func_74778_a("id", IDS.get(getClass()));
        tag.func_74768_a("x", field_145851_c);
        tag.func_74768_a("y", field_145848_d);
        tag.func_74768_a("z", field_145849_e);
    }

    /** Makes the tile entity that a saved compound names, and loads it. */
    public static TileEntity func_145827_c(NBTTagCompound tag) {
        try {
            TileEntity tileEntity = BY_ID.get(tag.func_74779_i("id")).newInstance();
            tileEntity.func_145839_a(tag);
            return tileEntity;
        } catch (ReflectiveOperationException | NullPointerException e) {
            return null;
        }
    }
}
