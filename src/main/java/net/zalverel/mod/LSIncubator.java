package net.zalverel.mod;

import cpw.mods.fml.common.network.internal.FMLNetworkHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class LSIncubator extends BlockContainer {
	
	public LSIncubator(){
		super(Material.field_151576_e);
		func_149647_a(LSMain.lsTab);
		func_149711_c(3.0F);
	}
	
	@SideOnly(Side.CLIENT)
	protected IIcon blockIconBottom;
	protected IIcon blockIconSide;
	protected IIcon blockIconTop;


	private LSIncubatorTileEntity lsIncubator;
	
	@SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister iconregister){
		// Drops the first five characters of the unlocalized name, so a name such as "tile.foo"
		// gives the texture "zalverel:foo_bottom"; the side and top textures use the same base.
		blockIconBottom = iconregister.func_94245_a("zalverel:" + this.func_149739_a().substring(5) + "_bottom");
		blockIconSide = iconregister.func_94245_a("zalverel:" + this.func_149739_a().substring(5) + "_side");
		blockIconTop = iconregister.func_94245_a("zalverel:" + this.func_149739_a().substring(5) + "_top");
	}

	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int metadata){
		// Side 0 uses the bottom icon and side 1 the top icon; every other side uses the side
		// icon, whatever the metadata.
		if(side == 0){
			return blockIconBottom;
		}else if(side == 1){
			return blockIconTop;
		}
		return blockIconSide;
	}
	
	public TileEntity func_149915_a(World world, int metadata){
		// Each placed block gets its own new tile entity, which holds the inventory that is
		// emptied when the block is broken.
		return new LSIncubatorTileEntity();	
	}
	
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entity, ItemStack itemStack){
        // Only a stack with a custom name passes it on; the cast expects an LSIncubatorTileEntity
        // at the placed position.
        if (itemStack.func_82837_s()){
            ((LSIncubatorTileEntity)world.func_147438_o(x, y, z)).setGuiDisplayName(itemStack.func_82833_r());
        }
    }
	
	// Opens the GUI only when the top face is clicked
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ){
        // Only the server side opens the GUI; the client side and clicks on any other face return
        // false.
        if (!world.field_72995_K && side == 1) {
            FMLNetworkHandler.openGui(player, LSMain.instance, LSMain.guiIDIncubator, world, x, y, z);
            return true;
		}
        return false;
	}
	
	@Override
	public void func_149749_a(World world, int x, int y, int z, Block block, int oldMetadata){
        LSIncubatorTileEntity tileEntity = (LSIncubatorTileEntity)world.func_147438_o(x, y, z);

        if (tileEntity != null){
            for (int slot = 0; slot < tileEntity.func_70302_i_(); ++slot){
                ItemStack stack = tileEntity.func_70301_a(slot);
                if (stack != null){
            		// Each offset falls between 0.1 and 0.9, so a slot's drops spawn inside the
            		// block's space.
            		float offsetX = LSMain.random.nextFloat() * 0.8F + 0.1F;
            		float offsetY = LSMain.random.nextFloat() * 0.8F + 0.1F;
            		float offsetZ = LSMain.random.nextFloat() * 0.8F + 0.1F;

                    while (stack.field_77994_a > 0){
                        // Drops come out in chunks of 10 to 30, capped at what is left; a stack of
                        // 64 might split as 25, 30 and 9.
                        int amount = LSMain.random.nextInt(21) + 10;
                        if (amount > stack.field_77994_a) amount = stack.field_77994_a;
                        stack.field_77994_a -= amount;

                        EntityItem entityItem = new EntityItem(world, (double)(float)x + offsetX, (double)(float)y + offsetY, (double)(float)z + offsetZ, new ItemStack(stack.func_77973_b(), amount, stack.func_77960_j()));

                        if (stack.func_77942_o()){
                        	// The tag is copied, so each dropped chunk holds its own NBT and not
                        	// the original stack's.
                        	entityItem.func_92059_d().func_77982_d((NBTTagCompound)stack.func_77978_p().func_74737_b());
                        }

                        world.func_72838_d(entityItem);
                    }
                }
            }

            // Runs only once every slot has been emptied.
            world.func_147453_f(x, y, z, block);
        }
        // Runs even when no tile entity was found.
        super.func_149749_a(world, x, y, z, block, oldMetadata);
	}
}
