// Stand-in for Minecraft 1.8's vanilla items: not the game. Registered under "minecraft:".
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class Items {
	/**
	 * A plain Item stacking to 64 here, unlike the game's ItemSword, which stacks to one.
	 */
	public static final Item field_151048_u = GameRegistry.register("minecraft", new Item().func_77655_b("diamond_sword"), "diamond_sword");
	public static final Item field_151129_at = GameRegistry.register("minecraft", new Item().func_77655_b("lava_bucket"), "lava_bucket");
	public static final Item field_151044_h = GameRegistry.register("minecraft", new Item().func_77655_b("coal"), "coal");
	public static final Item field_151103_aS = GameRegistry.register("minecraft", new Item().func_77655_b("bone"), "bone");
	public static final Item field_151137_ax = GameRegistry.register("minecraft", new Item().func_77655_b("redstone"), "redstone");
}
