// Stand-in for Minecraft 1.7.10's DamageSource: who did the damage, and whether it burns.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class DamageSource {
    public final String type;
    public final Entity entity;
    public boolean fire;

    public DamageSource(String type, Entity entity) {
        this.type = type;
        this.entity = entity;
    }

    public static DamageSource func_76365_a(EntityPlayer player) { return new DamageSource("player", player); }

    public static DamageSource func_76358_a(EntityLivingBase mob) { return new DamageSource("mob", mob); }

    /**
     * Marks nothing here, whereas Minecraft flags the source as a projectile.
     */
    public DamageSource func_76351_m() { return this; }

    public DamageSource func_76361_j() { fire = true; return this; }
}
