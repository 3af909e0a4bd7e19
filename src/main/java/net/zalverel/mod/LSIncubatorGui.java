/*
 * Client-side screen for the incubator block, built over LSIncubatorContainer. The background pass
 * draws the panel and a progress strip, and the foreground pass draws titles, hints for missing
 * water or lava, and the level cost in red or green. The foreground pass also sets the static
 * buttonDrawn flag, which the per-tick update and the custom button both read to show or hide the
 * craft button. Clicking that button takes the levels on the client, runs makeCrystal locally and
 * sends an LSPacket to the server.
 */
package net.zalverel.mod;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class LSIncubatorGui extends GuiContainer
{

	public LSIncubatorTileEntity lsIncubator;
    public static final ResourceLocation backgroundImage = new ResourceLocation("zalverel:textures/blocks/lsincubator_gui.png");
    public InventoryPlayer inventoryPlayer;
    /**
     * Static, so it is shared by every open instance and is read by the nested Button, which has
     * no reference back to its screen.
     */
    public static boolean buttonDrawn = false;
    private LSIncubatorGui.Button lsButton;

    public LSIncubatorGui(InventoryPlayer inventoryPlayer, LSIncubatorTileEntity tileEntity)
    {
        super(new LSIncubatorContainer(inventoryPlayer, tileEntity));
        this.inventoryPlayer = inventoryPlayer;
        this.lsIncubator = tileEntity;
        // Panel size 176x174 matches the background texture region copied below.
        this.field_146999_f = 176;
        this.field_147000_g = 174;
    }



    @Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
    	GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        Minecraft.func_71410_x().func_110434_K().func_110577_a(backgroundImage);
        this.func_73729_b(this.field_147003_i, this.field_147009_r, 0, 0, this.field_146999_f, this.field_147000_g);
        if (lsIncubator.getWorkMode() == "Healing Crystal" || lsIncubator.getWorkMode() == "Growing Crystal")
        {
        	// progress bar fills from the bottom up
        	int progress = lsIncubator.getWorkProgress(58);
        	// The strip is drawn downward from its top, so shifting the top by the unfilled height
        	// keeps the bottom edge fixed at y+76; with progress 20, offset is 38 and rows y+56 to
        	// y+75 are filled.
        	int offset = (58 - progress);
        	// The texture column is picked at random (176 or 177) on each frame, so the strip
        	// source changes between draws.
        	func_73729_b(this.field_147003_i+94, this.field_147009_r+18+offset, (176 + LSMain.random.nextInt(2)), 10, 6, progress);
        }
	}

	@Override
    protected void func_146979_b(int mouseX, int mouseY)
	{
        String name = this.lsIncubator.func_145818_k_() ? this.lsIncubator.func_145825_b() : I18n.func_135052_a(this.lsIncubator.func_145825_b());
        this.field_146289_q.func_78276_b(name, this.field_146999_f / 2 - this.field_146289_q.func_78256_a(name) / 2, 6, 4210752);
        // With a height of 174 the label lands at y 80, just above the player inventory rows.
        this.field_146289_q.func_78276_b(I18n.func_135052_a("container.inventory"), 8, this.field_147000_g - 96 + 2, 4210752);

        // Hints are shown only when the incubator holds small crystals or something in slot 0.
        if (lsIncubator.smallCrystalCount > 0 || lsIncubator.func_70301_a(0) != null)
        {
	        if (lsIncubator.getWorkMode() == "Needs Water")
	        {
	    		// Each line is centred on x 135: text 40 pixels wide starts at 135 - 20 = 115.
	    		this.field_146289_q.func_78261_a(I18n.func_135052_a("zalverel.morewater1"), 135 - this.field_146289_q.func_78256_a(I18n.func_135052_a("zalverel.morewater1")) / 2, 19, 255);
	    		this.field_146289_q.func_78261_a(I18n.func_135052_a("zalverel.morewater2"), 135 - this.field_146289_q.func_78256_a(I18n.func_135052_a("zalverel.morewater2")) / 2, 30, 255);
	    		this.field_146296_j.func_82406_b(this.field_146289_q, this.field_146297_k.func_110434_K(), new ItemStack(Items.field_151131_as), 126, 39);
	        }
	        else if (lsIncubator.getWorkMode() == "Needs Lava")
	        {
	        	this.field_146289_q.func_78261_a(I18n.func_135052_a("zalverel.morelava1"), 135 - this.field_146289_q.func_78256_a(I18n.func_135052_a("zalverel.morelava1")) / 2, 19, 16711680);
	    		this.field_146289_q.func_78261_a(I18n.func_135052_a("zalverel.morelava2"), 135 - this.field_146289_q.func_78256_a(I18n.func_135052_a("zalverel.morelava2")) / 2, 30, 16711680);
	    		this.field_146296_j.func_82406_b(this.field_146289_q, this.field_146297_k.func_110434_K(), new ItemStack(Items.field_151129_at), 126, 39);
	        }
	        else if (lsIncubator.getWorkMode() == "Needs More Lava")
	        {
	        	this.field_146289_q.func_78261_a(I18n.func_135052_a("zalverel.evenmorelava1"), 135 - this.field_146289_q.func_78256_a(I18n.func_135052_a("zalverel.evenmorelava1")) / 2, 19, 16711680);
	    		this.field_146289_q.func_78261_a(I18n.func_135052_a("zalverel.evenmorelava2"), 135 - this.field_146289_q.func_78256_a(I18n.func_135052_a("zalverel.evenmorelava2")) / 2, 30, 16711680);
	    		// Two buckets placed 3 pixels either side of the single-icon position 126.
	    		this.field_146296_j.func_82406_b(this.field_146289_q, this.field_146297_k.func_110434_K(), new ItemStack(Items.field_151129_at), 129, 39);
	    		this.field_146296_j.func_82406_b(this.field_146289_q, this.field_146297_k.func_110434_K(), new ItemStack(Items.field_151129_at), 123, 39);
	        }
        }
        if (lsIncubator.xpCost > 0)
        {
	        // Red when the player's level is below the cost and the capabilities flag is false;
	        // otherwise green and the button may show.
	        if (inventoryPlayer.field_70458_d.field_71068_ca < lsIncubator.xpCost && !inventoryPlayer.field_70458_d.field_71075_bZ.field_75098_d)
	        {
	        	this.field_146289_q.func_78261_a(I18n.func_135052_a(String.valueOf(lsIncubator.xpCost) + " Lvls"), 118, 68, 16729156);
	        	buttonDrawn = false;
	        }
	        else
	        {
	        	this.field_146289_q.func_78261_a(I18n.func_135052_a(String.valueOf(lsIncubator.xpCost) + " Lvls"), 118, 68, 65280);
	        	buttonDrawn = true;
	        }
        }
        else
        {
        	// Also cleared when no cost is set, so the button hides.
        	buttonDrawn = false;
        }
    }

    @Override
    public void func_73866_w_()
    {
        super.func_73866_w_();
        // Id 1 is the id func_146284_a checks; the position puts the button beside the cost text
        // at x 118, y 68.
        this.field_146292_n.add(this.lsButton = new LSIncubatorGui.Button(1, this.field_147003_i + 105, this.field_147009_r + 67));
    }

    @Override
    protected void func_146284_a(GuiButton button)
    {
        if (button.field_146127_k == 1)
        {
            if (!inventoryPlayer.field_70458_d.field_71075_bZ.field_75098_d)
            {
            	// Levels are taken on the client only when the capabilities flag is false; the
            	// same flag goes to makeCrystal and to the packet so the server can act on it.
            	inventoryPlayer.field_70458_d.field_71068_ca = inventoryPlayer.field_70458_d.field_71068_ca - lsIncubator.xpCost;
            }
            lsIncubator.makeCrystal(inventoryPlayer.field_70458_d.field_71075_bZ.field_75098_d);
            // The tile's block coordinates tell the server which incubator to act on.
            LSMain.lsPacketPipeline.sendToServer(new LSPacket(inventoryPlayer.field_70458_d.field_71075_bZ.field_75098_d, lsIncubator.field_145851_c, lsIncubator.field_145848_d, lsIncubator.field_145849_e));
        }
    }

    @Override
    public void func_73876_c()
    {
        super.func_73876_c();

        // Visibility follows the flag set in the last foreground draw, so it lags that draw by up
        // to one tick.
        if (buttonDrawn)
        {
        	this.lsButton.field_146125_m = true;
        }
        else
        {
        	this.lsButton.field_146125_m = false;
        }
    }

    @SideOnly(Side.CLIENT)
    static class Button extends GuiButton
        {
            protected Button(int id, int x, int y)
            {
                // A 10x10 button with no label; its look comes only from the texture region at
                // (176, 0).
                super(id, x, y, 10, 10, "");
            }

            @Override
            public void func_146112_a(Minecraft minecraft, int mouseX, int mouseY)
            {
                // Drawing checks the static flag again, so the button stays blank even before the
                // tick update changes its visibility.
                if (LSIncubatorGui.buttonDrawn)
                {
                	Minecraft.func_71410_x().func_110434_K().func_110577_a(backgroundImage);
                	GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
                	this.func_73729_b(this.field_146128_h, this.field_146129_i, 176, 0, 10, 10);
                }
            }
        }
}
