// Stand-in for Forge's GameRegistry: not Forge. Names are registered as "modid:name" under the
// mod being loaded; registering a block also makes its item.
package net.minecraftforge.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;

public class GameRegistry {
	/** The id of the mod being loaded, set by the loader. */
	public static String modId = "minecraft";

	public static Block registerBlock(Block block, String name) {
		return register(modId, block, name);
	}

	public static Item registerItem(Item item, String name) {
		return register(modId, item, name);
	}

	public static void addRecipe(ItemStack output, Object... params) {
		CraftingManager.addRecipe(output, params);
	}

	public static Block register(String domain, Block block, String name) {
		Block.REGISTRY.put(domain + ":" + name, block);
		if (!(block instanceof BlockAir)) {
			Item.BLOCK_ITEMS.put(block, register(domain, new ItemBlock(block), name));
		}
		return block;
	}

	public static Item register(String domain, Item item, String name) {
		Item.REGISTRY.put(domain + ":" + name, item);
		return item;
	}
}
