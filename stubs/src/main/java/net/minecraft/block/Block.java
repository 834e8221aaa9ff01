// Stand-in for Minecraft 1.8's Block: not the game. It keeps what the mod sets and reads back,
// and a registry keyed by "modid:name".
package net.minecraft.block;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockState;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

public class Block {
	public static final Map<String, Block> REGISTRY = new LinkedHashMap<String, Block>();
	public static final SoundType field_149766_f = new SoundType("wood", 1.0F, 1.0F);

	protected final Material material;
	protected float field_149782_v;
	public SoundType field_149762_H = field_149766_f;
	protected CreativeTabs tab;
	protected float lightLevel;
	protected int lightOpacity = 255;
	protected float[] bounds = {0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F};
	private String unlocalizedName;

	public Block(Material material) {
		this.material = material;
	}

	/** getBlockFromName: "minecraft:" is the default domain; null for an unknown name. */
	public static Block func_149684_b(String name) {
		return REGISTRY.get(name.contains(":") ? name : "minecraft:" + name);
	}

	public Block func_149663_c(String name) {
		this.unlocalizedName = "tile." + name;
		return this;
	}

	public String func_149739_a() {
		return unlocalizedName;
	}

	public Block func_149647_a(CreativeTabs tab) {
		this.tab = tab;
		return this;
	}

	public Block func_149722_s() {
		this.field_149782_v = -1.0F;
		return this;
	}

	public Block func_149715_a(float value) {
		this.lightLevel = value;
		return this;
	}

	public Block func_149713_g(int opacity) {
		this.lightOpacity = opacity;
		return this;
	}

	public Block func_149672_a(SoundType sound) {
		this.field_149762_H = sound;
		return this;
	}

	public void func_149676_a(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
		this.bounds = new float[] {minX, minY, minZ, maxX, maxY, maxZ};
	}

	public boolean func_149662_c() {
		return true;
	}

	public Item func_180660_a(IBlockState state, Random rand, int fortune) {
		return Item.func_150898_a(this);
	}

	public boolean func_176196_c(World worldIn, BlockPos pos) {
		return worldIn.func_180495_p(pos).func_177230_c().func_176200_f(worldIn, pos);
	}

	public boolean func_176200_f(World worldIn, BlockPos pos) {
		return false;
	}

	public int func_149738_a(World worldIn) {
		return 10;
	}

	public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ,
			int meta, EntityLivingBase placer) {
		return func_176203_a(meta);
	}

	public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
	}

	public void func_176206_d(World worldIn, BlockPos pos, IBlockState state) {
	}

	/**
	 * Makes a new state on every call and ignores meta, while the game's returns the block's one
	 * shared default state, so two states here are never the same object.
	 */
	public IBlockState func_176203_a(int meta) {
		return new BlockState(this);
	}

	public boolean addDestroyEffects(World world, BlockPos pos, EffectRenderer effectRenderer) {
		return false;
	}

	public static class SoundType {
		private final String name;
		private final float volume;
		private final float frequency;

		public SoundType(String name, float volume, float frequency) {
			this.name = name;
			this.volume = volume;
			this.frequency = frequency;
		}

		public String func_150496_b() {
			return "dig." + name;
		}

		public float func_150497_c() {
			return volume;
		}

		public float func_150494_d() {
			return frequency;
		}
	}
}
