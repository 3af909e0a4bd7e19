/*
 * Crystal items that stack to one, get their maximum damage from the constructor and carry an NBT
 * tag of trait flags plus an Owner string. The inventory update creates that default tag and
 * replaces a display-name owner with the holder's UUID. The tooltip then lists the traits only to
 * the owner, or to anyone while the crystal is unowned.
 */
package net.zalverel.mod;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class LSCrystals extends Item{
	public LSCrystals(int uses){
		this.func_77625_d(1);
		// LSEvents copies this damage value from a crystal into crafted sabers and hilts, and back
		// again.
		this.func_77656_e(uses);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister iconregister){
		// The unlocalized name starts with "item.", so substring(5, 15) takes the ten characters
		// after that prefix. A name shorter than 15 characters throws here.
		this.field_77791_bV = iconregister.func_94245_a("zalverel:" + this.func_77658_a().substring(5, 15));
	}

	@Override
	public boolean func_77645_m(){
		return false;
	}

	@Override
	public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected){
		// Only a stack with no tag gets these defaults. An Owner of "!" marks the crystal as
		// unowned.
		if(stack.field_77990_d == null){
			stack.field_77990_d = new NBTTagCompound();
			stack.field_77990_d.func_74768_a("activeState", 0);
			stack.field_77990_d.func_74757_a("Bright", false);
			stack.field_77990_d.func_74757_a("Sharp", false);
			stack.field_77990_d.func_74757_a("Strong", false);
			stack.field_77990_d.func_74757_a("Cold", false);
			stack.field_77990_d.func_74757_a("Hot", false);
			stack.field_77990_d.func_74757_a("Attuned", false);
			stack.field_77990_d.func_74778_a("Owner", "!");
		}
		// Replace an owner stored by display name with the player's UUID
		if(stack.field_77990_d.func_74779_i("Owner").equals(((EntityPlayer)entity).getDisplayName()))
			stack.field_77990_d.func_74778_a("Owner", String.valueOf(((EntityPlayer)entity).func_110124_au()));
	}

	@Override
	public void func_77624_a(ItemStack itemStack, EntityPlayer entityPlayer, List list, boolean advanced){
		if(itemStack.field_77990_d != null){
			// An Owner of "!" or the viewer's UUID shows the trait list. An owner still stored as
			// a display name fails both tests until the update rewrites it.
			if(itemStack.field_77990_d.func_74779_i("Owner").equals("!") || itemStack.field_77990_d.func_74779_i("Owner").equals(String.valueOf(entityPlayer.func_110124_au()))){
				if(itemStack.field_77990_d.func_74767_n("Bright"))
					list.add("Bright");
				if(itemStack.field_77990_d.func_74767_n("Sharp"))
					list.add("Sharp");
				if(itemStack.field_77990_d.func_74767_n("Strong"))
					list.add("Strong");
				if(itemStack.field_77990_d.func_74767_n("Cold"))
					list.add("Cold");
				if(itemStack.field_77990_d.func_74767_n("Hot"))
					list.add("Hot");
				if(itemStack.field_77990_d.func_74767_n("Attuned"))
					list.add("Attuned");
			}else
				list.add(EnumChatFormatting.RED + "" + EnumChatFormatting.OBFUSCATED + "Attuned");
		}
	}
}
