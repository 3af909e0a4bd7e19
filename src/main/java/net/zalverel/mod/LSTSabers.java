/*
 * Implements a sword item whose blade state lives in the stack's NBT tag as the integer
 * activeState: 0 off, 1 briefly on after a swing, 2 held on. Swinging and finishing a use move the
 * state through changeActiveState, which plays open or close sounds only when the blade actually
 * changes between off and on. Each call of func_77663_a counts down a swing-activated blade and
 * shuts it off once the countdown runs out. It also shuts the blade off when a server-side player
 * is no longer holding that exact stack. Dropping the item likewise turns the blade off.
 */
package net.zalverel.mod;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;
import net.minecraftforge.common.util.EnumHelper;

public class LSTSabers extends ItemSword {
	
	/**
	 * The annotation covers only itemIconActive, not the fields declared after it.
	 */
	@SideOnly(Side.CLIENT)
	protected IIcon itemIconActive;
	
	protected IIcon itemIconInactive;
	protected IIcon itemIconActive2;
	protected IIcon itemIconInactive2;

	public LSTSabers() {
		// Forge's addToolMaterial takes harvest level, max uses, efficiency, damage and
		// enchantability in that order, so this material allows 1000 uses and sets the other
		// values to zero.
		super(EnumHelper.addToolMaterial("lscrystal0", 0, 1000, 0.0F, 0.0F, 0));
		func_77637_a(LSMain.lsTab); // Sets item tab
		setNoRepair();
	}
	
	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister register) {
		
		// Drops the first five characters of the name from func_77658_a. The inactive icon uses
		// only characters 5 to 12, so that name must be at least 13 characters long or substring
		// throws.
		this.itemIconActive = register.func_94245_a("zalverel:" + this.func_77658_a().substring(5));
		this.itemIconInactive = register.func_94245_a("zalverel:" + this.func_77658_a().substring(5, 13));
		
		this.field_77791_bV = this.itemIconActive;
		
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public IIcon getIcon(ItemStack itemStack, int pass) {
		// States 1 and 2 both count as active and show the active icon.
		if (itemStack.field_77990_d.func_74762_e("activeState") > 0) return itemIconActive;
		else return this.itemIconInactive;
	}
	
    public void func_77622_d(ItemStack itemStack, World world, EntityPlayer player) {
    	// Replaces any existing tag, so only activeState 0 remains and any old countdown is
    	// discarded.
    	itemStack.field_77990_d = new NBTTagCompound();
		itemStack.field_77990_d.func_74768_a("activeState", 0);
        
    }
    
    
    
    /**
     * A held blade (state 2) stays held when swung; any other state moves to 1, which restarts the
     * 40-step countdown. The sound suffix is nextInt(5)+1, giving 1 to 5, for example lsswing3.
     */
    @Override
    public boolean onEntitySwing(EntityLivingBase entityLiving, ItemStack stack) {
    	
    	//Swing animation
        if (stack.field_77990_d.func_74762_e("activeState") != 2) changeActiveState(stack, 1, entityLiving);
        
        //Swing sound
        entityLiving.func_85030_a("zalverel:lsswing"+(LSMain.random.nextInt(5)+1), 0.25F, 1.0F);
        
        
        return false;
    }
    
    @Override
    public boolean func_77644_a(ItemStack itemStack, EntityLivingBase target, EntityLivingBase attacker) {
		itemStack.func_77972_a(1, attacker);
		
		//Hit sound
		target.func_85030_a("zalverel:lshit"+(LSMain.random.nextInt(2)+1), 0.25F, 1.0F);
		
		return true;
	}
    
    @Override
    public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {
		player.func_71008_a(itemStack, func_77626_a(itemStack)); // tell it to start using the item (start charging)
		
		// The swing sound plays only if the blade is already on; an off blade stays silent here.
		if (itemStack.field_77990_d.func_74762_e("activeState") != 0) {
			//Swing sound
			player.func_85030_a("zalverel:lsswing"+(LSMain.random.nextInt(5)+1), 0.25F, 1.0F);
		}
		return itemStack;		
	}
    
    @Override
    public EnumAction func_77661_b(ItemStack itemStack) {
        // Only an active blade reports the block action.
        if (itemStack.field_77990_d.func_74762_e("activeState") == 0) return EnumAction.none;
        else return EnumAction.block;
    }
    
    /**
     * Finishing a use toggles the blade between held (2) and off (0); a swing-activated blade (1)
     * becomes held. Any other stored value is left unchanged.
     */
    @Override
    public void func_77615_a(ItemStack itemStack, World world, EntityPlayer player, int timeLeft) {
		if (itemStack.field_77990_d.func_74762_e("activeState") == 2) {	
			changeActiveState(itemStack, 0, player);
		} else if (itemStack.field_77990_d.func_74762_e("activeState") == 0 || itemStack.field_77990_d.func_74762_e("activeState") == 1) {
			changeActiveState(itemStack, 2, player);
		}
	}
    
    @Override
    public boolean onDroppedByPlayer(ItemStack itemStack, EntityPlayer player) {
    	if (itemStack.field_77990_d.func_74762_e("activeState") == 1 || itemStack.field_77990_d.func_74762_e("activeState") == 2) { //If active, play close sound
    		player.field_70170_p.func_72956_a(player, "zalverel:lsclose"+(LSMain.random.nextInt(3)+1), 0.25F, 1.0F);
    		// State is cleared directly rather than through changeActiveState, because the close
    		// sound was already played through the world.
    		itemStack.field_77990_d.func_74768_a("activeState", 0);
    	}
		return true;
    }
    
    @Override
    public void func_77663_a(ItemStack itemStack, World world, Entity entity, int slot, boolean selected) {
    	
    	// Stacks without a tag get one here before any read below.
    	if (itemStack.field_77990_d == null) {
    		itemStack.field_77990_d = new NBTTagCompound();
    		itemStack.field_77990_d.func_74768_a("activeState", 0);
    	}
    	
		//Handling of the countdown silliness
		if (itemStack.field_77990_d.func_74762_e("activeState") == 1 && itemStack.field_77990_d.func_74762_e("countdown") > 0) itemStack.field_77990_d.func_74768_a("countdown", itemStack.field_77990_d.func_74762_e("countdown")-1);
				
				
		// Trace: a swing sets countdown to 40; each call in state 1 subtracts 1. On the 40th call
		// it reaches 0 and the blade turns off in that same call.
		if (itemStack.field_77990_d.func_74762_e("activeState") == 1 && itemStack.field_77990_d.func_74762_e("countdown") <= 0) {
			changeActiveState(itemStack, 0, entity);
		}
		
		if (entity instanceof EntityPlayerMP) {
			EntityPlayerMP player = (EntityPlayerMP) entity;
			
			// The comparison is by reference, so an equal but different stack also counts as not
			// held.
			if (player.func_71045_bC() != itemStack && (itemStack.field_77990_d.func_74762_e("activeState") == 1 || itemStack.field_77990_d.func_74762_e("activeState") == 2)) {
				world.func_72956_a(entity, "zalverel:lsclose"+(LSMain.random.nextInt(3)+1), 0.25F, 1.0F);
				itemStack.field_77990_d.func_74768_a("activeState", 0);
			}
			
		}
				
	}
    
    /**
     * Open sounds play only when leaving state 0, and close sounds only when leaving 1 or 2. A
     * newState outside 0 to 2 changes nothing beyond creating a missing tag.
     */
    public void changeActiveState(ItemStack itemStack, int newState, Entity entity) {
    	if (itemStack.field_77990_d == null) {
    		itemStack.field_77990_d = new NBTTagCompound();
    		itemStack.field_77990_d.func_74768_a("activeState", 0);
    	}
    	
    	if (newState == 0) { // Turn off
    		if (itemStack.field_77990_d.func_74762_e("activeState") == 1 || itemStack.field_77990_d.func_74762_e("activeState") == 2) entity.func_85030_a("zalverel:lsclose"+(LSMain.random.nextInt(3)+1), 0.25F, 1.0F);
    		itemStack.field_77990_d.func_74768_a("activeState", 0);
    	} else if (newState == 1) { // Swing
    		if (itemStack.field_77990_d.func_74762_e("activeState") == 0) entity.func_85030_a("zalverel:lsopen"+(LSMain.random.nextInt(3)+1), 0.25F, 1.0F);
    		itemStack.field_77990_d.func_74768_a("activeState", 1);
    		// Every move to state 1 resets the countdown, even if the blade was already at 1.
    		itemStack.field_77990_d.func_74768_a("countdown", 40);
    	} else if (newState == 2) { // Hold
    		if (itemStack.field_77990_d.func_74762_e("activeState") == 0) entity.func_85030_a("zalverel:lsopen"+(LSMain.random.nextInt(3)+1), 0.25F, 1.0F);
    		itemStack.field_77990_d.func_74768_a("activeState", 2);
    	}
    	
    	
    }
	

}
