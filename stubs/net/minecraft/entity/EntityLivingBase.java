// Stand-in for Minecraft 1.7.10's EntityLivingBase: health, armour, potion effects and the damage it took.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntityLivingBase extends Entity {
    public float health = 20.0F;
    public int armor;
    public final Map<Integer, PotionEffect> potions = new LinkedHashMap<Integer, PotionEffect>();
    /** Host: each hit taken, as its source and amount. */
    public final List<DamageSource> hitSources = new ArrayList<DamageSource>();
    public final List<Float> hitAmounts = new ArrayList<Float>();

    public EntityLivingBase(World world) { super(world); }

    public int func_70658_aO() { return armor; }

    public void func_70690_d(PotionEffect effect) { potions.put(effect.id, effect); }

    /** Host: each effect counts down a tick; one that has run out goes. */
    protected void tickPotions() {
        for (Iterator<PotionEffect> it = potions.values().iterator(); it.hasNext(); )
            if (--it.next().duration <= 0) it.remove();
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (field_70128_L) return false;
        hitSources.add(source);
        hitAmounts.add(amount);
        // The game applies hurt cooldown, armour and resistance before this; here every hit lands
        // whole.
        health -= amount;
        if (health <= 0.0F) onDeath(source);
        return true;
    }

    /** Host: what happens when health runs out. */
    public void onDeath(DamageSource source) { field_70128_L = true; }
}
