// Stand-in for Minecraft 1.7.10's FurnaceRecipes: the smelting results that were registered, handed out as the game does (the registered stack itself).
package net.minecraft.item.crafting;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;

public class FurnaceRecipes {
    private static final FurnaceRecipes INSTANCE = new FurnaceRecipes();
    private final Map<ItemStack, ItemStack> results = new LinkedHashMap<ItemStack, ItemStack>();

    public static FurnaceRecipes func_77602_a() { return INSTANCE; }

    /**
     * The experience is dropped here; the game records it for each result.
     */
    public void func_151394_a(ItemStack input, ItemStack result, float experience) { results.put(input, result); }

    public ItemStack func_151395_a(ItemStack input) {
        for (Map.Entry<ItemStack, ItemStack> entry : results.entrySet())
            if (entry.getKey().func_77973_b() == input.func_77973_b() && (entry.getKey().func_77960_j() == 32767 || entry.getKey().func_77960_j() == input.func_77960_j()))
                return entry.getValue();
        return null;
    }

    public int size() { return results.size(); }
}
