/*
 * Saber item whose behaviour is driven by NBT data on each stack: an integer "activeState" (-1 to
 * 2), the ability flags Bright, Sharp, Strong, Cold, Hot and Attuned, an "Owner" string and a
 * "countdown". The per-tick update creates the tag, enforces ownership and durability, and runs
 * the countdown. Swinging, right-click use, releasing and dropping move the state, mostly through
 * changeActiveState. Combat, dig speed, harvesting and block breaking read the flags to add
 * damage, effects, silk-touch or smelted drops. Most methods read the tag with no null check, so
 * they rely on the update having created it first.
 */
package net.zalverel.mod;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.stats.StatList;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;

public class LSSabers extends Item
{
	/**
	 * Icons for lit (states 1 and 2) and unlit (states 0 and -1) blades. The client-only
	 * annotation covers only the first of these fields.
	 */
	@SideOnly(Side.CLIENT)
	protected IIcon itemIconActive;
	protected IIcon itemIconInactive;
	protected IIcon itemIconActive2;
	protected IIcon itemIconInactive2;

	/**
	 * One saber per stack, with durability equal to uses. Repair is turned off, and the item
	 * renders in full 3D.
	 */
	public LSSabers(final int uses)
	{
		this.setNoRepair();
		this.func_77625_d(1);
		this.func_77656_e(uses);
		this.func_77664_n();
	}

	/**
	 * The unlocalized name must be at least 13 characters long. For "item.abcdefgh", the lit icon
	 * is "zalverel:abcdefgh" (characters 5 to 12) and the unlit one is "zalverel:abcdefg" (one
	 * character shorter). The unlit icon is also the default icon.
	 */
	@SideOnly(Side.CLIENT)
	@Override
	public void func_94581_a(final IIconRegister iconregister)
	{
		this.itemIconActive = iconregister.func_94245_a("zalverel:" + this.func_77658_a().substring(5, 13));
		this.itemIconInactive = iconregister.func_94245_a("zalverel:" + this.func_77658_a().substring(5, 12));
		this.field_77791_bV = this.itemIconInactive;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public IIcon getIcon(final ItemStack itemStack, final int pass)
	{
		if (itemStack.field_77990_d.func_74762_e("activeState") > 0)
		{
			return this.itemIconActive;
		} else
		{
			return this.itemIconInactive;
		}
	}

	/**
	 * A disabled saber harvests nothing, and Blocks.field_150431_aC can be harvested only when
	 * Cold is set.
	 */
	@Override
	public boolean canHarvestBlock(final Block block, final ItemStack itemStack)
	{
		if (itemStack.field_77990_d.func_74762_e("activeState") == -1)
		{
			return false;
		} else if ((block == Blocks.field_150431_aC) && !itemStack.field_77990_d.func_74767_n("Cold"))
		{
			return false;
		}
		return true;
	}

	/**
	 * Returns dig speed. Blocks.field_150321_G gives 160, the five listed materials give 80 and
	 * anything else gives 16, all doubled by Sharp. For example, a Sharp saber on a listed
	 * material returns 160. A disabled saber returns 0 whatever the multiplier.
	 */
	@Override
	public float func_150893_a(final ItemStack itemStack, final Block block)
	{
		float multiplier = 1.0f;
		if (itemStack.field_77990_d.func_74767_n("Sharp"))
		{
			multiplier = 2.0f;
		}
		final Material material = block.func_149688_o();
		if (itemStack.field_77990_d.func_74762_e("activeState") == -1)
		{
			return 0;
		} else if (block == Blocks.field_150321_G)
		{
			return 160.0f * multiplier;
		} else if ((material == Material.field_151585_k) || (material == Material.field_151582_l) || (material == Material.field_151589_v) || (material == Material.field_151584_j) || (material == Material.field_151572_C))
		{
			return 80.0f * multiplier;
		} else
		{
			return 16.0f * multiplier;
		}
	}

	/**
	 * Holds the breaking player only while normal drops are gathered, so the harvest event gets
	 * the player on this thread. It is cleared right after.
	 */
	public ThreadLocal<EntityPlayer> harvesters = new ThreadLocal<EntityPlayer>();
	

	
	/**
	 * Returning false lets vanilla breaking go ahead, so this path takes over only when at least
	 * one of Strong, Cold or Hot is set and the player is not in creative mode.
	 */
	@Override
	public boolean onBlockStartBreak(final ItemStack itemStack, final int x, final int y, final int z, final EntityPlayer player)
    {
		if (!itemStack.field_77990_d.func_74767_n("Strong") && !itemStack.field_77990_d.func_74767_n("Cold") && !itemStack.field_77990_d.func_74767_n("Hot"))
		{
			return false;
		}
		if (player.field_71075_bZ.field_75098_d)
        {
            return false;
        }

		World world = player.field_70170_p;
        Block block = world.func_147439_a(x,y,z);
        int blockMetadata = world.func_72805_g(x, y, z);
        // These two lines record the block-mined stat and add exhaustion, as a normal harvest
        // would, because returning true below skips the vanilla harvest.
        player.func_71064_a(StatList.field_75934_C[Block.func_149682_b(block)], 1);
        player.func_71020_j(0.025F);

        // Drops are produced only when Strong is unset. With Strong, the block is broken below
        // without spawning items.
        if (!itemStack.field_77990_d.func_74767_n("Strong"))
		{
            ArrayList<ItemStack> drops = new ArrayList<ItemStack>();

            // This is the silk-touch path: one item of the block itself, carrying the block
            // metadata as damage only if the item has subtypes.
            if(itemStack.field_77990_d.func_74767_n("Cold") && block.canSilkHarvest(world, player, x, y, z, blockMetadata))
            {
                int damageValue = 0;
                Item item = Item.func_150898_a(block);
                if (item != null && item.func_77614_k())
                {
                    damageValue = blockMetadata;
                }

                ItemStack dropStack = new ItemStack(item, 1, damageValue);
                if (dropStack != null)
                {
                    drops.add(dropStack);
                }

                // The event is fired with fortune 0 and the silk-touch flag set, so listeners may
                // change the list before it is spawned.
                ForgeEventFactory.fireBlockHarvesting(drops, world, block, x, y, z, blockMetadata, 0, 1.0f, true, player);
                for (ItemStack itemStackDrop : drops)
                {
                	// With Hot set, each drop that has a smelting result is replaced by a copy of
                	// that result, so the shared recipe output stack is never spawned or mutated.
                	if (itemStack.field_77990_d.func_74767_n("Hot") && (FurnaceRecipes.func_77602_a().func_151395_a(itemStackDrop) != null)) {
                		this.dropBlockAsItem(world, x, y, z, FurnaceRecipes.func_77602_a().func_151395_a(itemStackDrop).func_77946_l());
                	} else
                	{
                        this.dropBlockAsItem(world, x, y, z, itemStackDrop);
                	}
                }
            } else
            {
                harvesters.set(player);
                // Normal drops are gathered only on the server, while the thread-local player is
                // set and cleared on both sides.
                if (!world.field_72995_K)
                {
                    drops = block.getDrops(world, x, y, z, blockMetadata, 0);
                    // The event returns a drop chance, and each drop is kept only if a random
                    // float from 0 to 1 is at or below it. A chance of 1.0 keeps all of them.
                    float dropChance = ForgeEventFactory.fireBlockHarvesting(drops,world, block, x, y, z, blockMetadata, 0, 1.0f, false, harvesters.get());

                    for (ItemStack itemStackDrop : drops)
                    {
                        if (world.field_73012_v.nextFloat() <= dropChance)
                        {
                        	if (itemStack.field_77990_d.func_74767_n("Hot") && (FurnaceRecipes.func_77602_a().func_151395_a(itemStackDrop) != null)) {
                        		this.dropBlockAsItem(world, x, y, z, FurnaceRecipes.func_77602_a().func_151395_a(itemStackDrop).func_77946_l());
                        	} else
                        	{
                                this.dropBlockAsItem(world, x, y, z, itemStackDrop);
                        	}
                        }
                    }
                }
                harvesters.set(null);
            }
        }

        // The block's break hook runs before the block is set to air, then durability is charged
        // through the method below.
        block.func_149749_a(world, x, y, z, block, blockMetadata);
        world.func_147468_f(x,  y,  z);

        this.func_150894_a(itemStack, world, block, x, y, z, player);
        return true;
    }
	
	/**
	 * Wear costs 1 durability only for blocks with non-zero hardness, so blocks that break
	 * instantly are free.
	 */
	@Override
	public boolean func_150894_a(final ItemStack itemStack, final World world, final Block block, final int x, final int y, final int z, final EntityLivingBase entityLiving)
	{
		if (block.func_149712_f(world, x, y, z) != 0.0D)
		{
			itemStack.func_77972_a(1, entityLiving);
		}
		return true;
	}

    /**
     * Spawns items only on the server and only when the doTileDrops game rule is on.
     */
    protected void dropBlockAsItem(World world, int x, int y, int z, ItemStack itemStack)
    {
        if (!world.field_72995_K && world.func_82736_K().func_82766_b("doTileDrops"))
        {
            // Each offset is random(0..1) * 0.7 + 0.15, so items land between 0.15 and 0.85 inside
            // the block space.
            final float spread = 0.7F;
            final double offsetX = (double)(world.field_73012_v.nextFloat() * spread) + (double)(1.0F - spread) * 0.5D;
            final double offsetY = (double)(world.field_73012_v.nextFloat() * spread) + (double)(1.0F - spread) * 0.5D;
            final double offsetZ = (double)(world.field_73012_v.nextFloat() * spread) + (double)(1.0F - spread) * 0.5D;
            final EntityItem drop = new EntityItem(world, (double)x + offsetX, (double)y + offsetY, (double)z + offsetZ, itemStack);
            // Sets a pickup delay of 10 ticks before the item can be collected.
            drop.field_145804_b = 10;
            world.func_72838_d(drop);
        }
    }

	/**
	 * Returning true cancels the swing, which happens only for a disabled saber. Otherwise the
	 * swing goes ahead.
	 */
	@Override
	public boolean onEntitySwing(final EntityLivingBase entityLiving, final ItemStack stack)
	{
		if (stack.field_77990_d.func_74762_e("activeState") == -1)
		{
			return true;
		} else if (stack.field_77990_d.func_74762_e("activeState") != 2)
		{
			// Any swing unless the saber is toggled on (state 2) moves it to state 1. From state 0
			// this plays the open sound, and from state 1 it only restarts the 40-tick countdown.
			this.changeActiveState(stack, 1, entityLiving);
		}
		if (entityLiving instanceof EntityPlayer) {
			// Picks one of five swing sounds, lsswing1 to lsswing5.
			entityLiving.func_85030_a("zalverel:lsswing" + String.valueOf(LSMain.random.nextInt(5) + 1), 0.25f, 1.0f);
			if (entityLiving.func_70093_af() && entityLiving.func_70051_ag()) {}
		}
		return false;
	}
	
	@Override
	public boolean func_77644_a(final ItemStack stack, final EntityLivingBase target, final EntityLivingBase attacker)
	{
		// While LSCommand.lsPvP is false, player-on-player hits do nothing here.
		if ((LSCommand.lsPvP == false) && (target instanceof EntityPlayer) && (attacker instanceof EntityPlayer)) {
			return false;
		}
		// Base damage is 20. Sharp adds the target's armor value and Strong adds 20. For example,
		// Sharp and Strong against armor 8 give 48.
		float damage = 20.0f;
		DamageSource damageSource;
		if (attacker instanceof EntityPlayer)
		{
			damageSource = DamageSource.func_76365_a((EntityPlayer) attacker);
		} else {
			damageSource = DamageSource.func_76358_a(attacker).func_76351_m();
		}
		// A disabled saber still sends a zero-damage attack and reports no hit.
		if (stack.field_77990_d.func_74762_e("activeState") == -1) {
			target.func_70097_a(damageSource,  0);
			return false;
		}
		if (stack.field_77990_d.func_74767_n("Sharp")) {
			damage = damage + target.func_70658_aO();
		}
		if (stack.field_77990_d.func_74767_n("Strong")) {
			damage = damage + 20;
		}
		if (stack.field_77990_d.func_74767_n("Cold")) {
			// Applies a potion effect for 20 * (a + b + 1) ticks, with a and b each 0 to 2, so 20
			// to 100 ticks, at amplifier 98.
			target.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, 20 * (LSMain.random.nextInt(3) + LSMain.random.nextInt(3) + 1), 98));
		}
		if (stack.field_77990_d.func_74767_n("Hot")) {
			// Sets the target on fire for 1 to 7 seconds, and the damage source is marked as fire
			// damage.
			target.func_70015_d(LSMain.random.nextInt(3) + LSMain.random.nextInt(3) + LSMain.random.nextInt(3) + 1);
			damageSource.func_76361_j();
		}
		// Only player attackers deal real damage and play one of two hit sounds. Mobs holding the
		// saber land zero-damage attacks. Players not in creative mode also wear the stack by 1.
		if (attacker instanceof EntityPlayer){
			target.func_70097_a(damageSource, damage);
			target.func_85030_a("zalverel:lshit" + String.valueOf(LSMain.random.nextInt(2) + 1), 0.25f, 1.0f);
			if (!((EntityPlayer) attacker).field_71075_bZ.field_75098_d)
			{
				stack.func_77972_a(1, attacker);
			}
		} else {
			target.func_70097_a(damageSource, 0);
		}
		return true;
	}

	/**
	 * Use lasts as long as func_77626_a allows, so a disabled saber's use has zero length.
	 */
	@Override
	public ItemStack func_77659_a(final ItemStack itemStack, final World world, final EntityPlayer player)
	{
		player.func_71008_a(itemStack, this.func_77626_a(itemStack));
		if (itemStack.field_77990_d.func_74762_e("activeState") > 0) {
			player.func_85030_a("zalverel:lsswing" + String.valueOf(LSMain.random.nextInt(5) + 1), 0.25f, 1.0f);
		}
		return itemStack;
	}

	/**
	 * The blocking pose is shown only while the blade is lit (states 1 or 2).
	 */
	@Override
	public EnumAction func_77661_b(final ItemStack itemStack)
	{
		if ((itemStack.field_77990_d.func_74762_e("activeState") != 0) && (itemStack.field_77990_d.func_74762_e("activeState") != -1))
		{
			return EnumAction.block;
		} else
		{
			return EnumAction.none;
		}
	}

	@Override
	public int func_77626_a(final ItemStack itemStack)
	{
		if (itemStack.field_77990_d.func_74762_e("activeState") == -1)
		{
			return 0;
		} else
		{
			return 72000;
		}
	}

	/**
	 * Releasing right-click toggles: state 2 goes to 0, states 0 and 1 go to 2, and a disabled
	 * saber stays at -1.
	 */
	@Override
	public void func_77615_a(final ItemStack itemStack, final World world, final EntityPlayer player, final int timeLeft)
	{
		if (itemStack.field_77990_d.func_74762_e("activeState") == 2)
		{
			this.changeActiveState(itemStack, 0, player);
		} else if ((itemStack.field_77990_d.func_74762_e("activeState") == 0) || (itemStack.field_77990_d.func_74762_e("activeState") == 1))
		{
			this.changeActiveState(itemStack, 2, player);
		}
	}

	/**
	 * A lit saber is switched off silently in its tag when dropped, with the close sound played at
	 * the player. The drop is always allowed.
	 */
	@Override
	public boolean onDroppedByPlayer(final ItemStack itemStack, final EntityPlayer player)
	{
		if (itemStack.field_77990_d.func_74762_e("activeState") > 0)
		{
			player.field_70170_p.func_72956_a(player, "zalverel:lsclose" + String.valueOf(LSMain.random.nextInt(3) + 1), 0.25f, 1.0f);
			itemStack.field_77990_d.func_74768_a("activeState", 0);
		}
		return true;
	}

	/**
	 * The holding entity is cast to a player, so this update assumes a player inventory.
	 */
	@Override
	public void func_77663_a(final ItemStack itemStack, final World world, final Entity entity, final int itemSlot, final boolean isSelected)
	{
		final EntityPlayer player = (EntityPlayer) entity;
		// Missing tags get the defaults here, with no "dmg" key and no "countdown". An absent
		// countdown reads as 0.
		if (itemStack.field_77990_d == null)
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
		}
		// An Attuned saber with no owner binds to the first player whose inventory ticks it,
		// stored as that player's UUID string.
		if (itemStack.field_77990_d.func_74767_n("Attuned") && itemStack.field_77990_d.func_74779_i("Owner").equals("!")) {
			itemStack.field_77990_d.func_74778_a("Owner", String.valueOf(player.func_110124_au()));
		}
		// An owner stored as the holder's display name is rewritten to the holder's UUID.
		if (itemStack.field_77990_d.func_74779_i("Owner").equals(player.getDisplayName())) {
			itemStack.field_77990_d.func_74778_a("Owner", String.valueOf(player.func_110124_au()));
		}
		// The saber is disabled if a different player owns it, or if damage has reached max
		// durability. Otherwise a disabled saber is restored to state 0.
		if (!itemStack.field_77990_d.func_74779_i("Owner").equals("!") && !itemStack.field_77990_d.func_74779_i("Owner").equals(String.valueOf(player.func_110124_au())))
		{
			this.changeActiveState(itemStack, -1, entity);
		} else if (itemStack.func_77960_j() == itemStack.func_77958_k())
		{
			this.changeActiveState(itemStack, -1, entity);
		} else if (itemStack.field_77990_d.func_74762_e("activeState") == -1)
		{
			// This is written straight to the tag because changeActiveState never leaves state -1.
			itemStack.field_77990_d.func_74768_a("activeState", 0);
		}
		// State 1 counts down one step per update call. After a swing sets 40, it reaches 0 on the
		// 40th call and the check below switches the saber off with the close sound.
		if ((itemStack.field_77990_d.func_74762_e("activeState") == 1) && (itemStack.field_77990_d.func_74762_e("countdown") > 0))
		{
			itemStack.field_77990_d.func_74768_a("countdown", itemStack.field_77990_d.func_74762_e("countdown") - 1);
		}
		if ((itemStack.field_77990_d.func_74762_e("activeState") == 1) && (itemStack.field_77990_d.func_74762_e("countdown") <= 0))
		{
			this.changeActiveState(itemStack, 0, entity);
		}
		// On the server, a lit saber that is not the player's held item is switched off with the
		// close sound.
		if ((entity instanceof EntityPlayerMP) && (((EntityPlayerMP) entity).func_71045_bC() != itemStack) && ((itemStack.field_77990_d.func_74762_e("activeState") == 1) || (itemStack.field_77990_d.func_74762_e("activeState") == 2)))
		{
			world.func_72956_a(entity, "zalverel:lsclose" + String.valueOf(LSMain.random.nextInt(3) + 1), 0.25f, 1.0f);
			itemStack.field_77990_d.func_74768_a("activeState", 0);
		}
		// Each tick a lit Bright saber gives the holder a potion effect with duration 0 and
		// amplifier 0.
		if ((itemStack.field_77990_d.func_74762_e("activeState") > 0) && itemStack.field_77990_d.func_74767_n("Bright"))
		{
			player.func_70690_d(new PotionEffect(Potion.field_76439_r.field_76415_H, 0, 0));
		}
	}

	/**
	 * States: -1 disabled, 0 off, 1 on for a short countdown after a swing, 2 on until toggled off.
	 */
	public void changeActiveState(final ItemStack itemStack, final int newState, final Entity entity)
	{
		// Creates a minimal tag if there is none, so this method can run before the update has
		// filled in the full defaults.
		if (itemStack.field_77990_d == null)
		{
			itemStack.field_77990_d = new NBTTagCompound();
			itemStack.field_77990_d.func_74768_a("activeState", 0);
		}
		// Once the state is -1, no request changes it here. Requests other than -1 to 2 are
		// ignored.
		if (itemStack.field_77990_d.func_74762_e("activeState") != -1)
		{
			if (newState == -1)
			{
				// The close sound plays only when leaving a lit state, and the open sound only
				// when coming from 0, so moving between 1 and 2 is silent.
				if ((itemStack.field_77990_d.func_74762_e("activeState") == 1) || (itemStack.field_77990_d.func_74762_e("activeState") == 2)) {
					entity.func_85030_a("zalverel:lsclose" + String.valueOf(LSMain.random.nextInt(3) + 1), 0.25f, 1.0f);
				}						
				itemStack.field_77990_d.func_74768_a("activeState", -1);
			} else if (newState == 0)
			{
				if ((itemStack.field_77990_d.func_74762_e("activeState") == 1) || (itemStack.field_77990_d.func_74762_e("activeState") == 2)) {
					entity.func_85030_a("zalverel:lsclose" + String.valueOf(LSMain.random.nextInt(3) + 1), 0.25f, 1.0f);
				}						
				itemStack.field_77990_d.func_74768_a("activeState", 0);
			} else if (newState == 1)
			{
				if (itemStack.field_77990_d.func_74762_e("activeState") == 0) {
					entity.func_85030_a("zalverel:lsopen" + String.valueOf(LSMain.random.nextInt(3) + 1), 0.25f, 1.0f);
				}						
				itemStack.field_77990_d.func_74768_a("activeState", 1);
				// Each move to state 1 resets the countdown to 40 updates.
				itemStack.field_77990_d.func_74768_a("countdown", 40);
			} else if (newState == 2)
			{
				if (itemStack.field_77990_d.func_74762_e("activeState") == 0) {
					entity.func_85030_a("zalverel:lsopen" + String.valueOf(LSMain.random.nextInt(3) + 1), 0.25f, 1.0f);
				}						
				itemStack.field_77990_d.func_74768_a("activeState", 2);
			}
		}
	}

	/**
	 * Stacks without a tag show no extra tooltip lines.
	 */
	@Override
	public void func_77624_a(final ItemStack itemStack, final EntityPlayer entityPlayer, final List list, final boolean advanced)
	{
		if (itemStack.field_77990_d != null)
		{
			// A saber owned by another player shows only a red, scrambled "Attuned" line. An
			// unowned saber, or one owned by the viewer, lists each flag that is set.
			if (!itemStack.field_77990_d.func_74779_i("Owner").equals("!") && !itemStack.field_77990_d.func_74779_i("Owner").equals(String.valueOf(entityPlayer.func_110124_au())))
			{
				list.add(EnumChatFormatting.RED + "" + EnumChatFormatting.OBFUSCATED + "Attuned");
			} else
			{
				if (itemStack.field_77990_d.func_74767_n("Bright"))
				{
					list.add("Bright");
				}
				if (itemStack.field_77990_d.func_74767_n("Sharp"))
				{
					list.add("Sharp");
				}
				if (itemStack.field_77990_d.func_74767_n("Strong"))
				{
					list.add("Strong");
				}
				if (itemStack.field_77990_d.func_74767_n("Cold"))
				{
					list.add("Cold");
				}
				if (itemStack.field_77990_d.func_74767_n("Hot"))
				{
					list.add("Hot");
				}
				if (itemStack.field_77990_d.func_74767_n("Attuned"))
				{
					list.add("Attuned");
				}
			}
		}
	}
}
