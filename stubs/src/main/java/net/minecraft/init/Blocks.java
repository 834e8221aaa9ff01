// Stand-in for Minecraft 1.8's vanilla blocks: not the game. Registered under "minecraft:".
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.block.BlockSnow;
import net.minecraft.block.material.Material;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class Blocks {
	public static final Block field_150350_a = GameRegistry.register("minecraft", new BlockAir().func_149663_c("air"), "air");
	/**
	 * Stone is a plain Block here, unlike the game's BlockStone with its stone variants.
	 */
	public static final Block field_150348_b = GameRegistry.register("minecraft", new Block(Material.field_151576_e).func_149663_c("stone"), "stone");
	public static final Block field_150364_r = GameRegistry.register("minecraft", new Block(Material.field_151575_d).func_149663_c("log"), "log");
	public static final Block field_150431_aC = GameRegistry.register("minecraft", new BlockSnow().func_149663_c("snow_layer"), "snow_layer");
}
