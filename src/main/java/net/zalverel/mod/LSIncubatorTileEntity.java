/*
 * Runs a seven-slot incubator block entity: slot 0 holds a full crystal, slots 1 to 3 hold small
 * crystals, and slots 4 to 6 hold modifiers, each tied to the small-crystal slot three below it.
 * On every server tick func_145845_h restarts workTime when a slot's stack object changes, drops
 * modifiers whose small crystal is gone, and asks getWorkMode, which calls isValidBuild to recount
 * neighbouring water, lava and small crystals. In healing mode it lowers slot 0's func_77960_j
 * value by one every 15 ticks. In growing mode it counts workTime up to a target set by the
 * small-crystal count, and then makeCrystal turns the slots into one tagged crystal in slot 0. The
 * slots and workTime are saved to NBT and loaded back from it, while the public counters are
 * rebuilt from ticks for code such as getWorkProgress.
 */
package net.zalverel.mod;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;

public class LSIncubatorTileEntity extends TileEntity implements ISidedInventory {

    private LSIncubatorContainer lsIncubator;
    /**
     * Custom GUI name, set by setGuiDisplayName or loaded from "CustomName"; while it is null or
     * zero-length, func_145825_b falls back to the default key.
     */
    private String localizedName;
    /**
     * incubatorSlots holds the live stacks, and previousSlots holds the stack objects seen on the
     * last server tick so that replacements can be detected; func_145839_a rebuilds both at the
     * length given by func_70302_i_.
     */
    private ItemStack[] incubatorSlots = new ItemStack[7], previousSlots = new ItemStack[7];
    private int progress;

    /**
     * Tick counter for healing; it climbs to 15, then resets and applies one step, and it goes
     * back to 0 whenever the mode is neither healing nor growing.
     */
    public int work = 0;
    /**
     * While growing, the ticks spent so far; while healing, slot 0's func_77958_k minus its
     * func_77960_j; it is the only counter saved to NBT, under "WorkTime".
     */
    public int workTime;
    /**
     * Divisor for getWorkProgress; it is set to 1 when idle, so the division never hits zero.
     */
    public int totalWorkTime;
    /**
     * While growing, the remaining ticks divided by 1200, rounded up; 0 in every other mode.
     */
    public int xpCost;
    /**
     * This and the next two counts are rewritten by each isValidBuild call, so they reflect the
     * most recent getWorkMode call.
     */
    public int adjacentWaterCount;
    public int adjacentLavaCount;
    public int smallCrystalCount;

    @Override
    public int func_70302_i_() {
        // Always 7; the tick loops, the NBT bounds and the loop in makeCrystal all rely on this
        // length.
        return incubatorSlots.length;
    }

    @Override
    public ItemStack func_70301_a(int slotNumber) {
        return incubatorSlots[slotNumber];
    }

    @Override
    public ItemStack func_70298_a(int slotId, int decrementAmount) {
        if (incubatorSlots[slotId] != null) {
            // When the slot holds no more than the requested amount, the whole stack is removed
            // and returned as is.
            if (incubatorSlots[slotId].field_77994_a <= decrementAmount) {
                ItemStack itemstack = incubatorSlots[slotId];
                incubatorSlots[slotId] = null;
                return itemstack;
            } else {
                System.out.println("I was wrong.");
                incubatorSlots[slotId].func_77979_a(decrementAmount);
                if (incubatorSlots[slotId].field_77994_a == 0) {
                    incubatorSlots[slotId] = null;
                }
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public ItemStack func_70304_b(int slotId) {
        return null;
    }

    @Override
    public void func_70299_a(int slotId, ItemStack itemStack) {
        // A non-null stack is stored only if func_94041_b accepts it, and func_94041_b rejects any
        // occupied slot, so a slot must be cleared with null before it can be refilled.
        if (this.func_94041_b(slotId, itemStack) || itemStack == null) {
            // The count is capped at func_70297_j_, which is 1, so each slot keeps a single item.
            if (itemStack != null && itemStack.field_77994_a > this.func_70297_j_()) {
                itemStack.field_77994_a = this.func_70297_j_();
            }
            incubatorSlots[slotId] = itemStack;
        }
    }

    @Override
    public String func_145825_b() {
        return this.func_145818_k_()  ? localizedName : "container.lsincubator";
    }

    @Override
    public boolean func_145818_k_() {
        return this.localizedName != null && this.localizedName.length() > 0;
    }

    @Override
    public int func_70297_j_() {
        return 1;
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        // Usable only while the world still returns this object at its own coordinates and the
        // player's func_70092_e value to the block centre (+0.5 on each axis) is at most 64.
        return this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e) == this && player.func_70092_e((double)this.field_145851_c + 0.5D, (double)this.field_145848_d + 0.5D, (double)this.field_145849_e + 0.5D) <= 64.0D;
    }

    @Override
    public void func_70295_k_() {}

    @Override
    public void func_70305_f() {}

    @Override
    public boolean func_94041_b(int slotId, ItemStack itemStack) {
        // Placement rules: slot 0 takes a crystal only while slots 1 to 3 are empty, and slots 1
        // to 3 take a small crystal only while slot 0 is empty, so healing and growing setups
        // exclude each other.
        if (slotId <= 6 && slotId >= 0) {
            if (incubatorSlots[slotId] == null) {
                //0 - Crystal
                if (slotId == 0) {
                    if (this.isLSCrystal(itemStack) && incubatorSlots[1] == null && incubatorSlots[2] == null && incubatorSlots[3] == null) {
                        return true;
                    }
                //1, 2, 3 - Small Crystals
                } else if (slotId == 1 || slotId == 2 || slotId == 3) {
                    if (this.isSmallCrystal(itemStack) && incubatorSlots[0] == null) {
                        return true;
                    }
                //4, 5, 6 - Attachments
                } else if (slotId == 4 || slotId == 5 || slotId == 6) {
                    // Each modifier slot needs its small-crystal partner, e.g. slot 5 requires
                    // slot 2 to be filled; the tick loop enforces the same pairing in reverse by
                    // dropping orphans.
                    if (this.isCrystalModifier(itemStack) && incubatorSlots[slotId - 3] != null) {
                        return true;
                    }
                }
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Accepts the same sixteen items that the table in makeCrystal can produce, so a grown crystal
     * passes func_94041_b when makeCrystal writes it into slot 0.
     */
    public boolean isLSCrystal(ItemStack itemStack) {
        if (itemStack != null) {
            Item item = itemStack.func_77973_b();
            if (
                item == LSMain.itemCrystalR1 || item == LSMain.itemCrystalG1 || item == LSMain.itemCrystalB1 ||
                item == LSMain.itemCrystalR2 || item == LSMain.itemCrystalY2 || item == LSMain.itemCrystalG2 ||
                item == LSMain.itemCrystalC2 || item == LSMain.itemCrystalB2 || item == LSMain.itemCrystalM2 ||
                item == LSMain.itemCrystalR || item == LSMain.itemCrystalY || item == LSMain.itemCrystalG ||
                item == LSMain.itemCrystalC || item == LSMain.itemCrystalB || item == LSMain.itemCrystalM ||
                item == LSMain.itemCrystalW
            ) {
                return true;
            }
        }
        return false;
    }

    public boolean isSmallCrystal(ItemStack itemStack) {
        if (itemStack != null) {
            Item item = itemStack.func_77973_b();
            if (item == LSMain.itemSmallR || item == LSMain.itemSmallG || item == LSMain.itemSmallB) {
                return true;
            }
        }
        return false;
    }

    /**
     * Six modifier kinds; with LSCommand.easyRecipesEnabled set, each fertilizer also has a
     * vanilla item partner, and makeCrystal pairs them in the same way when it sets flags.
     */
    public boolean isCrystalModifier(ItemStack itemStack) {
        if (itemStack != null) {
            Item item = itemStack.func_77973_b();
            if (LSCommand.easyRecipesEnabled) {
                //   Vanilla Mode                     Normal Mode
                if (item == Items.field_151114_aO || item == LSMain.itemFertilizerBright) { //Bright
                    return true;
                } else if (item == Items.field_151102_aT || item == LSMain.itemFertilizerSharp) { //Sharp
                    return true;
                } else if (item == Items.field_151016_H || item == LSMain.itemFertilizerStrong) { //Strong
                    return true;
                } else if (item == Items.field_151126_ay || item == LSMain.itemFertilizerCold) { //Cold
                    return true;
                } else if (item == Items.field_151065_br || item == LSMain.itemFertilizerHot) { //Hot
                    return true;
                } else if (item == Items.field_151156_bN || item == LSMain.itemFertilizerAttuned) { //Attuned
                    return true;
                }
            } else {
                if (item == LSMain.itemFertilizerBright) { //Bright
                    return true;
                } else if (item == LSMain.itemFertilizerSharp) { //Sharp
                    return true;
                } else if (item == LSMain.itemFertilizerStrong) { //Strong
                    return true;
                } else if (item == LSMain.itemFertilizerCold) { //Cold
                    return true;
                } else if (item == LSMain.itemFertilizerHot) { //Hot
                    return true;
                } else if (item == LSMain.itemFertilizerAttuned) { //Attuned
                    return true;
                }

            }
        }
        return false;
    }

    /**
     * No slot ids are reported for any side, and the two side checks below always answer false.
     */
    @Override
    public int[] func_94128_d(int side) {
        return new int[0];
    }

    @Override
    public boolean func_102007_a(int slotId, ItemStack itemStack, int side) {
        return false;
    }

    @Override
    public boolean func_102008_b(int slotId, ItemStack itemStack, int side) {
        return false;
    }

    /**
     * A null or zero-length name leaves func_145818_k_ false, so the default key stays in use.
     */
    public void setGuiDisplayName(String guiName) {
        this.localizedName = guiName;
    }

    @Override
    public void func_145845_h() {
        boolean crystalReady = false;

        // All slot and mode work runs only when the world's field_72995_K flag is false; otherwise
        // crystalReady stays false and nothing happens.
        if (!this.field_145850_b.field_72995_K) {
            //For detecting slot changes
            for (int slot = 0; slot < this.func_70302_i_(); ++slot) {
                // This compares object references, not contents, so inserting, removing or
                // swapping a stack restarts workTime, while edits made in place on the same stack
                // object do not.
                if (previousSlots[slot] != incubatorSlots[slot]) {
                    previousSlots[slot] = incubatorSlots[slot];
                    workTime = 0;
                }
            }
            //Drop attachments whose small crystal slot is empty
            for (int slot = 1; slot < 4; ++slot) {
                // Slots 1 to 3 pair with slots 4 to 6; an orphaned modifier is spawned 1.5 blocks
                // above the centre as a count-1 stack with the same item and func_77960_j value,
                // and then its slot is cleared.
                if (incubatorSlots[slot] == null && incubatorSlots[slot + 3] != null) {
                    EntityItem attachedItem = new EntityItem(
                        this.field_145850_b,
                        (float)this.field_145851_c + 0.5,
                        (float)this.field_145848_d + 1.5,
                        (float)this.field_145849_e + 0.5,
                        new ItemStack(incubatorSlots[slot + 3].func_77973_b(), 1, incubatorSlots[slot + 3].func_77960_j())
                    );
                    this.field_145850_b.func_72838_d(attachedItem);
                    incubatorSlots[slot + 3] = null;
                }
            }

            // Comparing with == works because getWorkMode returns string literals, which Java
            // interns, so the same object comes back; each call also reruns isValidBuild.
            if (this.getWorkMode() == "Healing Crystal") {
                ++work;
                if (work >= 15) {
                    work = 0;
                    // Healing needs func_77951_h to be true on slot 0 (checked in getWorkMode);
                    // each 15-tick step lowers func_77960_j by one and moves an "activeState" of
                    // -1 to 0.
                    incubatorSlots[0].func_77964_b(incubatorSlots[0].func_77960_j() - 1);
                    if (this.func_70301_a(0).field_77990_d.func_74762_e("activeState") == -1) {
                        incubatorSlots[0].field_77990_d.func_74768_a("activeState", 0);
                    }

                }
                // Progress here mirrors slot 0's state rather than counting ticks, so the bar is
                // full once func_77960_j reaches 0.
                workTime = incubatorSlots[0].func_77958_k() - incubatorSlots[0].func_77960_j();
                totalWorkTime = incubatorSlots[0].func_77958_k();
                xpCost = 0;
                this.func_70296_d();
            } else if (this.getWorkMode() == "Growing Crystal") {
                workTime += 1;
                // The target grows with small crystals: 1 gives 30000 ticks, 2 gives 52500 and 3
                // gives 75000.
                totalWorkTime = 22500 * smallCrystalCount + 7500;
                // Example: with 3 crystals and workTime 0, 75000/1200 = 62.5 rounds up to 63; at
                // workTime 74000, the remaining 1000/1200 rounds up to 1.
                xpCost = (int) Math.ceil((totalWorkTime - workTime) / 1200.0);
                if (workTime >= totalWorkTime) {
                    //The crystal is made after the server-side update
                    crystalReady = true;
                }
                this.func_70296_d();
            } else {
                // Any other mode discards accumulated growth, so losing lava or water partway
                // through restarts a crystal from zero.
                work = 0;
                workTime = 0;
                totalWorkTime = 1;
                xpCost = 0;
            }
        }

        if (crystalReady) {
            // Passing true skips the half-value step in makeCrystal, so the new crystal keeps its
            // fresh func_77960_j value.
            this.makeCrystal(true);
        }
    }

    /**
     * Checks only the four horizontal neighbours (x±1 and z±1), not the blocks above or below;
     * each neighbour counts as water if it is either of two water block constants and as lava if
     * it is either of two lava constants.
     */
    private boolean isValidBuild() {
        //Obtain adjacent water source count
        int countWater = 0;
        if (field_145850_b.func_147439_a(field_145851_c-1, field_145848_d, field_145849_e) == Blocks.field_150355_j || field_145850_b.func_147439_a(field_145851_c-1, field_145848_d, field_145849_e) == Blocks.field_150358_i) {
            ++countWater;
        }
        if (field_145850_b.func_147439_a(field_145851_c+1, field_145848_d, field_145849_e) == Blocks.field_150355_j || field_145850_b.func_147439_a(field_145851_c+1, field_145848_d, field_145849_e) == Blocks.field_150358_i) {
            ++countWater;
        }
        if (field_145850_b.func_147439_a(field_145851_c, field_145848_d, field_145849_e-1) == Blocks.field_150355_j || field_145850_b.func_147439_a(field_145851_c, field_145848_d, field_145849_e-1) == Blocks.field_150358_i) {
            ++countWater;
        }
        if (field_145850_b.func_147439_a(field_145851_c, field_145848_d, field_145849_e+1) == Blocks.field_150355_j || field_145850_b.func_147439_a(field_145851_c, field_145848_d, field_145849_e+1) == Blocks.field_150358_i) {
            ++countWater;
        }
        adjacentWaterCount = countWater;

        //Obtain adjacent lava source count
        int countLava = 0;
        if (field_145850_b.func_147439_a(field_145851_c-1, field_145848_d, field_145849_e) == Blocks.field_150353_l || field_145850_b.func_147439_a(field_145851_c-1, field_145848_d, field_145849_e) == Blocks.field_150356_k) {
            ++countLava;
        }
        if (field_145850_b.func_147439_a(field_145851_c+1, field_145848_d, field_145849_e) == Blocks.field_150353_l || field_145850_b.func_147439_a(field_145851_c+1, field_145848_d, field_145849_e) == Blocks.field_150356_k) {
            ++countLava;
        }
        if (field_145850_b.func_147439_a(field_145851_c, field_145848_d, field_145849_e-1) == Blocks.field_150353_l || field_145850_b.func_147439_a(field_145851_c, field_145848_d, field_145849_e-1) == Blocks.field_150356_k) {
            ++countLava;
        }
        if (field_145850_b.func_147439_a(field_145851_c, field_145848_d, field_145849_e+1) == Blocks.field_150353_l || field_145850_b.func_147439_a(field_145851_c, field_145848_d, field_145849_e+1) == Blocks.field_150356_k) {
            ++countLava;
        }
        adjacentLavaCount = countLava;

        // Counts the filled small-crystal slots; makeCrystal and the growing target both depend on
        // this value.
        int countCrystal = 0;
        if (incubatorSlots[1] != null) { ++countCrystal; }
        if (incubatorSlots[2] != null) { ++countCrystal; }
        if (incubatorSlots[3] != null) { ++countCrystal; }
        smallCrystalCount = countCrystal;

        // Rule: at least one water, at least one lava, and no fewer lava than small crystals; e.g.
        // 2 small crystals with 1 water and 1 lava fails and reports "Needs More Lava".
        if (countWater >= 1 && countLava >= countCrystal && countLava >= 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Healing is checked before growing, but the slot rules keep slot 0 and slots 1 to 3 from
     * being filled together; the failure branch reads the counts that isValidBuild has just set.
     */
    public String getWorkMode() {
        if (this.isValidBuild() == true) {
            if (incubatorSlots[0] != null && incubatorSlots[0].func_77951_h() == true) { //healing crystal
                return "Healing Crystal";
            } else if (incubatorSlots[1] != null || incubatorSlots[2] != null || incubatorSlots[3] != null) {
                return "Growing Crystal";
            } else {
                return "Dormant";
            }
        } else {
            // Failure reasons are given in priority order: water first, then any lava, then enough
            // lava for the crystals.
            if (adjacentWaterCount < 1) {
                return "Needs Water";
            } else if (adjacentLavaCount < 1) {
                return "Needs Lava";
            } else if (adjacentLavaCount < smallCrystalCount) {
                return "Needs More Lava";
            } else {
                return "Dormant";
            }
        }
    }

    public void makeCrystal(boolean isPlayerCreative) {
        // Colour bits are R=1, G=2 and B=4, set once per colour however many copies are present;
        // an offset by crystal count then picks the index, so the same colour twice lands on a
        // different entry than two colours.
        int crystalColor = 0;
        if ((incubatorSlots[1] != null && incubatorSlots[1].func_77973_b() == LSMain.itemSmallR) || (incubatorSlots[2] != null && incubatorSlots[2].func_77973_b() == LSMain.itemSmallR) || (incubatorSlots[3] != null && incubatorSlots[3].func_77973_b() == LSMain.itemSmallR)) {
            ++crystalColor;
        }
        if ((incubatorSlots[1] != null && incubatorSlots[1].func_77973_b() == LSMain.itemSmallG) || (incubatorSlots[2] != null && incubatorSlots[2].func_77973_b() == LSMain.itemSmallG) || (incubatorSlots[3] != null && incubatorSlots[3].func_77973_b() == LSMain.itemSmallG)) {
            crystalColor += 2;
        }
        if ((incubatorSlots[1] != null && incubatorSlots[1].func_77973_b() == LSMain.itemSmallB) || (incubatorSlots[2] != null && incubatorSlots[2].func_77973_b() == LSMain.itemSmallB) || (incubatorSlots[3] != null && incubatorSlots[3].func_77973_b() == LSMain.itemSmallB)) {
            crystalColor += 4;
        }
        // Worked values: one G gives 2-1=1 (G1); R+B gives 5+3=8 (M2); two G give 2+3=5 (G2); R, G
        // and B give 7+9=16 (W); three R give 1+9=10 (R).
        if (smallCrystalCount == 1) {
            crystalColor -= 1;
        } else if (smallCrystalCount == 2) {
            crystalColor += 3;
        } else if (smallCrystalCount == 3) {
            crystalColor += 9;
        }
        // Index 2 is null and is never reached, because a single crystal only yields 0, 1 or 3;
        // the other sixteen entries match isLSCrystal.
        Item crystalColorItem[] = {
            LSMain.itemCrystalR1,
            LSMain.itemCrystalG1,
            null,
            LSMain.itemCrystalB1,
            LSMain.itemCrystalR2,
            LSMain.itemCrystalG2,
            LSMain.itemCrystalY2,
            LSMain.itemCrystalB2,
            LSMain.itemCrystalM2,
            LSMain.itemCrystalC2,
            LSMain.itemCrystalR,
            LSMain.itemCrystalG,
            LSMain.itemCrystalY,
            LSMain.itemCrystalB,
            LSMain.itemCrystalM,
            LSMain.itemCrystalC,
            LSMain.itemCrystalW
        };
        ItemStack crystal = new ItemStack(crystalColorItem[crystalColor]);
        // Example for the non-creative path: with func_77958_k 1000 and workTime 3000, the value
        // becomes 500 - floor(3000/15) = 300.
        if (isPlayerCreative == false) {
            //Take half health
            crystal.func_77964_b((crystal.func_77958_k() / 2) - (int) Math.floor(workTime / 15.0));
        }

        // A fresh tag compound replaces any tag on the new stack, so every flag below is written
        // explicitly as true or false.
        crystal.field_77990_d = new NBTTagCompound();

        crystal.field_77990_d.func_74768_a("activeState", 0);
        //Settings
        //-> Vanilla Mode ->
        if (LSCommand.easyRecipesEnabled) {
            // Each flag is true if any of slots 4 to 6 holds its fertilizer or, in this mode, its
            // vanilla partner; several modifiers of the same kind still set just one flag.
            if ((incubatorSlots[4]  != null && incubatorSlots[4].func_77973_b() == Items.field_151114_aO) || (incubatorSlots[5]  != null && incubatorSlots[5].func_77973_b() == Items.field_151114_aO) || (incubatorSlots[6]  != null && incubatorSlots[6].func_77973_b() == Items.field_151114_aO)  || (incubatorSlots[4]  != null && incubatorSlots[4].func_77973_b() == LSMain.itemFertilizerBright) || (incubatorSlots[5]  != null && incubatorSlots[5].func_77973_b() == LSMain.itemFertilizerBright) || (incubatorSlots[6]  != null && incubatorSlots[6].func_77973_b() == LSMain.itemFertilizerBright)) {
                //Bright
                crystal.field_77990_d.func_74757_a("Bright", true);
            } else {
                crystal.field_77990_d.func_74757_a("Bright", false);
            }
            if ((incubatorSlots[4]  != null && incubatorSlots[4].func_77973_b() == Items.field_151102_aT) || (incubatorSlots[5]  != null && incubatorSlots[5].func_77973_b() == Items.field_151102_aT) || (incubatorSlots[6]  != null && incubatorSlots[6].func_77973_b() == Items.field_151102_aT) || (incubatorSlots[4]  != null && incubatorSlots[4].func_77973_b() == LSMain.itemFertilizerSharp) || (incubatorSlots[5]  != null && incubatorSlots[5].func_77973_b() == LSMain.itemFertilizerSharp) || (incubatorSlots[6]  != null && incubatorSlots[6].func_77973_b() == LSMain.itemFertilizerSharp)) {
                //Sharp
                crystal.field_77990_d.func_74757_a("Sharp", true);
            } else {
                crystal.field_77990_d.func_74757_a("Sharp", false);
            }
            if ((incubatorSlots[4]  != null && incubatorSlots[4].func_77973_b() == Items.field_151016_H) || (incubatorSlots[5]  != null && incubatorSlots[5].func_77973_b() == Items.field_151016_H) || (incubatorSlots[6]  != null && incubatorSlots[6].func_77973_b() == Items.field_151016_H) || (incubatorSlots[4]  != null && incubatorSlots[4].func_77973_b() == LSMain.itemFertilizerStrong) || (incubatorSlots[5]  != null && incubatorSlots[5].func_77973_b() == LSMain.itemFertilizerStrong) || (incubatorSlots[6]  != null && incubatorSlots[6].func_77973_b() == LSMain.itemFertilizerStrong)) {
                //Strong
                crystal.field_77990_d.func_74757_a("Strong", true);
            } else {
                crystal.field_77990_d.func_74757_a("Strong", false);
            }
            if ((incubatorSlots[4]  != null && incubatorSlots[4].func_77973_b() == Items.field_151126_ay) || (incubatorSlots[5]  != null && incubatorSlots[5].func_77973_b() == Items.field_151126_ay) || (incubatorSlots[6]  != null && incubatorSlots[6].func_77973_b() == Items.field_151126_ay) || (incubatorSlots[4]  != null && incubatorSlots[4].func_77973_b() == LSMain.itemFertilizerCold) || (incubatorSlots[5]  != null && incubatorSlots[5].func_77973_b() == LSMain.itemFertilizerCold) || (incubatorSlots[6]  != null && incubatorSlots[6].func_77973_b() == LSMain.itemFertilizerCold)) {
                //Cold
                crystal.field_77990_d.func_74757_a("Cold", true);
            } else {
                crystal.field_77990_d.func_74757_a("Cold", false);
            }
            if ((incubatorSlots[4]  != null && incubatorSlots[4].func_77973_b() == Items.field_151065_br) || (incubatorSlots[5]  != null && incubatorSlots[5].func_77973_b() == Items.field_151065_br) || (incubatorSlots[6]  != null && incubatorSlots[6].func_77973_b() == Items.field_151065_br) || (incubatorSlots[4]  != null && incubatorSlots[4].func_77973_b() == LSMain.itemFertilizerHot) || (incubatorSlots[5]  != null && incubatorSlots[5].func_77973_b() == LSMain.itemFertilizerHot) || (incubatorSlots[6]  != null && incubatorSlots[6].func_77973_b() == LSMain.itemFertilizerHot)) {
                //Hot
                crystal.field_77990_d.func_74757_a("Hot", true);
            } else {
                crystal.field_77990_d.func_74757_a("Hot", false);
            }
            if ((incubatorSlots[4]  != null && incubatorSlots[4].func_77973_b() == Items.field_151156_bN) || (incubatorSlots[5]  != null && incubatorSlots[5].func_77973_b() == Items.field_151156_bN) || (incubatorSlots[6]  != null && incubatorSlots[6].func_77973_b() == Items.field_151156_bN) || (incubatorSlots[4]  != null && incubatorSlots[4].func_77973_b() == LSMain.itemFertilizerAttuned) || (incubatorSlots[5]  != null && incubatorSlots[5].func_77973_b() == LSMain.itemFertilizerAttuned) || (incubatorSlots[6]  != null && incubatorSlots[6].func_77973_b() == LSMain.itemFertilizerAttuned)) {
                //Attuned
                crystal.field_77990_d.func_74757_a("Attuned", true);
            } else {
                crystal.field_77990_d.func_74757_a("Attuned", false);
            }
        //-> Normal Mode ->
        } else {
            // In this mode only the fertilizer items set flags, which matches what
            // isCrystalModifier accepts here.
            if ((incubatorSlots[4]  != null && incubatorSlots[4].func_77973_b() == LSMain.itemFertilizerBright) || (incubatorSlots[5]  != null && incubatorSlots[5].func_77973_b() == LSMain.itemFertilizerBright) || (incubatorSlots[6]  != null && incubatorSlots[6].func_77973_b() == LSMain.itemFertilizerBright)) {
                //Bright
                crystal.field_77990_d.func_74757_a("Bright", true);
            } else {
                crystal.field_77990_d.func_74757_a("Bright", false);
            }
            if ((incubatorSlots[4]  != null && incubatorSlots[4].func_77973_b() == LSMain.itemFertilizerSharp) || (incubatorSlots[5]  != null && incubatorSlots[5].func_77973_b() == LSMain.itemFertilizerSharp) || (incubatorSlots[6]  != null && incubatorSlots[6].func_77973_b() == LSMain.itemFertilizerSharp)) {
                //Sharp
                crystal.field_77990_d.func_74757_a("Sharp", true);
            } else {
                crystal.field_77990_d.func_74757_a("Sharp", false);
            }
            if ((incubatorSlots[4]  != null && incubatorSlots[4].func_77973_b() == LSMain.itemFertilizerStrong) || (incubatorSlots[5]  != null && incubatorSlots[5].func_77973_b() == LSMain.itemFertilizerStrong) || (incubatorSlots[6]  != null && incubatorSlots[6].func_77973_b() == LSMain.itemFertilizerStrong)) {
                //Strong
                crystal.field_77990_d.func_74757_a("Strong", true);
            } else {
                crystal.field_77990_d.func_74757_a("Strong", false);
            }
            if ((incubatorSlots[4]  != null && incubatorSlots[4].func_77973_b() == LSMain.itemFertilizerCold) || (incubatorSlots[5]  != null && incubatorSlots[5].func_77973_b() == LSMain.itemFertilizerCold) || (incubatorSlots[6]  != null && incubatorSlots[6].func_77973_b() == LSMain.itemFertilizerCold)) {
                //Cold
                crystal.field_77990_d.func_74757_a("Cold", true);
            } else {
                crystal.field_77990_d.func_74757_a("Cold", false);
            }
            if ((incubatorSlots[4]  != null && incubatorSlots[4].func_77973_b() == LSMain.itemFertilizerHot) || (incubatorSlots[5]  != null && incubatorSlots[5].func_77973_b() == LSMain.itemFertilizerHot) || (incubatorSlots[6]  != null && incubatorSlots[6].func_77973_b() == LSMain.itemFertilizerHot)) {
                //Hot
                crystal.field_77990_d.func_74757_a("Hot", true);
            } else {
                crystal.field_77990_d.func_74757_a("Hot", false);
            }
            if ((incubatorSlots[4]  != null && incubatorSlots[4].func_77973_b() == LSMain.itemFertilizerAttuned) || (incubatorSlots[5]  != null && incubatorSlots[5].func_77973_b() == LSMain.itemFertilizerAttuned) || (incubatorSlots[6]  != null && incubatorSlots[6].func_77973_b() == LSMain.itemFertilizerAttuned)) {
                //Attuned
                crystal.field_77990_d.func_74757_a("Attuned", true);
            } else {
                crystal.field_77990_d.func_74757_a("Attuned", false);
            }
        }
        //Placeholder owner
        crystal.field_77990_d.func_74778_a("Owner", "!");

        //We want to clear all slots
        for (int slot = 1; slot < this.func_70302_i_(); ++slot) {
            incubatorSlots[slot] = null;
        }
        //Set output to be given crystal
        this.func_70299_a(0, crystal);
    }

    /**
     * Calls getWorkMode up to twice, and each call reruns isValidBuild; e.g. scale 24, workTime
     * 15000 and total 30000 give 24*15000/30000 = 12, multiplied before dividing so integer
     * rounding comes only at the end.
     */
    public int getWorkProgress(int scale) {
        if (this.getWorkMode() == "Healing Crystal" || this.getWorkMode() == "Growing Crystal") {
            // Scales progress to the range 0..scale. totalWorkTime is 1 outside the working modes
            // and at least 7500 while growing, so the divisor is never zero.
            return scale * workTime / totalWorkTime;
        } else {
            return 0;
        }
    }


    @Override
    public void func_145839_a(NBTTagCompound tagCompound)
    {
        super.func_145839_a(tagCompound);
        // Reads "Items" entries of compound type (10); entries whose "Slot" byte lies outside 0..6
        // are ignored.
        NBTTagList tagList = tagCompound.func_150295_c("Items", 10);
        workTime = tagCompound.func_74762_e("WorkTime");
        // Both arrays are rebuilt, so slots missing from the tag load as empty instead of keeping
        // older stacks.
        this.incubatorSlots = new ItemStack[this.func_70302_i_()];
        this.previousSlots = new ItemStack[this.func_70302_i_()];
        for (int index = 0; index < tagList.func_74745_c(); ++index) {
            NBTTagCompound itemTag = tagList.func_150305_b(index);
            byte slot = itemTag.func_74771_c("Slot");
            if (slot >= 0 && slot < this.incubatorSlots.length) {
                this.incubatorSlots[slot] = ItemStack.func_77949_a(itemTag);
                // Seeding previousSlots with the loaded objects keeps the first tick from treating
                // them as changes and zeroing the restored WorkTime.
                this.previousSlots[slot] = this.incubatorSlots[slot];
            }
        }
        // Only workTime and the name come back; work, totalWorkTime, xpCost and the neighbour
        // counts are rebuilt by the next ticks.
        if (tagCompound.func_74764_b("CustomName")) {
            this.localizedName = tagCompound.func_74779_i("CustomName");
        }

    }

    @Override
    public void func_145841_b(NBTTagCompound tagCompound)
    {
        super.func_145841_b(tagCompound);
        tagCompound.func_74768_a("WorkTime", workTime);
        NBTTagList tagList = new NBTTagList();
        // Only filled slots are written, each tagged with its index as a byte so that
        // func_145839_a can place it back.
        for (int index = 0; index < this.incubatorSlots.length; ++index) {
            if (this.incubatorSlots[index] != null) {
                NBTTagCompound itemTag = new NBTTagCompound();
                itemTag.func_74774_a("Slot", (byte) index);
                this.incubatorSlots[index].func_77955_b(itemTag);
                tagList.func_74742_a(itemTag);
            }
        }
        tagCompound.func_74782_a("Items", tagList);

        // The name is saved only when func_145818_k_ is true, so the default key is never written.
        if (this.func_145818_k_()) {
            tagCompound.func_74778_a("CustomName", this.localizedName);
        }
    }
}
