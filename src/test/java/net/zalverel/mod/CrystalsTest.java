/*
 * Checks a crystal's tag, owner and tooltip. A crystal in a player's inventory gets a default tag
 * on a tick, and an Owner of "!" stays unchanged while traits are set. When the Owner is a
 * player's name, it becomes that player's UUID once that player ticks with the crystal. Every set
 * trait is listed to anyone while the Owner is "!", and to the owner afterwards, while another
 * player sees only the HIDDEN line.
 */
package net.zalverel.mod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/** Crystals (LSCrystals). */
public class CrystalsTest extends LSTestBase {
    static final List<String> HIDDEN = Arrays.asList("\u00a7c\u00a7kAttuned");

    @BeforeClass
    public static void start() throws Exception {
        boot("crystals", null);
    }

    /**
     * Collects the lines the item adds to its tooltip for the given reader; false asks for the
     * non-advanced tooltip.
     */
    static List<String> tooltip(ItemStack stack, EntityPlayer reader) {
        List<String> lines = new ArrayList<String>();
        stack.func_77973_b().func_77624_a(stack, reader, lines, false);
        return lines;
    }

    @Test
    public void crystalGetsDefaultTagTakesOwnerUuidAndShowsTraitsOnlyToOwner() {
        ItemStack crystal = new ItemStack(LSMain.itemCrystalR);
        EntityPlayerMP ann = player("Ann", null), bob = player("Bob", null);
        // A crystal with no tag adds no lines at all.
        assertEquals(Arrays.asList(), tooltip(crystal, ann));
        ann.field_71071_by.field_70462_a[5] = crystal;
        ann.tick();
        NBTTagCompound tag = crystal.field_77990_d;
        assertEquals("{activeState=0, Bright=0, Sharp=0, Strong=0, Cold=0, Hot=0, Attuned=0, Owner=!}", tag.toString());
        tag.func_74757_a("Sharp", true);
        tag.func_74757_a("Hot", true);
        tag.func_74757_a("Attuned", true);
        ann.tick();
        assertEquals("!", tag.func_74779_i("Owner"));
        // With the Owner still "!", Bob, who is not the holder, sees every trait that is set.
        assertEquals(Arrays.asList("Sharp", "Hot", "Attuned"), tooltip(crystal, bob));

        tag.func_74778_a("Owner", "Ann");
        bob.field_71071_by.field_70462_a[0] = crystal;
        bob.tick();
        assertEquals("Ann", tag.func_74779_i("Owner"));
        ann.tick();
        ann.tick();
        assertEquals(ann.func_110124_au().toString(), tag.func_74779_i("Owner"));
        assertTrue(tag.func_74767_n("Sharp"));
        assertEquals(Arrays.asList("Sharp", "Hot", "Attuned"), tooltip(crystal, ann));
        assertEquals(HIDDEN, tooltip(crystal, bob));
    }
}
