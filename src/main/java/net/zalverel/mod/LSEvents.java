/*
 * Forge event handlers that move NBT tags and damage values between lightsaber parts during
 * crafting, and keep a player's own sabers across death. A crafted result is matched against four
 * groups: sabers made from crystals (easy recipes only), sabers made from a hilt2B, hilt2B made
 * from a crystal, and crystals taken back out of a saber or hilt2B, which also roll for random
 * bonus drops. At death, sabers whose Owner equals the player's UUID are removed, damaged and
 * written into the PlayerPersisted compound. At respawn they are read back into the inventory, or
 * dropped beside the player if it is full.
 */
package net.zalverel.mod;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public class LSEvents{
	/**
	 * Reused for every roll: it holds the 1 to 100 roll and also the stack size of the drop that
	 * roll wins.
	 */
	int randDrop;

	@SubscribeEvent
	public void onItemCraftedEvent(PlayerEvent.ItemCraftedEvent event){
		Item currentItem = event.crafting.func_77973_b();
		Item testItem;

		// With easy recipes on, a crafted saber takes the tag and damage of a crystal in the grid.
		// If the grid holds several crystals, the last slot scanned wins.
		if(LSCommand.easyRecipesEnabled)
			if(currentItem == LSMain.itemSaberR1 || currentItem == LSMain.itemSaberG1 || currentItem == LSMain.itemSaberB1 || currentItem == LSMain.itemSaberR2 || currentItem == LSMain.itemSaberY2 || currentItem == LSMain.itemSaberG2 || currentItem == LSMain.itemSaberC2 || currentItem == LSMain.itemSaberB2 || currentItem == LSMain.itemSaberM2 || currentItem == LSMain.itemSaberR || currentItem == LSMain.itemSaberY || currentItem == LSMain.itemSaberG || currentItem == LSMain.itemSaberC || currentItem == LSMain.itemSaberB || currentItem == LSMain.itemSaberM || currentItem == LSMain.itemSaberW){
				for(int i = 0; i < event.craftMatrix.func_70302_i_(); i++){
					if(event.craftMatrix.func_70301_a(i) != null){
						testItem = event.craftMatrix.func_70301_a(i).func_77973_b();
						if(testItem == LSMain.itemCrystalR1 || testItem == LSMain.itemCrystalG1 || testItem == LSMain.itemCrystalB1 || testItem == LSMain.itemCrystalR2 || testItem == LSMain.itemCrystalY2 || testItem == LSMain.itemCrystalG2 || testItem == LSMain.itemCrystalC2 || testItem == LSMain.itemCrystalB2 || testItem == LSMain.itemCrystalM2 || testItem == LSMain.itemCrystalR || testItem == LSMain.itemCrystalY || testItem == LSMain.itemCrystalG || testItem == LSMain.itemCrystalC || testItem == LSMain.itemCrystalB || testItem == LSMain.itemCrystalM || testItem == LSMain.itemCrystalW){
							event.crafting.func_77982_d(event.craftMatrix.func_70301_a(i).func_77946_l().func_77978_p());
							event.crafting.func_77964_b(event.craftMatrix.func_70301_a(i).func_77946_l().func_77960_j());
						}
					}
				}
			}

		// Runs after the easy-recipe block, so a hilt2B in the grid overrides any crystal values
		// copied above. Damage comes from the hilt's "dmg" tag key, which the hilt branch below
		// stores.
		if(currentItem == LSMain.itemSaberR1 || currentItem == LSMain.itemSaberG1 || currentItem == LSMain.itemSaberB1 || currentItem == LSMain.itemSaberR2 || currentItem == LSMain.itemSaberY2 || currentItem == LSMain.itemSaberG2 || currentItem == LSMain.itemSaberC2 || currentItem == LSMain.itemSaberB2 || currentItem == LSMain.itemSaberM2 || currentItem == LSMain.itemSaberR || currentItem == LSMain.itemSaberY || currentItem == LSMain.itemSaberG || currentItem == LSMain.itemSaberC || currentItem == LSMain.itemSaberB || currentItem == LSMain.itemSaberM || currentItem == LSMain.itemSaberW)
			for(int i = 0; i < event.craftMatrix.func_70302_i_(); i++)
				if(event.craftMatrix.func_70301_a(i) != null){
					testItem = event.craftMatrix.func_70301_a(i).func_77973_b();
					if(testItem == LSMain.itemHilt2B){
						event.crafting.func_77982_d(event.craftMatrix.func_70301_a(i).func_77946_l().func_77978_p());
						event.crafting.func_77964_b(event.craftMatrix.func_70301_a(i).field_77990_d.func_74762_e("dmg"));
					}
				}

		// A hilt2B built from a crystal copies the crystal's tag and keeps the crystal's damage
		// inside that tag. For example, a crystal at damage 40 gives a hilt with "dmg" 40, and a
		// saber later crafted from that hilt gets damage 40.
		if(currentItem == LSMain.itemHilt2B)
			for(int i = 0; i < event.craftMatrix.func_70302_i_(); i++)
				if(event.craftMatrix.func_70301_a(i) != null){
					testItem = event.craftMatrix.func_70301_a(i).func_77973_b();
					if(testItem == LSMain.itemCrystalR1 || testItem == LSMain.itemCrystalG1 || testItem == LSMain.itemCrystalB1 || testItem == LSMain.itemCrystalR2 || testItem == LSMain.itemCrystalY2 || testItem == LSMain.itemCrystalG2 || testItem == LSMain.itemCrystalC2 || testItem == LSMain.itemCrystalB2 || testItem == LSMain.itemCrystalM2 || testItem == LSMain.itemCrystalR || testItem == LSMain.itemCrystalY || testItem == LSMain.itemCrystalG || testItem == LSMain.itemCrystalC || testItem == LSMain.itemCrystalB || testItem == LSMain.itemCrystalM || testItem == LSMain.itemCrystalW){
						event.crafting.func_77982_d(event.craftMatrix.func_70301_a(i).func_77946_l().func_77978_p());
						// The tag must be set first, because this writes into the tag just copied
						// from the crystal. A crystal that never got LSCrystals' default tag gives
						// the hilt a new one.
						if(event.crafting.field_77990_d == null)
							event.crafting.func_77982_d(new NBTTagCompound());
						event.crafting.field_77990_d.func_74768_a("dmg", event.craftMatrix.func_70301_a(i).func_77946_l().func_77960_j());
					}
				}

		// Crafting a crystal with a saber or hilt2B in the grid recovers it: the crystal takes
		// that part's tag and damage, then rolls for bonus drops. The two checks are separate ifs,
		// so a grid holding both runs both, and the hilt runs last.
		if(currentItem == LSMain.itemCrystalR1 || currentItem == LSMain.itemCrystalG1 || currentItem == LSMain.itemCrystalB1 || currentItem == LSMain.itemCrystalR2 || currentItem == LSMain.itemCrystalY2 || currentItem == LSMain.itemCrystalG2 || currentItem == LSMain.itemCrystalC2 || currentItem == LSMain.itemCrystalB2 || currentItem == LSMain.itemCrystalM2 || currentItem == LSMain.itemCrystalR || currentItem == LSMain.itemCrystalY || currentItem == LSMain.itemCrystalG || currentItem == LSMain.itemCrystalC || currentItem == LSMain.itemCrystalB || currentItem == LSMain.itemCrystalM || currentItem == LSMain.itemCrystalW)
			for(int i = 0; i < event.craftMatrix.func_70302_i_(); i++)
				if(event.craftMatrix.func_70301_a(i) != null){
					testItem = event.craftMatrix.func_70301_a(i).func_77973_b();
					if(testItem == LSMain.itemSaberR1 || testItem == LSMain.itemSaberG1 || testItem == LSMain.itemSaberB1 || testItem == LSMain.itemSaberR2 || testItem == LSMain.itemSaberY2 || testItem == LSMain.itemSaberG2 || testItem == LSMain.itemSaberC2 || testItem == LSMain.itemSaberB2 || testItem == LSMain.itemSaberM2 || testItem == LSMain.itemSaberR || testItem == LSMain.itemSaberY || testItem == LSMain.itemSaberG || testItem == LSMain.itemSaberC || testItem == LSMain.itemSaberB || testItem == LSMain.itemSaberM || testItem == LSMain.itemSaberW){
						event.crafting.func_77982_d(event.craftMatrix.func_70301_a(i).func_77946_l().func_77978_p());
						event.crafting.func_77964_b(event.craftMatrix.func_70301_a(i).func_77946_l().func_77960_j());

						// This world call runs on both sides. The drop rolls below run only where
						// the isRemote flag is false, that is on the server.
						event.player.field_70170_p.func_72876_a(event.player, event.player.field_70165_t, event.player.field_70163_u, event.player.field_70161_v, 1.0F, true);
						if(!event.player.field_70170_p.field_72995_K){
							// A roll is nextInt(100) + 1, so 1 to 100, and wins when it is at most
							// the threshold. A roll of 7 passes the 18 limit and drops a stack of
							// 7, so this drop has 18% odds and a size of 1 to 18.
							randDrop = LSMain.random.nextInt(100) + 1;
							if(randDrop <= 18)
								event.player.field_70170_p.func_72838_d(new EntityItem(event.player.field_70170_p, event.player.field_70165_t, event.player.field_70163_u, event.player.field_70161_v, new ItemStack(Items.field_151042_j, randDrop)));
							randDrop = LSMain.random.nextInt(100) + 1;
							// A threshold of 1 gives 1 in 100 odds and a stack of exactly one
							// item.
							if(randDrop <= 1)
								event.player.field_70170_p.func_72838_d(new EntityItem(event.player.field_70170_p, event.player.field_70165_t, event.player.field_70163_u, event.player.field_70161_v, new ItemStack(Blocks.field_150410_aZ, randDrop)));
							randDrop = LSMain.random.nextInt(100) + 1;
							if(randDrop <= 1)
								event.player.field_70170_p.func_72838_d(new EntityItem(event.player.field_70170_p, event.player.field_70165_t, event.player.field_70163_u, event.player.field_70161_v, new ItemStack(Items.field_151128_bU, randDrop)));
							randDrop = LSMain.random.nextInt(100) + 1;
							// 4% odds, with a stack of 1 to 4.
							if(randDrop <= 4)
								event.player.field_70170_p.func_72838_d(new EntityItem(event.player.field_70170_p, event.player.field_70165_t, event.player.field_70163_u, event.player.field_70161_v, new ItemStack(Items.field_151137_ax, randDrop)));
							randDrop = LSMain.random.nextInt(100) + 1;
							if(randDrop <= 1)
								event.player.field_70170_p.func_72838_d(new EntityItem(event.player.field_70170_p, event.player.field_70165_t, event.player.field_70163_u, event.player.field_70161_v, new ItemStack(Blocks.field_150430_aB, randDrop)));
							randDrop = LSMain.random.nextInt(100) + 1;
							// The rarest reward is one of the mod's own power cells, also at 1 in
							// 100.
							if(randDrop <= 1)
								event.player.field_70170_p.func_72838_d(new EntityItem(event.player.field_70170_p, event.player.field_70165_t, event.player.field_70163_u, event.player.field_70161_v, new ItemStack(LSMain.itemPowerCell, randDrop)));
						}
					}
					// For a hilt, the crystal's damage comes from the hilt's "dmg" tag key rather
					// than the hilt's own damage value.
					if(testItem == LSMain.itemHilt2B){
						event.crafting.func_77982_d(event.craftMatrix.func_70301_a(i).func_77946_l().func_77978_p());
						event.crafting.func_77964_b(event.craftMatrix.func_70301_a(i).field_77990_d.func_74762_e("dmg"));

						// Unlike the saber path, this call is offset by half a block on each axis.
						// The drops below still use the player's exact position.
						event.player.field_70170_p.func_72876_a(event.player, event.player.field_70165_t + 0.5, event.player.field_70163_u + 0.5, event.player.field_70161_v + 0.5, 1.0F, true);
						if(!event.player.field_70170_p.field_72995_K){
							// These three rolls have 1%, 2% and 5% odds, with stack sizes of 1, 1
							// to 2 and 1 to 5.
							randDrop = LSMain.random.nextInt(100) + 1;
							if(randDrop <= 1)
								event.player.field_70170_p.func_72838_d(new EntityItem(event.player.field_70170_p, event.player.field_70165_t, event.player.field_70163_u, event.player.field_70161_v, new ItemStack(Blocks.field_150430_aB, randDrop)));
							randDrop = LSMain.random.nextInt(100) + 1;
							if(randDrop <= 2)
								event.player.field_70170_p.func_72838_d(new EntityItem(event.player.field_70170_p, event.player.field_70165_t, event.player.field_70163_u, event.player.field_70161_v, new ItemStack(Items.field_151137_ax, randDrop)));
							randDrop = LSMain.random.nextInt(100) + 1;
							if(randDrop <= 5)
								event.player.field_70170_p.func_72838_d(new EntityItem(event.player.field_70170_p, event.player.field_70165_t, event.player.field_70163_u, event.player.field_70161_v, new ItemStack(Items.field_151042_j, randDrop)));
						}
					}
				}
	}

	@SubscribeEvent
	public void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event){
		// This reads the sabers onPlayerDeath stored. Forge carries the PlayerPersisted
		// compound over to the respawned player.
		if(event.player.getEntityData().func_74781_a("PlayerPersisted") != null){
			NBTTagCompound data = event.player.getEntityData().func_74775_l("PlayerPersisted");
			if(data.func_74762_e("ZalveRel-ListSize") > 0){
				// Entries are restored from last to first. onPlayerDeath writes listSize and the list
				// together, so every index from 0 to listSize - 1 exists.
				int listSize = data.func_74762_e("ZalveRel-ListSize");
				// Type 10 asks for a list of compound tags, the kind onPlayerDeath appends.
				NBTTagList list = data.func_150295_c("ZalveRel-AttunedSabers", 10);
				for(int count = listSize - 1; count >= 0; count--){
					ItemStack previousItemStack = ItemStack.func_77949_a(list.func_150305_b(count));
					// A copy of each saber goes into the inventory. If it does not fit, the server
					// spawns it as an item entity near the player.
					if(!(event.player.field_71071_by.func_70441_a(previousItemStack.func_77946_l())))
						if(!event.player.field_70170_p.field_72995_K){
							EntityItem entityItem = new EntityItem(event.player.field_70170_p, (float)event.player.field_70165_t + 0.5, (float)event.player.field_70163_u + 0.5, (float)event.player.field_70161_v + 0.5, previousItemStack.func_77946_l());
							if(previousItemStack.func_77942_o())
								entityItem.func_92059_d().func_77982_d((NBTTagCompound)previousItemStack.func_77978_p().func_74737_b());
							// Only the server spawns the dropped saber, so the client never adds a
							// second entity.
							event.player.field_70170_p.func_72838_d(entityItem);
						}
				}
				// Resetting the size to 0, while the list stays stored, stops a later respawn from
				// restoring the same sabers again.
				data.func_74768_a("ZalveRel-ListSize", 0);
			}
		}
	}

	/**
	 * Sabers owned by the dying player are removed from the inventory and stored for
	 * onPlayerRespawn to give back.
	 */
	@SubscribeEvent
	public void onPlayerDeath(LivingDeathEvent event){
		if(event.entityLiving instanceof EntityPlayer){
			EntityPlayer entityPlayer = (EntityPlayer)event.entity;
			Item testItem;
			int listSize = 0;
			NBTTagList list = new NBTTagList();

			// Every slot is scanned. Only saber items with a tag whose Owner equals the player's
			// UUID are taken, so unowned sabers ("!") and other players' sabers stay in the
			// inventory.
			for(int i = 0; i < entityPlayer.field_71071_by.func_70302_i_(); i++)
				if(entityPlayer.field_71071_by.func_70301_a(i) != null){
					testItem = entityPlayer.field_71071_by.func_70301_a(i).func_77973_b();
					if(testItem == LSMain.itemSaberR1 || testItem == LSMain.itemSaberG1 || testItem == LSMain.itemSaberB1 || testItem == LSMain.itemSaberR2 || testItem == LSMain.itemSaberY2 || testItem == LSMain.itemSaberG2 || testItem == LSMain.itemSaberC2 || testItem == LSMain.itemSaberB2 || testItem == LSMain.itemSaberM2 || testItem == LSMain.itemSaberR || testItem == LSMain.itemSaberY || testItem == LSMain.itemSaberG || testItem == LSMain.itemSaberC || testItem == LSMain.itemSaberB || testItem == LSMain.itemSaberM || testItem == LSMain.itemSaberW)
						if(entityPlayer.field_71071_by.func_70301_a(i).func_77942_o() && entityPlayer.field_71071_by.func_70301_a(i).field_77990_d.func_74779_i("Owner").equals(String.valueOf(entityPlayer.func_110124_au()))){
							ItemStack itemStack = entityPlayer.field_71071_by.func_70301_a(i).func_77946_l();

							// Adds 1000 damage, capped at the maximum. With a maximum of 1500,
							// damage 800 becomes 1500 and damage 200 becomes 1200.
							if(itemStack.func_77960_j() + 1000 >= itemStack.func_77958_k())
								itemStack.func_77964_b(itemStack.func_77958_k());
							else
								itemStack.func_77964_b(itemStack.func_77960_j() + 1000);
							// Each damaged copy is written to a new compound and appended, and
							// listSize counts the appends, so it always equals the list length
							// that respawn reads.
							NBTTagCompound tag = new NBTTagCompound();
							itemStack.func_77955_b(tag);
							list.func_74742_a(tag);
							listSize++;
							// Clearing the slot keeps the saber from staying in the dead player's
							// inventory as well as in the stored list.
							entityPlayer.field_71071_by.func_70299_a(i, null);
						}
				}
			// The two keys go into the PlayerPersisted compound beside what others keep there. With
			// no owned sabers the size is 0, and respawn restores nothing.
			NBTTagCompound data = entityPlayer.getEntityData().func_74775_l("PlayerPersisted");
			data.func_74768_a("ZalveRel-ListSize", listSize);
			data.func_74782_a("ZalveRel-AttunedSabers", list);
			// Putting data back under PlayerPersisted stores the compound in the entity data, even
			// when getting it produced a new one.
			entityPlayer.getEntityData().func_74782_a("PlayerPersisted", data);
		}
	}
}
