// Stand-in for Minecraft 1.7.10's Entity (with Forge's entity data): position, world, fire and sounds.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class Entity {
    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v;
    public boolean field_70128_L;
    public int fire;
    protected UUID uuid = UUID.randomUUID();
    private NBTTagCompound entityData;

    public Entity(World world) { this.field_70170_p = world; }

    /** Host: moves the entity. */
    public void setPosition(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
    }

    public UUID func_110124_au() { return uuid; }

    public NBTTagCompound getEntityData() {
        if (entityData == null) entityData = new NBTTagCompound();
        return entityData;
    }

    public void func_85030_a(String sound, float volume, float pitch) { field_70170_p.func_72956_a(this, sound, volume, pitch); }

    /**
     * Always false here; the game's sneaking and sprinting read the entity's synced flags.
     */
    public boolean func_70093_af() { return false; }

    public boolean func_70051_ag() { return false; }

    public boolean func_70097_a(DamageSource source, float amount) { return false; }

    /**
     * The game first lowers the ticks by the entity's fire protection.
     */
    public void func_70015_d(int seconds) { fire = Math.max(fire, seconds * 20); }

    public double func_70092_e(double x, double y, double z) {
        double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }
}
