/*
 * Provides a server command that reports or toggles whether lightsabers deal PvP damage. It also
 * loads and saves the mod's two boolean settings in a Forge configuration file. lsConfigLoad must
 * run first, during pre-initialization, because it creates the shared static Configuration that
 * lsConfigSave and the command's toggles reuse. The two public static flags hold the values that
 * other code, such as LSEvents, reads.
 */
package net.zalverel.mod;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatStyle;
import net.minecraft.util.EnumChatFormatting;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.config.Property;

public class LSCommand implements ICommand{
	/**
	 * Holds a single entry, the same word the name method returns.
	 */
	private List aliases;
	private static Configuration lsConfig;
	private static Property pvpProperty;
	private static Property easyRecipesProperty;
	/**
	 * Set by lsConfigLoad and by the command's on/off branches, which also write it back to the
	 * file.
	 */
	public static boolean lsPvP;
	/**
	 * LSEvents reads this to decide whether a crafted saber copies a crystal's tag. The command
	 * never changes it, and lsConfigSave does not write it.
	 */
	public static boolean easyRecipesEnabled;

	public LSCommand(){
		this.aliases = new ArrayList();
		this.aliases.add("lspvp");
	}

	@Override
	public int compareTo(Object o){
		return 0;
	}

	@Override
	public String func_71517_b(){
		return "lspvp";
	}

	@Override
	public String func_71518_a(ICommandSender sender){
		return "lspvp <check/on/off>";
	}

	@Override
	public List func_71514_a(){
		return this.aliases;
	}

	public int getRequiredPermissionLevel(){
		return 3;
	}

	@Override
	public void func_71515_b(ICommandSender sender, String[] args){
		// The no-argument case is tested first, so args[0] is only read further down when at least
		// one argument exists.
		if(args.length == 0 || args[0].toLowerCase().equals("check")){
			if(lsPvP)
				sender.func_145747_a(new ChatComponentText("Lightsaber PvP is ON"));
			else
				sender.func_145747_a(new ChatComponentText("Lightsaber PvP is OFF"));
		}else if(sender instanceof EntityPlayer){
			// A player sender must pass this server check on their display name. Other senders
			// skip it and reach the last branch, which changes the setting with no check.
			if(MinecraftServer.func_71276_C().func_71203_ab().func_72353_e(((EntityPlayer)sender).getDisplayName())){
				// Matching is case-insensitive, and "true" and "false" work as synonyms, so
				// "/lspvp ON" and "/lspvp true" both turn PvP on.
				if(args[0].toLowerCase().equals("on") || args[0].toLowerCase().equals("true")){
					lsPvP = true;
					// Saves at once, so the new value survives a restart.
					lsConfigSave();
					sender.func_145747_a(new ChatComponentText("Lightsaber PvP is now ON"));
				}else if(args[0].toLowerCase().equals("off") || args[0].toLowerCase().equals("false")){
					lsPvP = false;
					lsConfigSave();
					sender.func_145747_a(new ChatComponentText("Lightsaber PvP is now OFF"));
				}else
					sender.func_145747_a(new ChatComponentText("Usage: /lspvp <check|on|off>").func_150255_a(new ChatStyle().func_150238_a(EnumChatFormatting.RED)));
			}else
				sender.func_145747_a(new ChatComponentText("You do not have permission to change this.").func_150255_a(new ChatStyle().func_150238_a(EnumChatFormatting.RED)));
		}else{
			if(args[0].toLowerCase().equals("on") || args[0].toLowerCase().equals("true")){
				lsPvP = true;
				lsConfigSave();
				sender.func_145747_a(new ChatComponentText("Lightsaber PvP is now ON"));
			}else if(args[0].toLowerCase().equals("off") || args[0].toLowerCase().equals("false")){
				lsPvP = false;
				lsConfigSave();
				sender.func_145747_a(new ChatComponentText("Lightsaber PvP is now OFF"));
			}else
				sender.func_145747_a(new ChatComponentText("Usage: /lspvp <check|on|off>").func_150255_a(new ChatStyle().func_150238_a(EnumChatFormatting.RED)));
		}
	}

	/**
	 * Missing keys are created with their defaults, true for PvP and false for easy recipes. The
	 * final save writes those defaults and the comments back to the file.
	 */
	public static void lsConfigLoad(FMLPreInitializationEvent event){
		lsConfig = new Configuration(event.getSuggestedConfigurationFile());
		lsConfig.load();
		pvpProperty = lsConfig.get("general", "lsPvP", true);
		pvpProperty.comment = "Lightsabers deal PvP damage?";
		lsPvP = pvpProperty.getBoolean(true);
		easyRecipesProperty = lsConfig.get("general", "easyRecipes", false);
		easyRecipesProperty.comment = "Enable Easy Recipes?";
		easyRecipesEnabled = easyRecipesProperty.getBoolean(false);
		lsConfig.save();
	}

	public static void lsConfigSave(){
		// Reloads the file first, then overwrites only the lsPvP key with the value in memory.
		// Calling this before lsConfigLoad fails, because lsConfig is still null.
		lsConfig.load();
		pvpProperty = lsConfig.get("general", "lsPvP", true);
		pvpProperty.set(lsPvP);
		lsConfig.save();
	}

	@Override
	public boolean func_71519_b(ICommandSender sender){
		return true;
	}

	@Override
	public List func_71516_a(ICommandSender sender, String[] args){
		// Offers the same three words whatever has been typed so far.
		List values = new ArrayList();
		values.add("check");
		values.add("on");
		values.add("off");
		return values;
	}

	@Override
	public boolean func_82358_a(String[] args, int index){
		return false;
	}
}
