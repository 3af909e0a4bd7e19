/*
 * Plays the training sabers through a booted game with fake players: a crafted saber starts unlit,
 * swings and use light it, and a timeout, a drop, a slot change or a second use puts it out, while
 * hits wear it. Each sounds() call gives what played since the previous call, so a bare call
 * clears the record.
 */
package net.zalverel.mod;

import static net.zalverel.mod.SabersTest.sounds;
import static net.zalverel.mod.SabersTest.state;
import static net.zalverel.mod.SabersTest.useAndRelease;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** Training sabers (LSTSabers). */
public class TrainingSabersTest extends LSTestBase {
    @BeforeClass
    public static void start() throws Exception {
        boot("tsabers", null);
    }

    @Test
    public void craftedTrainingSaberStartsOffAndLightsOnSwingOrUseUntilPutAway() {
        EntityPlayerMP kylo = player("Kylo", null);
        // Hilt pieces go in the first, fourth and seventh of the nine grid slots.
        ItemStack saber = craft(kylo, new ItemStack(LSMain.itemHilt1A), null, null, new ItemStack(LSMain.itemHilt1B, 1, 0), null, null,
            new ItemStack(LSMain.itemHilt1C), null, null);
        assertSame(LSMain.itemTSaberR, saber.func_77973_b());
        assertEquals("{activeState=0}", saber.field_77990_d.toString());
        kylo.field_71071_by.field_70462_a[0] = saber;
        sounds();
        kylo.swing();
        // A swing keeps the saber at state 1 for 39 ticks; the 40th tick puts it out with a close.
        for (int i = 0; i < 39; i++) kylo.tick();
        assertEquals(1, state(saber));
        kylo.tick();
        assertEquals(0, state(saber));
        assertEquals("[open, swing, close]", sounds());

        // Lit by use, it stays lit through 100 ticks; a swing then moves it to state 2, and use
        // again puts it out.
        useAndRelease(kylo);
        for (int i = 0; i < 100; i++) kylo.tick();
        kylo.swing();
        assertEquals(2, state(saber));
        useAndRelease(kylo);
        assertEquals(0, state(saber));
        assertEquals("[open, swing, swing, close]", sounds());

        // Dropping a lit saber hands back the same stack, unlit; moving the selection off its slot
        // puts it out on the next tick.
        useAndRelease(kylo);
        assertSame(saber, kylo.dropHeldItem().func_92059_d());
        assertEquals(0, state(saber));
        kylo.field_71071_by.field_70462_a[0] = saber;
        kylo.swing();
        kylo.field_71071_by.field_70461_c = 1;
        kylo.tick();
        assertEquals(0, state(saber));
        assertEquals("[open, close, open, swing, close]", sounds());
    }

    @Test
    public void hitWearsOnePointAndIconsFollowTheState() {
        ItemStack saber = new ItemStack(LSMain.itemTSaberG);
        EntityPlayerMP ben = player("Ben", saber);
        ben.tick();
        sounds();
        ben.attack(SabersTest.target(0));
        ben.attack(SabersTest.target(0));
        assertEquals(2, saber.func_77960_j());
        assertEquals("[hit, hit]", sounds());
        // With field_75098_d set, a hit costs no damage.
        ben.field_71075_bZ.field_75098_d = true;
        ben.attack(SabersTest.target(0));
        assertEquals(2, saber.func_77960_j());
        ben.field_71075_bZ.field_75098_d = false;

        Item item = saber.func_77973_b();
        List<String> names = new ArrayList<String>();
        item.func_94581_a(name -> {
            names.add(name);
            return () -> name;
        });
        // The lit icon is registered before the plain one; state 0 shows the plain one.
        assertEquals(Arrays.asList("zalverel:lstsaberg", "zalverel:lstsaber"), names);
        assertEquals("zalverel:lstsaber", item.getIcon(saber, 0).func_94215_i());
        ben.swing();
        assertEquals("zalverel:lstsaberg", item.getIcon(saber, 0).func_94215_i());
        // func_77622_d, which GameRegistry.craft calls on each result, turns a lit saber back to
        // activeState 0.
        item.func_77622_d(saber, ben.field_70170_p, ben);
        assertEquals("{activeState=0}", saber.field_77990_d.toString());
    }
}
