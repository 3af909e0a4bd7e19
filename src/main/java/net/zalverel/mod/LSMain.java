/*
 * Sets up the mod's content across the FML lifecycle. PreInit builds the creative tab, runs the
 * config load, then constructs and registers one block and every item into public static fields.
 * Init registers event listeners, the GUI handler, the tile entity and the packet pipeline, then
 * adds the crafting, smelting and salvage recipes that read those fields. PostInit finishes the
 * packet pipeline. The recipes form a chain: seeds smelt into small crystals, small crystals or
 * crystals go into damage-tagged hilt parts, three hilt parts stack into a saber, and a saber or a
 * tagged second-tier hilt part plus a block gives back its crystal.
 */
package net.zalverel.mod;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;

@Mod(modid = LSMain.modid, useMetadata = true)
public class LSMain {
    // General
    public static final String modid = "zalverel";
    /**
     * One Random is shared by the whole mod. It is a mutable public static, so every caller draws
     * from the same sequence.
     */
    public static Random random = new Random();

    /**
     * Runs on every server start, including the integrated server of a single-player world, so
     * each start registers a fresh LSCommand.
     */
    @Mod.EventHandler
    public void serverLoad(FMLServerStartingEvent event) {
        event.registerServerCommand(new LSCommand());
    }
    // Creative Tab
    public static CreativeTabs lsTab;
    // Items
    // Crystals + Incubator Items:
    public static Item itemSeedR;
    /**
     * Seeds and small items come only in the R, G and B variants. In Init each seed smelts into
     * the small item with the same letter.
     */
    public static Item itemSeedG;
    public static Item itemSeedB;
    public static Item itemSmallR;
    public static Item itemSmallG;
    public static Item itemSmallB;
    /**
     * Crystals come in three tiers. The fields ending in 1 are built with LSCrystals(4000) and
     * hold 3 variants. Those ending in 2 get 7000 and hold 6. The unsuffixed ones get 10000 and
     * hold 7, and only these are put on lsTab.
     */
    public static Item itemCrystalR1;
    public static Item itemCrystalG1;
    public static Item itemCrystalB1;
    public static Item itemCrystalR2;
    /**
     * Y, C and M appear only from the second tier up, so they have no seed, small item, training
     * saber or first-tier hilt part.
     */
    public static Item itemCrystalY2;
    public static Item itemCrystalG2;
    public static Item itemCrystalC2;
    public static Item itemCrystalB2;
    public static Item itemCrystalM2;
    public static Item itemCrystalR;
    public static Item itemCrystalY;
    public static Item itemCrystalG;
    public static Item itemCrystalC;
    public static Item itemCrystalB;
    public static Item itemCrystalM;
    public static Item itemCrystalW;
    /**
     * Training sabers exist only for R, G and B and are crafted from the first-tier hilt parts.
     * itemTSaberR also serves as the icon of lsTab.
     */
    public static Item itemTSaberR;
    public static Item itemTSaberG;
    public static Item itemTSaberB;
    /**
     * Sabers mirror the crystal fields one for one, with the same tier number given to LSSabers.
     * Each saber can be salvaged back into the crystal of the same name.
     */
    public static Item itemSaberR1;
    public static Item itemSaberG1;
    public static Item itemSaberB1;
    public static Item itemSaberR2;
    public static Item itemSaberY2;
    public static Item itemSaberG2;
    public static Item itemSaberC2;
    public static Item itemSaberB2;
    public static Item itemSaberM2;
    public static Item itemSaberR;
    public static Item itemSaberY;
    public static Item itemSaberG;
    public static Item itemSaberC;
    public static Item itemSaberB;
    public static Item itemSaberM;
    public static Item itemSaberW;
    // Blocks
    public static Block blockIncubator;
    // GUI
    public static final int guiIDIncubator = 0;
    // Material Items:
    public static Item itemPowerCell;
    // Training Hilt Items:
    public static Item itemHilt1A;
    /**
     * itemHilt1B is one item whose damage value, 0 to 2, records which small item went into it.
     * The training saber recipes in Init ask for that exact damage.
     */
    public static Item itemHilt1B;
    public static Item itemHilt1C;
    // Fertilizer Items:
    public static Item itemFertilizerBright;
    /**
     * Each fertilizer has two recipes in Init that differ only in which of two ingredients fills
     * the corners.
     */
    public static Item itemFertilizerSharp;
    public static Item itemFertilizerStrong;
    public static Item itemFertilizerCold;
    public static Item itemFertilizerHot;
    public static Item itemFertilizerAttuned;
    // Hilt Items:
    public static Item itemHilt2A;
    /**
     * itemHilt2B carries a damage value from 0 to 15, one per crystal in the order R1, G1, B1, R2,
     * Y2, G2, C2, B2, M2, R, Y, G, C, B, M, W. The making, saber and salvage recipes all key on
     * this number, so all three groups must keep the same numbering.
     */
    public static Item itemHilt2B;
    public static Item itemHilt2C;
    // Packet Pipeline
    public static final LSPacketPipeline lsPacketPipeline = new LSPacketPipeline();
    /**
     * FML fills this with the loaded mod object for the given modid. Init passes this same object
     * to the GUI handler registry.
     */
    @Mod.Instance(value = modid)
    public static LSMain instance;

    /**
     * FML runs this before Init, so every field assigned here is set by the time Init builds
     * recipes. Inside, the tab has to be created first, because the top-tier crystals and sabers
     * pass lsTab into their chained calls.
     */
    @Mod.EventHandler
    public void PreInit(FMLPreInitializationEvent preEvent)
    {
        // Creative Tab:
        lsTab = new CreativeTabs("ZalveRel") {
            // The body reads itemTSaberR each time the method is called, not when the tab is
            // built. It can therefore return the item even though the field is still null while
            // this anonymous tab is constructed. The annotation limits the method to the client
            // side.
            @SideOnly(Side.CLIENT)
            public Item func_78016_d() {
                return itemTSaberR;
            }
        };
        // Config:
        LSCommand.lsConfigLoad(preEvent);
        // Blocks:
        blockIncubator = (new LSIncubator().func_149663_c("lsincubator"));
        // registerBlock also gives the block an item form. Init needs that to build an ItemStack
        // from blockIncubator for the incubator recipes.
        GameRegistry.registerBlock(blockIncubator, "lsincubator");
        // Items: Incubator + Crystals
        itemSeedR = (new LSItems()).func_77655_b("lsseedr");
        // Each item is constructed, given a name by the chained call and registered in one pass.
        // Throughout this method the chained name and the registry name are the same string for
        // every item and for the block.
        GameRegistry.registerItem(itemSeedR, "lsseedr");
        itemSeedG = (new LSItems()).func_77655_b("lsseedg");
        GameRegistry.registerItem(itemSeedG, "lsseedg");
        itemSeedB = (new LSItems()).func_77655_b("lsseedb");
        GameRegistry.registerItem(itemSeedB, "lsseedb");
        itemSmallR = (new LSItems()).func_77655_b("lssmallr");
        GameRegistry.registerItem(itemSmallR, "lssmallr");
        itemSmallG = (new LSItems()).func_77655_b("lssmallg");
        GameRegistry.registerItem(itemSmallG, "lssmallg");
        itemSmallB = (new LSItems()).func_77655_b("lssmallb");
        GameRegistry.registerItem(itemSmallB, "lssmallb");
        // LSCrystals receives 4000 for the first tier, 7000 for the second and 10000 for the top.
        // LSSabers further down gets the matching number for the saber of the same name. For
        // example, itemCrystalY2 and itemSaberY2 both get 7000.
        itemCrystalR1 = (new LSCrystals(4000)).func_77655_b("lscrystalr1");
        GameRegistry.registerItem(itemCrystalR1, "lscrystalr1");
        itemCrystalG1 = (new LSCrystals(4000)).func_77655_b("lscrystalg1");
        GameRegistry.registerItem(itemCrystalG1, "lscrystalg1");
        itemCrystalB1 = (new LSCrystals(4000)).func_77655_b("lscrystalb1");
        GameRegistry.registerItem(itemCrystalB1, "lscrystalb1");
        itemCrystalR2 = (new LSCrystals(7000)).func_77655_b("lscrystalr2");
        GameRegistry.registerItem(itemCrystalR2, "lscrystalr2");
        itemCrystalY2 = (new LSCrystals(7000)).func_77655_b("lscrystaly2");
        GameRegistry.registerItem(itemCrystalY2, "lscrystaly2");
        itemCrystalG2 = (new LSCrystals(7000)).func_77655_b("lscrystalg2");
        GameRegistry.registerItem(itemCrystalG2, "lscrystalg2");
        itemCrystalC2 = (new LSCrystals(7000)).func_77655_b("lscrystalc2");
        GameRegistry.registerItem(itemCrystalC2, "lscrystalc2");
        itemCrystalB2 = (new LSCrystals(7000)).func_77655_b("lscrystalb2");
        GameRegistry.registerItem(itemCrystalB2, "lscrystalb2");
        itemCrystalM2 = (new LSCrystals(7000)).func_77655_b("lscrystalm2");
        GameRegistry.registerItem(itemCrystalM2, "lscrystalm2");
        itemCrystalR = (new LSCrystals(10000)).func_77655_b("lscrystalr").func_77637_a(lsTab);
        GameRegistry.registerItem(itemCrystalR, "lscrystalr");
        itemCrystalY = (new LSCrystals(10000)).func_77655_b("lscrystaly").func_77637_a(lsTab);
        GameRegistry.registerItem(itemCrystalY, "lscrystaly");
        itemCrystalG = (new LSCrystals(10000)).func_77655_b("lscrystalg").func_77637_a(lsTab);
        GameRegistry.registerItem(itemCrystalG, "lscrystalg");
        itemCrystalC = (new LSCrystals(10000)).func_77655_b("lscrystalc").func_77637_a(lsTab);
        GameRegistry.registerItem(itemCrystalC, "lscrystalc");
        itemCrystalB = (new LSCrystals(10000)).func_77655_b("lscrystalb").func_77637_a(lsTab);
        GameRegistry.registerItem(itemCrystalB, "lscrystalb");
        itemCrystalM = (new LSCrystals(10000)).func_77655_b("lscrystalm").func_77637_a(lsTab);
        GameRegistry.registerItem(itemCrystalM, "lscrystalm");
        // W exists only in the top tier. It is the last crystal in the order that the itemHilt2B
        // damage values follow, so it pairs with damage 15.
        itemCrystalW = (new LSCrystals(10000)).func_77655_b("lscrystalw").func_77637_a(lsTab);
        GameRegistry.registerItem(itemCrystalW, "lscrystalw");
        // Items: Material Items
        itemPowerCell = (new LSItems()).func_77655_b("lspowercell");
        GameRegistry.registerItem(itemPowerCell, "lspowercell");
        // Items: Training Hilt Items
        itemHilt1A = (new LSItems()).func_77655_b("lshilt1a").func_77625_d(1);
        // Every hilt part of both tiers, and no other item here, gets func_77625_d(1) chained
        // after its name.
        GameRegistry.registerItem(itemHilt1A, "lshilt1a");
        itemHilt1B = (new LSItems()).func_77655_b("lshilt1b").func_77625_d(1);
        GameRegistry.registerItem(itemHilt1B, "lshilt1b");
        itemHilt1C = (new LSItems()).func_77655_b("lshilt1c").func_77625_d(1);
        GameRegistry.registerItem(itemHilt1C, "lshilt1c");
        // Items: Training Saber Items
        itemTSaberR = (new LSTSabers()).func_77655_b("lstsaberr");
        // LSTSabers takes no constructor number, unlike LSCrystals and LSSabers. These are
        // registered before lsTab's icon method is first called to read itemTSaberR.
        GameRegistry.registerItem(itemTSaberR, "lstsaberr");
        itemTSaberG = (new LSTSabers()).func_77655_b("lstsaberg");
        GameRegistry.registerItem(itemTSaberG, "lstsaberg");
        itemTSaberB = (new LSTSabers()).func_77655_b("lstsaberb");
        GameRegistry.registerItem(itemTSaberB, "lstsaberb");
        // Items: Hilt Items
        itemHilt2A = (new LSItems()).func_77655_b("lshilt2a").func_77625_d(1);
        // The second-tier hilt parts follow the same construction as the first tier. A and C are
        // single items, while B is split by damage in Init.
        GameRegistry.registerItem(itemHilt2A, "lshilt2a");
        itemHilt2B = (new LSItems()).func_77655_b("lshilt2b").func_77625_d(1);
        GameRegistry.registerItem(itemHilt2B, "lshilt2b");
        itemHilt2C = (new LSItems()).func_77655_b("lshilt2c").func_77625_d(1);
        GameRegistry.registerItem(itemHilt2C, "lshilt2c");
        // Items: Saber Items
        itemSaberR1 = (new LSSabers(4000)).func_77655_b("lssaberr1");
        // The saber tiers follow the crystal tiers exactly: 4000 for the fields ending in 1, 7000
        // for those ending in 2, and 10000 for the unsuffixed ones.
        GameRegistry.registerItem(itemSaberR1, "lssaberr1");
        itemSaberG1 = (new LSSabers(4000)).func_77655_b("lssaberg1");
        GameRegistry.registerItem(itemSaberG1, "lssaberg1");
        itemSaberB1 = (new LSSabers(4000)).func_77655_b("lssaberb1");
        GameRegistry.registerItem(itemSaberB1, "lssaberb1");
        itemSaberR2 = (new LSSabers(7000)).func_77655_b("lssaberr2");
        GameRegistry.registerItem(itemSaberR2, "lssaberr2");
        itemSaberY2 = (new LSSabers(7000)).func_77655_b("lssabery2");
        GameRegistry.registerItem(itemSaberY2, "lssabery2");
        itemSaberG2 = (new LSSabers(7000)).func_77655_b("lssaberg2");
        GameRegistry.registerItem(itemSaberG2, "lssaberg2");
        itemSaberC2 = (new LSSabers(7000)).func_77655_b("lssaberc2");
        GameRegistry.registerItem(itemSaberC2, "lssaberc2");
        itemSaberB2 = (new LSSabers(7000)).func_77655_b("lssaberb2");
        GameRegistry.registerItem(itemSaberB2, "lssaberb2");
        itemSaberM2 = (new LSSabers(7000)).func_77655_b("lssaberm2");
        GameRegistry.registerItem(itemSaberM2, "lssaberm2");
        // As with the crystals, only the top-tier sabers are placed on lsTab.
        itemSaberR = (new LSSabers(10000)).func_77655_b("lssaberr").func_77637_a(lsTab);
        GameRegistry.registerItem(itemSaberR, "lssaberr");
        itemSaberY = (new LSSabers(10000)).func_77655_b("lssabery").func_77637_a(lsTab);
        GameRegistry.registerItem(itemSaberY, "lssabery");
        itemSaberG = (new LSSabers(10000)).func_77655_b("lssaberg").func_77637_a(lsTab);
        GameRegistry.registerItem(itemSaberG, "lssaberg");
        itemSaberC = (new LSSabers(10000)).func_77655_b("lssaberc").func_77637_a(lsTab);
        GameRegistry.registerItem(itemSaberC, "lssaberc");
        itemSaberB = (new LSSabers(10000)).func_77655_b("lssaberb").func_77637_a(lsTab);
        GameRegistry.registerItem(itemSaberB, "lssaberb");
        itemSaberM = (new LSSabers(10000)).func_77655_b("lssaberm").func_77637_a(lsTab);
        GameRegistry.registerItem(itemSaberM, "lssaberm");
        itemSaberW = (new LSSabers(10000)).func_77655_b("lssaberw").func_77637_a(lsTab);
        GameRegistry.registerItem(itemSaberW, "lssaberw");
        // Items: Fertilizer Items
        itemFertilizerBright = (new LSItems()).func_77655_b("lsfertilizerbright");
        // Fertilizers are plain LSItems with no tab and no chained stack call.
        GameRegistry.registerItem(itemFertilizerBright, "lsfertilizerbright");
        itemFertilizerSharp = (new LSItems()).func_77655_b("lsfertilizersharp");
        GameRegistry.registerItem(itemFertilizerSharp, "lsfertilizersharp");
        itemFertilizerStrong = (new LSItems()).func_77655_b("lsfertilizerstrong");
        GameRegistry.registerItem(itemFertilizerStrong, "lsfertilizerstrong");
        itemFertilizerCold = (new LSItems()).func_77655_b("lsfertilizercold");
        GameRegistry.registerItem(itemFertilizerCold, "lsfertilizercold");
        itemFertilizerHot = (new LSItems()).func_77655_b("lsfertilizerhot");
        GameRegistry.registerItem(itemFertilizerHot, "lsfertilizerhot");
        itemFertilizerAttuned = (new LSItems()).func_77655_b("lsfertilizerattuned");
        GameRegistry.registerItem(itemFertilizerAttuned, "lsfertilizerattuned");
    }

    /**
     * Every recipe below reads the static fields set in PreInit. A new item therefore has to be
     * assigned and registered there before a recipe here can use it.
     */
    @Mod.EventHandler
    public void Init(FMLInitializationEvent event)
    {
        // Two event buses are used. LSEvents goes on both: the FML bus posts its crafting and
        // respawn events and the Forge bus its death event. Leaving either registration out would
        // silently stop those handlers from firing.
        FMLCommonHandler.instance().bus().register(new LSEvents());
        MinecraftForge.EVENT_BUS.register(new LSEvents());
        // The GUI handler is registered against this mod instance, the one FML injected into the
        // instance field.
        NetworkRegistry.INSTANCE.registerGuiHandler(this, new LSIncubatorGuiHandler());
        // The string "LSIncubator" is the key saved with each incubator's tile entity in world
        // data. Renaming it would leave existing saved incubators unmatched to this class.
        GameRegistry.registerTileEntity(LSIncubatorTileEntity.class, "LSIncubator");
        // The pipeline is set up in two steps. initialise runs here and postInitialise runs in
        // PostInit, so this call must stay in Init.
        lsPacketPipeline.initialise();
        // Recipes: Incubator + Crystals:
        GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemSeedR), "AAA", "ABA", "AAA", 'A', Items.field_151128_bU, 'B', Blocks.field_150451_bX);
        // Like the seed recipe above, each seed takes eight of ingredient A ringed around one B in
        // the centre. Only B differs between the three seeds.
        GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemSeedG), "AAA", "ABA", "AAA", 'A', Items.field_151128_bU, 'B', Items.field_151166_bC);
        GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemSeedB), "AAA", "ABA", "AAA", 'A', Items.field_151128_bU, 'B', Items.field_151045_i);
        // Seeds smelt one to one into the small item with the same letter and give 0 experience.
        GameRegistry.addSmelting(LSMain.itemSeedR, new ItemStack(LSMain.itemSmallR), 0.0f);
        GameRegistry.addSmelting(LSMain.itemSeedG, new ItemStack(LSMain.itemSmallG), 0.0f);
        GameRegistry.addSmelting(LSMain.itemSeedB, new ItemStack(LSMain.itemSmallB), 0.0f);
        // Recipe Options: Easy Recipes
        if (LSCommand.easyRecipesEnabled)
        {
            // With LSCommand.easyRecipesEnabled on, a training saber comes straight from a small
            // item in the diagonal " AB"/"ACA"/"AA " layout, skipping the three hilt parts. The
            // hilt-based recipes further down are still added, so both routes work at once.
            GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemTSaberR), " AB", "ACA", "AA ", 'A', Items.field_151042_j, 'B', Blocks.field_150410_aZ, 'C', LSMain.itemSmallR);
            GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemTSaberG), " AB", "ACA", "AA ", 'A', Items.field_151042_j, 'B', Blocks.field_150410_aZ, 'C', LSMain.itemSmallG);
            GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemTSaberB), " AB", "ACA", "AA ", 'A', Items.field_151042_j, 'B', Blocks.field_150410_aZ, 'C', LSMain.itemSmallB);
            // This is one of two incubator recipes. The other one, after the training saber
            // section, is added whatever the flag says, so with the flag on the incubator can be
            // crafted either way.
            GameRegistry.addShapedRecipe(new ItemStack(LSMain.blockIncubator), "ABA", "ACA", "ADA", 'A', Blocks.field_150341_Y, 'B', Blocks.field_150410_aZ, 'C', Items.field_151113_aN, 'D', Blocks.field_150425_aM);
            // An ingredient damage of 32767 matches any damage value in Minecraft's recipe check,
            // so a crystal of this kind fits whatever its damage. The same diagonal layout then
            // yields the saber of the same name directly.
            GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemSaberR1), " AB", "ACA", "AA ", 'A', Items.field_151042_j, 'B', Blocks.field_150410_aZ, 'C', new ItemStack(LSMain.itemCrystalR1, 1, 32767));
            GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemSaberG1), " AB", "ACA", "AA ", 'A', Items.field_151042_j, 'B', Blocks.field_150410_aZ, 'C', new ItemStack(LSMain.itemCrystalG1, 1, 32767));
            GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemSaberB1), " AB", "ACA", "AA ", 'A', Items.field_151042_j, 'B', Blocks.field_150410_aZ, 'C', new ItemStack(LSMain.itemCrystalB1, 1, 32767));
            GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemSaberR2), " AB", "ACA", "AA ", 'A', Items.field_151042_j, 'B', Blocks.field_150410_aZ, 'C', new ItemStack(LSMain.itemCrystalR2, 1, 32767));
            GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemSaberY2), " AB", "ACA", "AA ", 'A', Items.field_151042_j, 'B', Blocks.field_150410_aZ, 'C', new ItemStack(LSMain.itemCrystalY2, 1, 32767));
            GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemSaberG2), " AB", "ACA", "AA ", 'A', Items.field_151042_j, 'B', Blocks.field_150410_aZ, 'C', new ItemStack(LSMain.itemCrystalG2, 1, 32767));
            GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemSaberC2), " AB", "ACA", "AA ", 'A', Items.field_151042_j, 'B', Blocks.field_150410_aZ, 'C', new ItemStack(LSMain.itemCrystalC2, 1, 32767));
            GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemSaberB2), " AB", "ACA", "AA ", 'A', Items.field_151042_j, 'B', Blocks.field_150410_aZ, 'C', new ItemStack(LSMain.itemCrystalB2, 1, 32767));
            GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemSaberM2), " AB", "ACA", "AA ", 'A', Items.field_151042_j, 'B', Blocks.field_150410_aZ, 'C', new ItemStack(LSMain.itemCrystalM2, 1, 32767));
            GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemSaberR), " AB", "ACA", "AA ", 'A', Items.field_151042_j, 'B', Blocks.field_150410_aZ, 'C', new ItemStack(LSMain.itemCrystalR, 1, 32767));
            GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemSaberY), " AB", "ACA", "AA ", 'A', Items.field_151042_j, 'B', Blocks.field_150410_aZ, 'C', new ItemStack(LSMain.itemCrystalY, 1, 32767));
            GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemSaberG), " AB", "ACA", "AA ", 'A', Items.field_151042_j, 'B', Blocks.field_150410_aZ, 'C', new ItemStack(LSMain.itemCrystalG, 1, 32767));
            GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemSaberC), " AB", "ACA", "AA ", 'A', Items.field_151042_j, 'B', Blocks.field_150410_aZ, 'C', new ItemStack(LSMain.itemCrystalC, 1, 32767));
            GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemSaberB), " AB", "ACA", "AA ", 'A', Items.field_151042_j, 'B', Blocks.field_150410_aZ, 'C', new ItemStack(LSMain.itemCrystalB, 1, 32767));
            GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemSaberM), " AB", "ACA", "AA ", 'A', Items.field_151042_j, 'B', Blocks.field_150410_aZ, 'C', new ItemStack(LSMain.itemCrystalM, 1, 32767));
            GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemSaberW), " AB", "ACA", "AA ", 'A', Items.field_151042_j, 'B', Blocks.field_150410_aZ, 'C', new ItemStack(LSMain.itemCrystalW, 1, 32767));
        }
        // Recipes: Material Items:
        GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemPowerCell), " A ", "BCB", "BDB", 'A', Items.field_151074_bl, 'B', Items.field_151042_j, 'C', Blocks.field_150451_bX, 'D', Items.field_151043_k);
        // Recipes: Training Hilt Items:
        GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemHilt1A), "A A", "ABA", "ACA", 'A', Items.field_151042_j, 'B', Blocks.field_150410_aZ, 'C', Items.field_151137_ax);
        // The three itemHilt1B recipes share one layout and differ only in the small item at D and
        // the output damage: itemSmallR gives 0, itemSmallG gives 1 and itemSmallB gives 2.
        GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemHilt1B, 1, 0), "ABC", "CDC", "CBC", 'A', Blocks.field_150430_aB, 'B', Items.field_151137_ax, 'C', Items.field_151042_j, 'D', LSMain.itemSmallR);
        GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemHilt1B, 1, 1), "ABC", "CDC", "CBC", 'A', Blocks.field_150430_aB, 'B', Items.field_151137_ax, 'C', Items.field_151042_j, 'D', LSMain.itemSmallG);
        GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemHilt1B, 1, 2), "ABC", "CDC", "CBC", 'A', Blocks.field_150430_aB, 'B', Items.field_151137_ax, 'C', Items.field_151042_j, 'D', LSMain.itemSmallB);
        // The first-tier C part needs the power cell at its centre, so the power cell recipe must
        // be available before a training saber can be made the normal way.
        GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemHilt1C), "ABA", "ACA", " A ", 'A', Items.field_151042_j, 'B', Items.field_151137_ax, 'C', LSMain.itemPowerCell);
        // Recipes: Training Saber Items:
        GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemTSaberR), "A", "B", "C", 'A', LSMain.itemHilt1A, 'B', new ItemStack(LSMain.itemHilt1B, 1, 0), 'C', LSMain.itemHilt1C);
        // Each training saber is a three-high column of parts A, B and C. The middle part must
        // carry the exact damage, so itemHilt1B with damage 1, made from itemSmallG, gives
        // itemTSaberG and nothing else.
        GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemTSaberG), "A", "B", "C", 'A', LSMain.itemHilt1A, 'B', new ItemStack(LSMain.itemHilt1B, 1, 1), 'C', LSMain.itemHilt1C);
        GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemTSaberB), "A", "B", "C", 'A', LSMain.itemHilt1A, 'B', new ItemStack(LSMain.itemHilt1B, 1, 2), 'C', LSMain.itemHilt1C);
        // Recipes: Incubator + Crystals:
        GameRegistry.addShapedRecipe(new ItemStack(LSMain.blockIncubator), "ABA", "CDC", "EFE", 'A', new ItemStack(Blocks.field_150463_bK, 1, 1), 'B', Blocks.field_150410_aZ, 'C', Items.field_151079_bi, 'D', Items.field_151113_aN, 'E', Blocks.field_150341_Y, 'F', Blocks.field_150425_aM);
        // Recipes: Fertilizer Items:
        GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemFertilizerBright), "ABA", "BCB", "ABA", 'A', new ItemStack(Items.field_151100_aR, 1, 15), 'B', Items.field_151074_bl, 'C', Items.field_151114_aO);
        // Each fertilizer has a pair of recipes with A and B swapped, so the checkerboard works
        // with the damage-15 stack of field_151100_aR on either the corners or the edges. The
        // centre ingredient C alone decides which fertilizer comes out.
        GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemFertilizerBright), "ABA", "BCB", "ABA", 'A', Items.field_151074_bl, 'B', new ItemStack(Items.field_151100_aR, 1, 15), 'C', Items.field_151114_aO);
        GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemFertilizerSharp), "ABA", "BCB", "ABA", 'A', new ItemStack(Items.field_151100_aR, 1, 15), 'B', Items.field_151074_bl, 'C', Items.field_151102_aT);
        GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemFertilizerSharp), "ABA", "BCB", "ABA", 'A', Items.field_151074_bl, 'B', new ItemStack(Items.field_151100_aR, 1, 15), 'C', Items.field_151102_aT);
        GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemFertilizerStrong), "ABA", "BCB", "ABA", 'A', new ItemStack(Items.field_151100_aR, 1, 15), 'B', Items.field_151074_bl, 'C', Items.field_151016_H);
        GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemFertilizerStrong), "ABA", "BCB", "ABA", 'A', Items.field_151074_bl, 'B', new ItemStack(Items.field_151100_aR, 1, 15), 'C', Items.field_151016_H);
        GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemFertilizerCold), "ABA", "BCB", "ABA", 'A', new ItemStack(Items.field_151100_aR, 1, 15), 'B', Items.field_151074_bl, 'C', Items.field_151126_ay);
        GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemFertilizerCold), "ABA", "BCB", "ABA", 'A', Items.field_151074_bl, 'B', new ItemStack(Items.field_151100_aR, 1, 15), 'C', Items.field_151126_ay);
        GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemFertilizerHot), "ABA", "BCB", "ABA", 'A', new ItemStack(Items.field_151100_aR, 1, 15), 'B', Items.field_151074_bl, 'C', Items.field_151065_br);
        GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemFertilizerHot), "ABA", "BCB", "ABA", 'A', Items.field_151074_bl, 'B', new ItemStack(Items.field_151100_aR, 1, 15), 'C', Items.field_151065_br);
        GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemFertilizerAttuned), "ABA", "BCB", "ABA", 'A', new ItemStack(Items.field_151100_aR, 1, 15), 'B', Items.field_151074_bl, 'C', Items.field_151156_bN);
        GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemFertilizerAttuned), "ABA", "BCB", "ABA", 'A', Items.field_151074_bl, 'B', new ItemStack(Items.field_151100_aR, 1, 15), 'C', Items.field_151156_bN);
        // Recipes: Hilt Items:
        GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemHilt2A), "ABA", "ACA", "ADA", 'A', Items.field_151042_j, 'B', Blocks.field_150410_aZ, 'C', Items.field_151128_bU, 'D', Items.field_151137_ax);
        // The crystal at D sets the output damage, counted 0 to 15 in field order. For example,
        // itemCrystalY2 at D gives itemHilt2B with damage 4. Any damage of the crystal is
        // accepted, but the output's damage comes only from this table, not from the crystal.
        GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemHilt2B, 1, 0), "ABC", "CDC", "CBC", 'A', Blocks.field_150430_aB, 'B', Items.field_151137_ax, 'C', Items.field_151042_j, 'D', new ItemStack(LSMain.itemCrystalR1, 1, 32767));
        GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemHilt2B, 1, 1), "ABC", "CDC", "CBC", 'A', Blocks.field_150430_aB, 'B', Items.field_151137_ax, 'C', Items.field_151042_j, 'D', new ItemStack(LSMain.itemCrystalG1, 1, 32767));
        GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemHilt2B, 1, 2), "ABC", "CDC", "CBC", 'A', Blocks.field_150430_aB, 'B', Items.field_151137_ax, 'C', Items.field_151042_j, 'D', new ItemStack(LSMain.itemCrystalB1, 1, 32767));
        GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemHilt2B, 1, 3), "ABC", "CDC", "CBC", 'A', Blocks.field_150430_aB, 'B', Items.field_151137_ax, 'C', Items.field_151042_j, 'D', new ItemStack(LSMain.itemCrystalR2, 1, 32767));
        GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemHilt2B, 1, 4), "ABC", "CDC", "CBC", 'A', Blocks.field_150430_aB, 'B', Items.field_151137_ax, 'C', Items.field_151042_j, 'D', new ItemStack(LSMain.itemCrystalY2, 1, 32767));
        GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemHilt2B, 1, 5), "ABC", "CDC", "CBC", 'A', Blocks.field_150430_aB, 'B', Items.field_151137_ax, 'C', Items.field_151042_j, 'D', new ItemStack(LSMain.itemCrystalG2, 1, 32767));
        GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemHilt2B, 1, 6), "ABC", "CDC", "CBC", 'A', Blocks.field_150430_aB, 'B', Items.field_151137_ax, 'C', Items.field_151042_j, 'D', new ItemStack(LSMain.itemCrystalC2, 1, 32767));
        GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemHilt2B, 1, 7), "ABC", "CDC", "CBC", 'A', Blocks.field_150430_aB, 'B', Items.field_151137_ax, 'C', Items.field_151042_j, 'D', new ItemStack(LSMain.itemCrystalB2, 1, 32767));
        GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemHilt2B, 1, 8), "ABC", "CDC", "CBC", 'A', Blocks.field_150430_aB, 'B', Items.field_151137_ax, 'C', Items.field_151042_j, 'D', new ItemStack(LSMain.itemCrystalM2, 1, 32767));
        GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemHilt2B, 1, 9), "ABC", "CDC", "CBC", 'A', Blocks.field_150430_aB, 'B', Items.field_151137_ax, 'C', Items.field_151042_j, 'D', new ItemStack(LSMain.itemCrystalR, 1, 32767));
        GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemHilt2B, 1, 10), "ABC", "CDC", "CBC", 'A', Blocks.field_150430_aB, 'B', Items.field_151137_ax, 'C', Items.field_151042_j, 'D', new ItemStack(LSMain.itemCrystalY, 1, 32767));
        GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemHilt2B, 1, 11), "ABC", "CDC", "CBC", 'A', Blocks.field_150430_aB, 'B', Items.field_151137_ax, 'C', Items.field_151042_j, 'D', new ItemStack(LSMain.itemCrystalG, 1, 32767));
        GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemHilt2B, 1, 12), "ABC", "CDC", "CBC", 'A', Blocks.field_150430_aB, 'B', Items.field_151137_ax, 'C', Items.field_151042_j, 'D', new ItemStack(LSMain.itemCrystalC, 1, 32767));
        GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemHilt2B, 1, 13), "ABC", "CDC", "CBC", 'A', Blocks.field_150430_aB, 'B', Items.field_151137_ax, 'C', Items.field_151042_j, 'D', new ItemStack(LSMain.itemCrystalB, 1, 32767));
        GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemHilt2B, 1, 14), "ABC", "CDC", "CBC", 'A', Blocks.field_150430_aB, 'B', Items.field_151137_ax, 'C', Items.field_151042_j, 'D', new ItemStack(LSMain.itemCrystalM, 1, 32767));
        GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemHilt2B, 1, 15), "ABC", "CDC", "CBC", 'A', Blocks.field_150430_aB, 'B', Items.field_151137_ax, 'C', Items.field_151042_j, 'D', new ItemStack(LSMain.itemCrystalW, 1, 32767));
        // Shaped like itemHilt1C but with the bottom row filled with A, so the two C parts need
        // different grids.
        GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemHilt2C), "ABA", "ACA", "AAA", 'A', Items.field_151042_j, 'B', Items.field_151137_ax, 'C', LSMain.itemPowerCell);
        // Recipes: Saber Items:
        GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemSaberR1), "A", "B", "C", 'A', LSMain.itemHilt2A, 'B', new ItemStack(LSMain.itemHilt2B, 1, 0), 'C', LSMain.itemHilt2C);
        // This is the same column layout as the training sabers, using second-tier parts.
        // Continuing the example, itemHilt2B with damage 4 in the middle yields itemSaberY2.
        GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemSaberG1), "A", "B", "C", 'A', LSMain.itemHilt2A, 'B', new ItemStack(LSMain.itemHilt2B, 1, 1), 'C', LSMain.itemHilt2C);
        GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemSaberB1), "A", "B", "C", 'A', LSMain.itemHilt2A, 'B', new ItemStack(LSMain.itemHilt2B, 1, 2), 'C', LSMain.itemHilt2C);
        GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemSaberR2), "A", "B", "C", 'A', LSMain.itemHilt2A, 'B', new ItemStack(LSMain.itemHilt2B, 1, 3), 'C', LSMain.itemHilt2C);
        GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemSaberY2), "A", "B", "C", 'A', LSMain.itemHilt2A, 'B', new ItemStack(LSMain.itemHilt2B, 1, 4), 'C', LSMain.itemHilt2C);
        GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemSaberG2), "A", "B", "C", 'A', LSMain.itemHilt2A, 'B', new ItemStack(LSMain.itemHilt2B, 1, 5), 'C', LSMain.itemHilt2C);
        GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemSaberC2), "A", "B", "C", 'A', LSMain.itemHilt2A, 'B', new ItemStack(LSMain.itemHilt2B, 1, 6), 'C', LSMain.itemHilt2C);
        GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemSaberB2), "A", "B", "C", 'A', LSMain.itemHilt2A, 'B', new ItemStack(LSMain.itemHilt2B, 1, 7), 'C', LSMain.itemHilt2C);
        GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemSaberM2), "A", "B", "C", 'A', LSMain.itemHilt2A, 'B', new ItemStack(LSMain.itemHilt2B, 1, 8), 'C', LSMain.itemHilt2C);
        GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemSaberR), "A", "B", "C", 'A', LSMain.itemHilt2A, 'B', new ItemStack(LSMain.itemHilt2B, 1, 9), 'C', LSMain.itemHilt2C);
        GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemSaberY), "A", "B", "C", 'A', LSMain.itemHilt2A, 'B', new ItemStack(LSMain.itemHilt2B, 1, 10), 'C', LSMain.itemHilt2C);
        GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemSaberG), "A", "B", "C", 'A', LSMain.itemHilt2A, 'B', new ItemStack(LSMain.itemHilt2B, 1, 11), 'C', LSMain.itemHilt2C);
        GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemSaberC), "A", "B", "C", 'A', LSMain.itemHilt2A, 'B', new ItemStack(LSMain.itemHilt2B, 1, 12), 'C', LSMain.itemHilt2C);
        GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemSaberB), "A", "B", "C", 'A', LSMain.itemHilt2A, 'B', new ItemStack(LSMain.itemHilt2B, 1, 13), 'C', LSMain.itemHilt2C);
        GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemSaberM), "A", "B", "C", 'A', LSMain.itemHilt2A, 'B', new ItemStack(LSMain.itemHilt2B, 1, 14), 'C', LSMain.itemHilt2C);
        // Damage 15, the last value, pairs with the last crystal, W, matching the itemHilt2B
        // recipe that made it.
        GameRegistry.addShapedRecipe(new ItemStack(LSMain.itemSaberW), "A", "B", "C", 'A', LSMain.itemHilt2A, 'B', new ItemStack(LSMain.itemHilt2B, 1, 15), 'C', LSMain.itemHilt2C);
        // Recipes: Crystal Salvaging
        GameRegistry.addShapelessRecipe(new ItemStack(LSMain.itemCrystalR1), new ItemStack(LSMain.itemSaberR1, 1, 32767), Blocks.field_150335_W);
        // A saber of any damage plus one field_150335_W block, in any arrangement, returns the
        // crystal of the same name. The crystal comes back as a new stack with damage 0.
        GameRegistry.addShapelessRecipe(new ItemStack(LSMain.itemCrystalG1), new ItemStack(LSMain.itemSaberG1, 1, 32767), Blocks.field_150335_W);
        GameRegistry.addShapelessRecipe(new ItemStack(LSMain.itemCrystalB1), new ItemStack(LSMain.itemSaberB1, 1, 32767), Blocks.field_150335_W);
        GameRegistry.addShapelessRecipe(new ItemStack(LSMain.itemCrystalR2), new ItemStack(LSMain.itemSaberR2, 1, 32767), Blocks.field_150335_W);
        GameRegistry.addShapelessRecipe(new ItemStack(LSMain.itemCrystalY2), new ItemStack(LSMain.itemSaberY2, 1, 32767), Blocks.field_150335_W);
        GameRegistry.addShapelessRecipe(new ItemStack(LSMain.itemCrystalG2), new ItemStack(LSMain.itemSaberG2, 1, 32767), Blocks.field_150335_W);
        GameRegistry.addShapelessRecipe(new ItemStack(LSMain.itemCrystalC2), new ItemStack(LSMain.itemSaberC2, 1, 32767), Blocks.field_150335_W);
        GameRegistry.addShapelessRecipe(new ItemStack(LSMain.itemCrystalB2), new ItemStack(LSMain.itemSaberB2, 1, 32767), Blocks.field_150335_W);
        GameRegistry.addShapelessRecipe(new ItemStack(LSMain.itemCrystalM2), new ItemStack(LSMain.itemSaberM2, 1, 32767), Blocks.field_150335_W);
        GameRegistry.addShapelessRecipe(new ItemStack(LSMain.itemCrystalR), new ItemStack(LSMain.itemSaberR, 1, 32767), Blocks.field_150335_W);
        GameRegistry.addShapelessRecipe(new ItemStack(LSMain.itemCrystalY), new ItemStack(LSMain.itemSaberY, 1, 32767), Blocks.field_150335_W);
        GameRegistry.addShapelessRecipe(new ItemStack(LSMain.itemCrystalG), new ItemStack(LSMain.itemSaberG, 1, 32767), Blocks.field_150335_W);
        GameRegistry.addShapelessRecipe(new ItemStack(LSMain.itemCrystalC), new ItemStack(LSMain.itemSaberC, 1, 32767), Blocks.field_150335_W);
        GameRegistry.addShapelessRecipe(new ItemStack(LSMain.itemCrystalB), new ItemStack(LSMain.itemSaberB, 1, 32767), Blocks.field_150335_W);
        GameRegistry.addShapelessRecipe(new ItemStack(LSMain.itemCrystalM), new ItemStack(LSMain.itemSaberM, 1, 32767), Blocks.field_150335_W);
        GameRegistry.addShapelessRecipe(new ItemStack(LSMain.itemCrystalW), new ItemStack(LSMain.itemSaberW, 1, 32767), Blocks.field_150335_W);
        // Tagged hilt parts can be salvaged as well. Here the damage is matched exactly, because
        // it alone tells which crystal to return: damage 4 gives back itemCrystalY2. itemHilt1B
        // has no salvage recipe.
        GameRegistry.addShapelessRecipe(new ItemStack(LSMain.itemCrystalR1), new ItemStack(LSMain.itemHilt2B, 1, 0), Blocks.field_150335_W);
        GameRegistry.addShapelessRecipe(new ItemStack(LSMain.itemCrystalG1), new ItemStack(LSMain.itemHilt2B, 1, 1), Blocks.field_150335_W);
        GameRegistry.addShapelessRecipe(new ItemStack(LSMain.itemCrystalB1), new ItemStack(LSMain.itemHilt2B, 1, 2), Blocks.field_150335_W);
        GameRegistry.addShapelessRecipe(new ItemStack(LSMain.itemCrystalR2), new ItemStack(LSMain.itemHilt2B, 1, 3), Blocks.field_150335_W);
        GameRegistry.addShapelessRecipe(new ItemStack(LSMain.itemCrystalY2), new ItemStack(LSMain.itemHilt2B, 1, 4), Blocks.field_150335_W);
        GameRegistry.addShapelessRecipe(new ItemStack(LSMain.itemCrystalG2), new ItemStack(LSMain.itemHilt2B, 1, 5), Blocks.field_150335_W);
        GameRegistry.addShapelessRecipe(new ItemStack(LSMain.itemCrystalC2), new ItemStack(LSMain.itemHilt2B, 1, 6), Blocks.field_150335_W);
        GameRegistry.addShapelessRecipe(new ItemStack(LSMain.itemCrystalB2), new ItemStack(LSMain.itemHilt2B, 1, 7), Blocks.field_150335_W);
        GameRegistry.addShapelessRecipe(new ItemStack(LSMain.itemCrystalM2), new ItemStack(LSMain.itemHilt2B, 1, 8), Blocks.field_150335_W);
        GameRegistry.addShapelessRecipe(new ItemStack(LSMain.itemCrystalR), new ItemStack(LSMain.itemHilt2B, 1, 9), Blocks.field_150335_W);
        GameRegistry.addShapelessRecipe(new ItemStack(LSMain.itemCrystalY), new ItemStack(LSMain.itemHilt2B, 1, 10), Blocks.field_150335_W);
        GameRegistry.addShapelessRecipe(new ItemStack(LSMain.itemCrystalG), new ItemStack(LSMain.itemHilt2B, 1, 11), Blocks.field_150335_W);
        GameRegistry.addShapelessRecipe(new ItemStack(LSMain.itemCrystalC), new ItemStack(LSMain.itemHilt2B, 1, 12), Blocks.field_150335_W);
        GameRegistry.addShapelessRecipe(new ItemStack(LSMain.itemCrystalB), new ItemStack(LSMain.itemHilt2B, 1, 13), Blocks.field_150335_W);
        GameRegistry.addShapelessRecipe(new ItemStack(LSMain.itemCrystalM), new ItemStack(LSMain.itemHilt2B, 1, 14), Blocks.field_150335_W);
        GameRegistry.addShapelessRecipe(new ItemStack(LSMain.itemCrystalW), new ItemStack(LSMain.itemHilt2B, 1, 15), Blocks.field_150335_W);
    }

    @Mod.EventHandler
    public void PostInit(FMLPostInitializationEvent postEvent)
    {
        // Completes the pipeline setup begun in Init. FML runs this only after the Init phase has
        // finished for all mods.
        lsPacketPipeline.postInitialise();
    }
}
