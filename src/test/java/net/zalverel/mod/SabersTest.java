/*
 * Exercises the saber item through test players: lighting by swing or use, and turning off after a
 * countdown, a drop or a hotbar change. It also covers the Attuned owner claim, hit damage by
 * trait and PvP setting, and dig speed and drops by material and trait. The state is read from
 * activeState in the stack's tag, and the sounds from the list the world records. The tests switch
 * traits directly in the tag and leave LSCommand.lsPvP on.
 */
package net.zalverel.mod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

/** Sabers on and off, in combat and mining (LSSabers). */
public class SabersTest extends LSTestBase {
    @BeforeClass
    public static void start() throws Exception {
        boot("sabers", null);
    }

    /** The sounds played since the last call, without domain, prefix and variant number. */
    static String sounds() {
        // The prefix and every digit are stripped, so the result reads like "[open, swing,
        // close]"; clearing the list makes each call report only the sounds since the previous
        // one.
        String played = server.world.sounds.toString().replaceAll("zalverel:ls|\\d", "");
        server.world.sounds.clear();
        return played;
    }

    /**
     * Returns the stack's tag as it stands, with nothing created, so it is null until a tick or a
     * test gives the stack one.
     */
    static NBTTagCompound tag(ItemStack stack) { return stack.field_77990_d; }

    static int state(ItemStack stack) { return tag(stack).func_74762_e("activeState"); }

    static void trait(ItemStack stack, String trait, boolean on) { tag(stack).func_74757_a(trait, on); }

    /** A player holding a new red saber, ticked once for its default tag. */
    static EntityPlayerMP holder(String name) {
        EntityPlayerMP player = player(name, new ItemStack(LSMain.itemSaberR));
        // One tick is needed before any tag() or state() call on this saber.
        player.tick();
        return player;
    }

    static void useAndRelease(EntityPlayerMP player) {
        player.useItem();
        player.releaseItem();
    }

    @Test
    public void saberLightsOnSwingOrUseAndGoesOffAfterCountdownDropOrPuttingAway() {
        EntityPlayerMP luke = holder("Luke");
        ItemStack saber = luke.func_71045_bC();
        sounds();
        // A swing lights the saber in state 1 with a countdown of 40.
        luke.swing();
        assertEquals(40, tag(saber).func_74762_e("countdown"));
        // After 39 ticks the saber is still lit; a second swing then starts the countdown again.
        for (int i = 0; i < 39; i++) luke.tick();
        assertEquals(1, state(saber));
        luke.swing();
        for (int i = 0; i < 39; i++) luke.tick();
        assertEquals(1, state(saber));
        // The 40th tick after the last swing turns it off.
        luke.tick();
        assertEquals(0, state(saber));
        assertEquals("[open, swing, swing, close]", sounds());

        useAndRelease(luke);
        // Lit by use, the saber has no countdown: it is still on after 100 ticks and reads state
        // 2, and a second use turns it off.
        for (int i = 0; i < 100; i++) luke.tick();
        luke.swing();
        assertEquals(2, state(saber));
        useAndRelease(luke);
        assertEquals(0, state(saber));
        assertEquals("[open, swing, swing, close]", sounds());

        useAndRelease(luke);
        // Dropping the lit saber turns it off, and the dropped entity holds the same stack.
        EntityItem dropped = luke.dropHeldItem();
        assertSame(saber, dropped.func_92059_d());
        assertNull(luke.func_71045_bC());
        assertEquals(0, state(saber));
        assertEquals("[open, close]", sounds());

        luke.field_71071_by.field_70462_a[0] = saber;
        luke.swing();
        // Selecting hotbar slot 1 puts the lit saber in slot 0 away, and the next tick turns it
        // off.
        luke.field_71071_by.field_70461_c = 1;
        luke.tick();
        assertEquals(0, state(saber));
        assertEquals("[open, swing, close]", sounds());
    }

    @Test
    public void attunedSaberIsClaimedAndDisabledForOthersOrWhenWornOutBrightGivesNightVision() {
        ItemStack saber = new ItemStack(LSMain.itemSaberR);
        saber.field_77990_d = new NBTTagCompound();
        // "!" is an owner string that the first holder to tick replaces with their UUID.
        tag(saber).func_74778_a("Owner", "!");
        trait(saber, "Attuned", true);
        trait(saber, "Bright", true);
        EntityPlayerMP han = player("Han", saber), leia = player("Leia", saber);
        han.tick();
        assertEquals(han.func_110124_au().toString(), tag(saber).func_74779_i("Owner"));
        leia.tick();
        leia.swing();
        useAndRelease(leia);
        // Another player's saber is disabled at -1, and its tooltip hides the traits from her.
        assertEquals(-1, state(saber));
        assertEquals(CrystalsTest.HIDDEN, CrystalsTest.tooltip(saber, leia));
        assertEquals(Arrays.asList("Bright", "Attuned"), CrystalsTest.tooltip(saber, han));
        han.tick();
        // A tick in the owner's hands clears the disable.
        assertEquals(0, state(saber));

        sounds();
        han.swing();
        han.tick();
        // Lit and Bright, the saber gives its holder effect 16 at amplifier 0.
        assertEquals(0, han.potions.get(16).amplifier);
        useAndRelease(han);
        saber.func_77964_b(saber.func_77958_k());
        // Fully worn, the saber is disabled and the effect is removed.
        han.tick();
        assertEquals(-1, state(saber));
        assertTrue(han.potions.isEmpty());
        assertEquals("[open, swing, swing, close]", sounds());
        saber.func_77964_b(0);
        han.tick();
        // Repairing the saber to 0 lets the owner's next tick enable it again.
        assertEquals(0, state(saber));

        // An owner given by plain name locks out Han, and the named player claims it with her UUID
        // on her next tick.
        tag(saber).func_74778_a("Owner", "Leia");
        han.tick();
        assertEquals(-1, state(saber));
        leia.tick();
        assertEquals(leia.func_110124_au().toString(), tag(saber).func_74779_i("Owner"));
        assertEquals(0, state(saber));
    }

    /**
     * Each target is a fresh entity with 1000 health, so no hit can kill it, and its hits are
     * recorded for the checks below.
     */
    static EntityLivingBase target(int armor) {
        EntityLivingBase target = new EntityLivingBase(server.world);
        target.health = 1000;
        target.armor = armor;
        server.world.func_72838_d(target);
        return target;
    }

    @Test
    public void saberHitDealsTwentyPlusArmourWithSharpPlusTwentyWithStrong() {
        EntityPlayerMP obi = holder("Obi");
        ItemStack saber = obi.func_71045_bC();
        EntityLivingBase target = target(7);
        sounds();
        obi.attack(target);
        trait(saber, "Sharp", true);
        obi.attack(target);
        trait(saber, "Strong", true);
        obi.attack(target);
        trait(saber, "Sharp", false);
        obi.attack(target);
        // Against armour 7 the hits deal 20, 27, 47 and 40: the base is 20, Sharp adds the armour
        // value (7) and Strong adds 20. Each hit wears the saber by one, so four hits give damage
        // 4.
        assertEquals(Arrays.asList(20f, 27f, 47f, 40f), target.hitAmounts);
        assertSame(obi, target.hitSources.get(0).entity);
        assertEquals("[hit, hit, hit, hit]", sounds());
        assertEquals(4, saber.func_77960_j());

        trait(saber, "Strong", false);
        trait(saber, "Cold", true);
        trait(saber, "Hot", true);
        target = target(0);
        obi.attack(target);
        PotionEffect slow = target.potions.get(2);
        // Cold applies effect 2 at amplifier 98 for 20 to 100 ticks. Hot sets fire for 20 to 140
        // ticks and marks the hit as fire.
        assertTrue(slow.duration >= 20 && slow.duration <= 100 && slow.amplifier == 98);
        assertTrue(target.fire >= 20 && target.fire <= 140 && target.hitSources.get(0).fire);

        target = target(0);
        EntityLivingBase mob = target(0);
        // Called directly with a mob as the attacker, the hit is credited to that mob.
        saber.func_77973_b().func_77644_a(saber, target, mob);
        assertSame(mob, target.hitSources.get(0).entity);
        tag(saber).func_74768_a("activeState", -1);
        obi.attack(target);
        tag(saber).func_74768_a("activeState", 0);
        obi.field_71075_bZ.field_75098_d = true;
        obi.attack(target);
        obi.field_71075_bZ.field_75098_d = false;
        // Only the last attack, by a survival holder with a working saber, deals 20 and adds wear,
        // taking it from 4 to 5.
        assertEquals(Arrays.asList(0f, 0f, 20f), target.hitAmounts);
        assertEquals(5, saber.func_77960_j());

        EntityPlayerMP vader = player("Vader", null);
        vader.health = 1000;
        LSCommand.lsPvP = false;
        // With lsPvP off, a hit on another player records no damage; turned back on, it deals the
        // usual 20.
        obi.attack(vader);
        LSCommand.lsPvP = true;
        obi.attack(vader);
        assertEquals(Arrays.asList(20f), vader.hitAmounts);
        assertEquals(6, saber.func_77960_j());
    }

    static String speeds(ItemStack saber) {
        Item item = saber.func_77973_b();
        String speeds = "" + item.func_150893_a(saber, Blocks.field_150321_G);
        for (Material material : new Material[] {Material.field_151585_k, Material.field_151582_l, Material.field_151589_v,
            Material.field_151584_j, Material.field_151572_C, Material.field_151576_e})
            speeds += " " + item.func_150893_a(saber, new Block(material));
        return speeds;
    }

    /** Breaks the block at 3,4,5 and gives the items that dropped, each picked up as a player does (its stack empties). */
    static List<Item> dig(EntityPlayerMP player, Block block) {
        // Only entities added after this size count as drops of this block.
        List<Entity> entities = server.world.entities;
        int before = entities.size();
        server.world.setBlock(3, 4, 5, block);
        player.breakBlock(3, 4, 5);
        assertSame(Blocks.field_150350_a, server.world.func_147439_a(3, 4, 5));
        List<Item> drops = new ArrayList<Item>();
        for (Entity dropped : entities.subList(before, entities.size())) {
            drops.add(((EntityItem) dropped).func_92059_d().func_77973_b());
            ((EntityItem) dropped).func_92059_d().field_77994_a = 0;
        }
        return drops;
    }

    @Test
    public void saberDigsByMaterialAndTraitsDecideTheDrops() {
        EntityPlayerMP rey = holder("Rey");
        ItemStack saber = rey.func_71045_bC();
        // The first block gives 160, the next five materials give 80, and the last gives 16.
        assertEquals("160.0 80.0 80.0 80.0 80.0 80.0 16.0", speeds(saber));
        Block seeded = new Block(Material.field_151576_e) {
            @Override
            public ArrayList<ItemStack> getDrops(World world, int x, int y, int z, int metadata, int fortune) {
                return new ArrayList<ItemStack>(Arrays.asList(new ItemStack(LSMain.itemSeedR)));
            }
        }.func_149711_c(2);
        Item seededItem = Item.func_150898_a(seeded);
        assertEquals(Arrays.asList(LSMain.itemSeedR), dig(rey, seeded));
        trait(saber, "Strong", true);
        // Strong gives no drop at all.
        assertEquals(Arrays.asList(), dig(rey, seeded));
        trait(saber, "Strong", false);
        trait(saber, "Cold", true);
        // Cold drops the block itself rather than its seed, and with Hot as well it still does,
        // since this block has no furnace recipe.
        assertEquals(Arrays.asList(seededItem), dig(rey, seeded));
        trait(saber, "Hot", true);
        assertEquals(Arrays.asList(seededItem), dig(rey, seeded));
        trait(saber, "Cold", false);
        // Hot alone smelts the normal drop, so the seed comes out as a small red crystal. The five
        // digs of seeded add up to damage 5.
        assertEquals(Arrays.asList(LSMain.itemSmallR), dig(rey, seeded));
        assertEquals(5, saber.func_77960_j());
        Block soft = new Block(Material.field_151576_e);
        assertEquals(Arrays.asList(Item.func_150898_a(soft)), dig(rey, soft));
        FurnaceRecipes.func_77602_a().func_151394_a(new ItemStack(soft), new ItemStack(LSMain.itemSmallG), 0);
        trait(saber, "Cold", true);
        // With Cold and Hot, the block itself drops and is smelted through the recipe just added.
        assertEquals(Arrays.asList(LSMain.itemSmallG), dig(rey, soft));
        for (Item smelted : new Item[] {LSMain.itemSeedR, Item.func_150898_a(soft)})
            assertEquals(1, FurnaceRecipes.func_77602_a().func_151395_a(new ItemStack(smelted)).field_77994_a);
        trait(saber, "Cold", false);
        trait(saber, "Hot", false);
        dig(rey, soft);
        rey.field_71075_bZ.field_75098_d = true;
        // A creative player gets no drops.
        assertEquals(Arrays.asList(), dig(rey, seeded));
        rey.field_71075_bZ.field_75098_d = false;
        // The soft digs and the creative dig leave the wear at 5.
        assertEquals(5, saber.func_77960_j());

        Block snow = Blocks.field_150431_aC;
        assertFalse(saber.func_77973_b().canHarvestBlock(snow, saber));
        // A fresh saber cannot harvest this block, so it drops nothing.
        assertEquals(Arrays.asList(), dig(rey, snow));
        trait(saber, "Sharp", true);
        trait(saber, "Cold", true);
        assertTrue(saber.func_77973_b().canHarvestBlock(snow, saber));
        // With Sharp and Cold on, the saber can harvest the block and every speed doubles.
        assertEquals("320.0 160.0 160.0 160.0 160.0 160.0 32.0", speeds(saber));

        trait(saber, "Cold", false);
        tag(saber).func_74768_a("activeState", -1);
        // A disabled saber has zero speed and gives no drops.
        assertEquals("0.0 0.0 0.0 0.0 0.0 0.0 0.0", speeds(saber));
        assertEquals(Arrays.asList(), dig(rey, seeded));
    }
}
