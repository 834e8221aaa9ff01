// Stand-in for Minecraft 1.8's air block: not the game. Air can always be replaced.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public class BlockAir extends Block {
	public BlockAir() {
		super(Material.field_151579_a);
	}

	@Override
	public boolean func_176200_f(World worldIn, BlockPos pos) {
		return true;
	}
}
