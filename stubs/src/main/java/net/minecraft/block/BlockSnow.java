// Stand-in for Minecraft 1.8's snow layer: not the game. Meta 0..7 is 1..8 layers, and it can be replaced.
package net.minecraft.block;

import java.util.Collections;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockState;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public class BlockSnow extends Block {
	public static final IProperty field_176315_a = new IProperty() {
	};

	public BlockSnow() {
		super(Material.field_151579_a);
	}

	@Override
	public boolean func_176200_f(World worldIn, BlockPos pos) {
		return true;
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		return new BlockState(this, Collections.<IProperty, Comparable>singletonMap(field_176315_a, (meta & 7) + 1));
	}
}
