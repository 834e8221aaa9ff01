/*
 * Piece block like CBBlock, but not opaque (func_149662_c is false), with func_149676_a given 0 to
 * 1 on two axes and 0 to 0.4 on the middle one. func_180660_a yields null for every state. Unlike
 * CPBlock, it adds no placement rules and keeps no position records.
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

public class ChessPieceBlock extends Block {
	public ChessPieceBlock(Material materialIn, String unLocalizedName, CreativeTabs tab) {
		super(materialIn);
		this.func_149663_c(unLocalizedName);
		this.func_149647_a(tab);
		this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 0.4F, 1.0F);
		this.func_149713_g(0);
		func_149672_a(field_149766_f);
	}

	public boolean func_149662_c() {
		return false;
	}

	@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune) {
		return null;
	}

	/**
	 * Returning false matches Forge's default and leaves break effects to the normal client
	 * handling.
	 */
	@SideOnly(Side.CLIENT)
	public boolean addDestroyEffects(World world, BlockPos pos, EffectRenderer effectRenderer) {
		return false;
	}
}
