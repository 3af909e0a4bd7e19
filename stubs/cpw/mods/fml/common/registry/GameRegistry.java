// Stand-in for FML's GameRegistry: the registered blocks, items, tile entities and recipes, and the crafting grid's match.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.tileentity.TileEntity;

public class GameRegistry {
    public static final Map<String, Block> blocks = new LinkedHashMap<String, Block>();
    public static final Map<String, Item> items = new LinkedHashMap<String, Item>();
    public static final List<Recipe> recipes = new ArrayList<Recipe>();

    /**
     * No ItemBlock is made or registered here, where FML's registerBlock does both; Block.item()
     * makes one when first asked.
     */
    public static Block registerBlock(Block block, String name) {
        blocks.put(name, block);
        return block;
    }

    public static void registerItem(Item item, String name) { items.put(name, item); }

    public static void registerTileEntity(Class<? extends TileEntity> type, String id) { TileEntity.func_145826_a(type, id); }

    /** Rows of the pattern first, then each character with its Item, Block or ItemStack. */
    public static void addShapedRecipe(ItemStack output, Object... params) {
        // Only leading separate strings are read as rows, where Minecraft also takes the rows as
        // one String[].
        int rows = 0;
        while (params[rows] instanceof String) rows++;
        int width = ((String) params[0]).length();
        ItemStack[] pattern = new ItemStack[width * rows];
        for (int row = 0; row < rows; row++)
            for (int column = 0; column < width; column++) {
                char key = ((String) params[row]).charAt(column);
                for (int i = rows; i < params.length; i += 2)
                    if (params[i].equals(key)) pattern[row * width + column] = stack(params[i + 1]);
            }
        recipes.add(new Recipe(output, width, rows, pattern, null));
    }

    public static void addShapelessRecipe(ItemStack output, Object... params) {
        List<ItemStack> ingredients = new ArrayList<ItemStack>();
        for (Object param : params) ingredients.add(stack(param));
        recipes.add(new Recipe(output, 0, 0, null, ingredients));
    }

    public static void addSmelting(Item input, ItemStack output, float experience) {
        FurnaceRecipes.func_77602_a().func_151394_a(new ItemStack(input, 1, 32767), output, experience);
    }

    private static ItemStack stack(Object ingredient) {
        if (ingredient instanceof Item) return new ItemStack((Item) ingredient);
        if (ingredient instanceof Block) return new ItemStack((Block) ingredient);
        return (ItemStack) ingredient;
    }

    /** Host: takes the grid's recipe result, fires the crafting event, calls onCreated, and uses one of each ingredient. */
    public static ItemStack craft(EntityPlayer player, InventoryCrafting grid) {
        // Only registered recipes are tried, the first match winning, with none of Minecraft's
        // repair of two worn items of one kind.
        for (Recipe recipe : recipes)
            if (recipe.matches(grid)) {
                ItemStack result = recipe.output.func_77946_l();
                FMLCommonHandler.instance().bus().post(new PlayerEvent.ItemCraftedEvent(player, result, grid));
                result.func_77973_b().func_77622_d(result, player.field_70170_p, player);
                // One is taken from each slot, leaving no container item behind as Minecraft's
                // crafting slot does.
                for (int i = 0; i < 9; i++) grid.func_70298_a(i, 1);
                return result;
            }
        return null;
    }

    static boolean fits(ItemStack wanted, ItemStack found) {
        if (wanted == null || found == null) return wanted == found;
        return wanted.func_77973_b() == found.func_77973_b() && (wanted.func_77960_j() == 32767 || wanted.func_77960_j() == found.func_77960_j());
    }

    public static class Recipe {
        public final ItemStack output;
        private final int width, height;
        private final ItemStack[] pattern;
        private final List<ItemStack> ingredients;

        Recipe(ItemStack output, int width, int height, ItemStack[] pattern, List<ItemStack> ingredients) {
            this.output = output;
            this.width = width;
            this.height = height;
            this.pattern = pattern;
            this.ingredients = ingredients;
        }

        /** A shaped pattern anywhere in the grid, as it is or mirrored; a shapeless list in any order. */
        public boolean matches(InventoryCrafting grid) {
            if (pattern == null) {
                List<ItemStack> left = new ArrayList<ItemStack>(ingredients);
                for (int i = 0; i < 9; i++) {
                    ItemStack found = grid.func_70301_a(i);
                    if (found == null) continue;
                    int match = -1;
                    for (int j = 0; j < left.size() && match < 0; j++) if (fits(left.get(j), found)) match = j;
                    if (match < 0) return false;
                    left.remove(match);
                }
                return left.isEmpty();
            }
            for (int dx = 0; dx <= 3 - width; dx++)
                for (int dy = 0; dy <= 3 - height; dy++)
                    for (int mirror = 0; mirror < 2; mirror++)
                        if (matchesAt(grid, dx, dy, mirror == 1)) return true;
            return false;
        }

        private boolean matchesAt(InventoryCrafting grid, int dx, int dy, boolean mirror) {
            for (int x = 0; x < 3; x++)
                for (int y = 0; y < 3; y++) {
                    int px = x - dx, py = y - dy;
                    ItemStack wanted = null;
                    if (px >= 0 && py >= 0 && px < width && py < height) wanted = pattern[py * width + (mirror ? width - 1 - px : px)];
                    if (!fits(wanted, grid.func_70301_a(y * 3 + x))) return false;
                }
            return true;
        }
    }
}
