/*
 * Board block. It is opaque, since func_149662_c returns true, and func_180660_a yields null
 * whatever the state, random or fortune. The constructor takes the name and tab from its
 * arguments, then sets fixed values such as a field_149782_v of 1.0F.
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

public class CBBlock extends Block {
	public CBBlock(Material materialIn, String unLocalizedName, CreativeTabs tab) {
		super(materialIn);
		this.func_149663_c(unLocalizedName);
		this.func_149647_a(tab);
		func_149722_s();
		this.field_149782_v = 1.0F;
		func_149715_a(1.0F);
		func_149713_g(1);
		func_149672_a(field_149766_f);
	}

	public boolean func_149662_c() {
		return true;
	}

	@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune) {
		return null;
	}

	/**
	 * Returning false matches Forge's default, so break effects are left to the normal client
	 * handling.
	 */
	@SideOnly(Side.CLIENT)
	public boolean addDestroyEffects(World world, BlockPos pos, EffectRenderer effectRenderer) {
		return false;
	}

}
