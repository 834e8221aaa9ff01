// Stand-in for Minecraft 1.8's ItemSword: not the game. A sword stacks to one.
package net.minecraft.item;

public class ItemSword extends Item {
	private final Item.ToolMaterial material;

	public ItemSword(Item.ToolMaterial material) {
		this.material = material;
		this.func_77625_d(1);
	}
}
