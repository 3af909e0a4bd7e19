// Stand-in for Minecraft 1.7.10's ItemStack: item, size, damage and tag; copies, wears and saves itself.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack {
    private Item item;
    public int field_77994_a;
    private int damage;
    public NBTTagCompound field_77990_d;

    public ItemStack(Item item) { this(item, 1, 0); }

    public ItemStack(Item item, int size) { this(item, size, 0); }

    public ItemStack(Item item, int size, int damage) {
        this.item = item;
        this.field_77994_a = size;
        this.damage = damage < 0 ? 0 : damage;
    }

    public ItemStack(Block block) { this(block, 1, 0); }

    public ItemStack(Block block, int size) { this(block, size, 0); }

    public ItemStack(Block block, int size, int damage) { this(Item.func_150898_a(block), size, damage); }

    public Item func_77973_b() { return item; }

    public int func_77960_j() { return damage; }

    public void func_77964_b(int damage) { this.damage = damage < 0 ? 0 : damage; }

    public int func_77958_k() { return item.func_77612_l(); }

    public boolean func_77951_h() { return item.func_77612_l() > 0 && damage > 0; }

    /** Adds wear, none for a player in creative mode; a stack worn past its maximum breaks and leaves a size of 0. */
    public void func_77972_a(int amount, EntityLivingBase entity) {
        if (!item.func_77645_m() || entity instanceof EntityPlayer && ((EntityPlayer) entity).field_71075_bZ.field_75098_d) return;
        // Unbreaking is not applied here, whereas Minecraft may skip wear under that enchantment
        // and clamps the size at 0 when the stack breaks.
        damage += amount;
        if (damage > func_77958_k()) {
            field_77994_a--;
            damage = 0;
        }
    }

    public ItemStack func_77979_a(int amount) {
        ItemStack split = new ItemStack(item, amount, damage);
        if (field_77990_d != null) split.field_77990_d = (NBTTagCompound) field_77990_d.func_74737_b();
        field_77994_a -= amount;
        return split;
    }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(item, field_77994_a, damage);
        if (field_77990_d != null) copy.field_77990_d = (NBTTagCompound) field_77990_d.func_74737_b();
        return copy;
    }

    public boolean func_77942_o() { return field_77990_d != null; }

    public NBTTagCompound func_77978_p() { return field_77990_d; }

    public void func_77982_d(NBTTagCompound tag) { field_77990_d = tag; }

    public boolean func_82837_s() { return field_77990_d != null && field_77990_d.func_74775_l("display").func_74764_b("Name"); }

    public String func_82833_r() {
        // Without a custom name this gives the raw key ending in .name, where Minecraft gives the
        // translated name.
        return func_82837_s() ? field_77990_d.func_74775_l("display").func_74779_i("Name") : item.func_77658_a() + ".name";
    }

    /** Host: renames the stack as an anvil would. */
    public ItemStack func_151001_c(String name) {
        if (field_77990_d == null) field_77990_d = new NBTTagCompound();
        NBTTagCompound display = field_77990_d.func_74775_l("display");
        display.func_74778_a("Name", name);
        field_77990_d.func_74782_a("display", display);
        return this;
    }

    public NBTTagCompound func_77955_b(NBTTagCompound tag) {
        tag.func_74777_a("id", (short) item.id);
        tag.func_74774_a("Count", (byte) field_77994_a);
        tag.func_74777_a("Damage", (short) damage);
        if (field_77990_d != null) tag.func_74782_a("tag", field_77990_d.func_74737_b());
        return tag;
    }

    public static ItemStack func_77949_a(NBTTagCompound tag) {
        Item item = Item.getItemById(tag.func_74765_d("id"));
        if (item == null) return null;
        ItemStack stack = new ItemStack(item, tag.func_74771_c("Count"), tag.func_74765_d("Damage"));
        if (tag.func_74764_b("tag")) stack.field_77990_d = (NBTTagCompound) tag.func_74775_l("tag").func_74737_b();
        return stack;
    }

    /** Host: the same item, damage and tag, whatever the size. */
    public boolean isItemEqual(ItemStack other) {
        // The tag is compared here too, whereas Minecraft's isItemEqual checks only the item and
        // the damage.
        return other != null && other.item == item && other.damage == damage
            && (field_77990_d == null ? other.field_77990_d == null : field_77990_d.equals(other.field_77990_d));
    }

    @Override
    public String toString() { return field_77994_a + "x" + item.func_77658_a() + "@" + damage; }
}
