// Stand-in for Minecraft 1.8's ray trace result: not the game. The block hit and the face hit.
package net.minecraft.util;

public class MovingObjectPosition {
	private final BlockPos blockPos;
	public EnumFacing field_178784_b;

	public MovingObjectPosition(BlockPos blockPos, EnumFacing sideHit) {
		this.blockPos = blockPos;
		this.field_178784_b = sideHit;
	}

	public BlockPos func_178782_a() {
		return blockPos;
	}
}
