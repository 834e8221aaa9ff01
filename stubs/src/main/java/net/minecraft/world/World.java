// Stand-in for Minecraft 1.8's World: not the game. A flat world, stone up to y=63 and air above,
// that keeps the block states set in it and prints particles, sounds and spawned entities.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;

public class World {
	public final boolean field_72995_K;
	private final Map<BlockPos, IBlockState> states = new HashMap<BlockPos, IBlockState>();

	public World(boolean isRemote) {
		this.field_72995_K = isRemote;
	}

	public IBlockState func_180495_p(BlockPos pos) {
		IBlockState state = states.get(pos);
		if (state == null) {
			return (pos.func_177956_o() <= 63 ? Blocks.field_150348_b : Blocks.field_150350_a).func_176203_a(0);
		}
		return state;
	}

	public boolean func_175623_d(BlockPos pos) {
		return func_180495_p(pos).func_177230_c() == Blocks.field_150350_a;
	}

	public boolean func_180501_a(BlockPos pos, IBlockState state, int flags) {
		states.put(pos, state);
		return true;
	}

	/** destroyBlock: the block becomes air; true when it was not air. The stand-in drops nothing. */
	public boolean func_175655_b(BlockPos pos, boolean dropBlock) {
		boolean wasBlock = !func_175623_d(pos);
		func_180501_a(pos, Blocks.field_150350_a.func_176203_a(0), 3);
		return wasBlock;
	}

	public TileEntity func_175625_s(BlockPos pos) {
		return null;
	}

	public boolean func_175716_a(Block block, BlockPos pos, boolean skipCollisionCheck, EnumFacing side, Entity entity,
			ItemStack stack) {
		return func_180495_p(pos).func_177230_c().func_176200_f(this, pos) && block.func_176196_c(this, pos);
	}

	public void func_72908_a(double x, double y, double z, String sound, float volume, float pitch) {
		System.out.printf("sound %s at %.2f %.2f %.2f%n", sound, x, y, z);
	}

	public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double dx, double dy, double dz,
			int... args) {
		func_175739_a(type, x, y, z, 1, dx, dy, dz, 0.0D, args);
	}

	/** spawnParticle with a count, as the particle command calls it on the server's world. */
	public void func_175739_a(EnumParticleTypes type, double x, double y, double z, int count, double dx, double dy,
			double dz, double speed, int... args) {
		System.out.printf("particle %s at %.2f %.2f %.2f count %d%n", type.func_179346_b(), x, y, z, count);
	}

	public boolean func_72838_d(Entity entity) {
		System.out.println("spawned " + entity);
		return true;
	}
}
