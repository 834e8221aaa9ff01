// Stand-in for Minecraft 1.8's BlockPos: not the game. An immutable position with value equality.
package net.minecraft.util;

/**
 * Extends nothing here, unlike the game's BlockPos, which extends Vec3i and gets its distance and
 * comparison methods from it.
 */
public class BlockPos {
	private final int x;
	private final int y;
	private final int z;

	public BlockPos(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int func_177958_n() {
		return x;
	}

	public int func_177956_o() {
		return y;
	}

	public int func_177952_p() {
		return z;
	}

	public BlockPos func_177979_c(int n) {
		return new BlockPos(x, y - n, z);
	}

	public BlockPos func_177981_b(int n) {
		return new BlockPos(x, y + n, z);
	}

	public BlockPos func_177964_d(int n) {
		return new BlockPos(x, y, z - n);
	}

	public BlockPos func_177970_e(int n) {
		return new BlockPos(x, y, z + n);
	}

	public BlockPos func_177965_g(int n) {
		return new BlockPos(x + n, y, z);
	}

	public BlockPos func_177985_f(int n) {
		return new BlockPos(x - n, y, z);
	}

	public BlockPos func_177972_a(EnumFacing facing) {
		return new BlockPos(x + facing.x, y + facing.y, z + facing.z);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof BlockPos && ((BlockPos) other).x == x && ((BlockPos) other).y == y && ((BlockPos) other).z == z;
	}

	@Override
	public int hashCode() {
		return (x * 31 + y) * 31 + z;
	}

	@Override
	public String toString() {
		return "BlockPos{x=" + x + ", y=" + y + ", z=" + z + "}";
	}
}
