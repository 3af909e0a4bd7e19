/*
 * Base item class for the mod's simple items: each one is placed in the mod's creative tab and
 * gets an icon named after its unlocalized name. On every inventory tick, a stack of
 * LSMain.itemHilt2B that has no tag yet is given a default tag.
 */
package net.zalverel.mod;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class LSItems extends Item
{
	public LSItems()
	{
		// Every item built from this class shows up under LSMain.lsTab.
		this.func_77637_a(LSMain.lsTab);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_94581_a(IIconRegister iconregister)
	{
		// substring(5) drops the first five characters of the unlocalized name, which is the
		// standard "item." prefix, so "item.hilt" would load the icon "zalverel:hilt".
		this.field_77791_bV = iconregister.func_94245_a("zalverel:" + this.func_77658_a().substring(5));
	}

	@Override
	public void func_77663_a(final ItemStack itemStack, final World world, final Entity entity, final int itemSlot, final boolean isSelected)
	{
		// Only a tagless itemHilt2B stack is touched, so a tag that already exists is never
		// overwritten. The keys match the saber defaults, plus a "dmg" counter, with "!" marking
		// the owner as unset.
		if (itemStack.func_77973_b().equals(LSMain.itemHilt2B) && (itemStack.field_77990_d == null))
		{
			itemStack.field_77990_d = new NBTTagCompound();
			itemStack.field_77990_d.func_74768_a("activeState", 0);
			itemStack.field_77990_d.func_74757_a("Bright", false);
			itemStack.field_77990_d.func_74757_a("Sharp", false);
			itemStack.field_77990_d.func_74757_a("Strong", false);
			itemStack.field_77990_d.func_74757_a("Cold", false);
			itemStack.field_77990_d.func_74757_a("Hot", false);
			itemStack.field_77990_d.func_74757_a("Attuned", false);
			itemStack.field_77990_d.func_74778_a("Owner", "!");
			itemStack.field_77990_d.func_74768_a("dmg", 0);
		}
	}
}
