// Stand-in for Minecraft 1.8's Entity: not the game. What the player looks at is set by the game.
package net.minecraft.entity;

import net.minecraft.command.ICommandSender;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class Entity implements ICommandSender {
	public World field_70170_p;
	public double field_70165_t;
	public double field_70163_u;
	public double field_70161_v;
	public float field_70177_z;
	public MovingObjectPosition lookingAt = new MovingObjectPosition(new BlockPos(0, 63, 0), EnumFacing.UP);
	public boolean sneaking;
	public int fireSeconds;
	private boolean sprinting;
	private boolean invisible;

	public Entity(World worldIn) {
		this.field_70170_p = worldIn;
	}

	/**
	 * Ignores both arguments and returns the look target that the actions set, where the game
	 * traces blocks out to the given distance.
	 */
	public MovingObjectPosition func_174822_a(double distance, float partialTicks) {
		return lookingAt;
	}

	public World func_130014_f_() {
		return field_70170_p;
	}

	public void func_70015_d(int seconds) {
		this.fireSeconds = Math.max(fireSeconds, seconds);
	}

	public void func_70107_b(double x, double y, double z) {
		this.field_70165_t = x;
		this.field_70163_u = y;
		this.field_70161_v = z;
	}

	public BlockPos func_180425_c() {
		return new BlockPos(MathHelper.func_76128_c(field_70165_t), MathHelper.func_76128_c(field_70163_u),
				MathHelper.func_76128_c(field_70161_v));
	}

	public boolean func_70093_af() {
		return sneaking;
	}

	/** The look along the yaw, level. */
	public Vec3 func_70040_Z() {
		double yaw = Math.toRadians(field_70177_z);
		return new Vec3(-Math.sin(yaw), 0.0D, Math.cos(yaw));
	}

	public void func_82142_c(boolean invisible) {
		this.invisible = invisible;
	}

	public void func_70031_b(boolean sprinting) {
		if (this.sprinting != sprinting) {
			System.out.println("sprinting " + sprinting);
		}
		this.sprinting = sprinting;
	}

	@Override
	public String toString() {
		return String.format("%s at %.2f %.2f %.2f", getClass().getSimpleName(), field_70165_t, field_70163_u, field_70161_v);
	}
}
