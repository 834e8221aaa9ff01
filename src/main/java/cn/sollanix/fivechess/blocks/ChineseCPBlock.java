/*
 * The block placed for each Chinese chess piece; FiveChessBlocks.init creates one per piece name,
 * and the instances differ only in the name and creative tab handed to the constructor.
 */
package cn.sollanix.fivechess.blocks;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ChineseCPBlock extends Block {

	/**
	 * Applies the given name and tab, then the same fixed values to every piece, so anything set
	 * after the name and tab is shared by all fourteen pieces.
	 */
	public ChineseCPBlock(Material materialIn, String unLocalizedName, CreativeTabs tab) {
		super(materialIn);
		this.func_149663_c(unLocalizedName);
		this.func_149647_a(tab);
		this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 0.4F, 1.0F);
		this.func_149713_g(0);
		this.func_149672_a(Block.field_149766_f);
	}
	
	/**
	 * Overridden to report false for every state of this block.
	 */
	@Override
	public boolean func_149662_c() {
		return false;
	}
	
	/**
	 * Returns null for any state, random source and fortune level.
	 */
	@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune) {
		return null;
	}
	
	/**
	 * Client-only; returning false means the block does not claim its destroy effects, which
	 * leaves the default handling in place.
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public boolean addDestroyEffects(World world, BlockPos pos, EffectRenderer effectRenderer) {
		return false;
	}

}
