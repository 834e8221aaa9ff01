// Stand-in for Minecraft 1.8's crafting: not the game. It keeps the shaped recipes and finds the
// one that a 3x3 grid matches.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class CraftingManager {
	private static final List<Item[]> grids = new ArrayList<Item[]>();
	private static final List<ItemStack> results = new ArrayList<ItemStack>();

	/** Three pattern rows, then character and ingredient pairs; a space is an empty slot. */
	public static void addRecipe(ItemStack result, Object... params) {
		Map<Character, Item> keys = new HashMap<Character, Item>();
		for (int i = 3; i < params.length; i += 2) {
			Object ingredient = params[i + 1];
			keys.put((Character) params[i], ingredient instanceof Block ? Item.func_150898_a((Block) ingredient) : (Item) ingredient);
		}
		Item[] grid = new Item[9];
		for (int i = 0; i < 9; i++) {
			grid[i] = keys.get(((String) params[i / 3]).charAt(i % 3));
		}
		grids.add(grid);
		results.add(result);
	}

	/** The result for a grid row by row, null for an empty slot; null when nothing matches. */
	public static ItemStack craft(Item[] grid) {
		for (int i = 0; i < grids.size(); i++) {
			if (Arrays.equals(grids.get(i), grid)) {
				return new ItemStack(results.get(i).func_77973_b(), 1);
			}
		}
		return null;
	}
}
