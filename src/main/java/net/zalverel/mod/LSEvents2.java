package net.zalverel.mod;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public class LSEvents2{
	/**
	 * Sabers owned by the dying player are removed from the inventory and stored for LSEvents to
	 * give back at respawn.
	 */
	@SubscribeEvent
	public void onPlayerDeath(LivingDeathEvent event){
		if(event.entityLiving instanceof EntityPlayer){
			EntityPlayer entityPlayer = (EntityPlayer)event.entity;
			Item testItem;
			int listSize = 0;
			NBTTagList list = new NBTTagList();

			for(int i = 0; i < entityPlayer.field_71071_by.func_70302_i_(); i++)
				if(entityPlayer.field_71071_by.func_70301_a(i) != null){
					testItem = entityPlayer.field_71071_by.func_70301_a(i).func_77973_b();
					if(testItem == LSMain.itemSaberR1 || testItem == LSMain.itemSaberG1 || testItem == LSMain.itemSaberB1 || testItem == LSMain.itemSaberR2 || testItem == LSMain.itemSaberY2 || testItem == LSMain.itemSaberG2 || testItem == LSMain.itemSaberC2 || testItem == LSMain.itemSaberB2 || testItem == LSMain.itemSaberM2 || testItem == LSMain.itemSaberR || testItem == LSMain.itemSaberY || testItem == LSMain.itemSaberG || testItem == LSMain.itemSaberC || testItem == LSMain.itemSaberB || testItem == LSMain.itemSaberM || testItem == LSMain.itemSaberW)
						if(entityPlayer.field_71071_by.func_70301_a(i).func_77942_o() && entityPlayer.field_71071_by.func_70301_a(i).field_77990_d.func_74779_i("Owner").equals(String.valueOf(entityPlayer.func_110124_au()))){
							ItemStack itemStack = entityPlayer.field_71071_by.func_70301_a(i).func_77946_l();

							// Each saber takes 1000 more damage, capped at its maximum. With a
							// maximum of 2000, 300 becomes 1300 and 1500 becomes 2000.
							if(itemStack.func_77960_j() + 1000 >= itemStack.func_77958_k())
								itemStack.func_77964_b(itemStack.func_77958_k());
							else
								itemStack.func_77964_b(itemStack.func_77960_j() + 1000);
							NBTTagCompound tag = new NBTTagCompound();
							itemStack.func_77955_b(tag);
							list.func_74742_a(tag);
							listSize++;
							entityPlayer.field_71071_by.func_70299_a(i, null);
						}
				}
			// The two keys go into the PlayerPersisted compound beside what others keep there. With
			// no owned sabers the size is 0, and respawn restores nothing.
			NBTTagCompound tag2 = entityPlayer.getEntityData().func_74775_l("PlayerPersisted");
			tag2.func_74768_a("ZalveRel-ListSize", listSize);
			tag2.func_74782_a("ZalveRel-AttunedSabers", list);
			entityPlayer.getEntityData().func_74782_a("PlayerPersisted", tag2);
		}
	}
}
