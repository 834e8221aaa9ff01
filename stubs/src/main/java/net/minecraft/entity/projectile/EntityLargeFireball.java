// Stand-in for Minecraft 1.8's large fireball: not the game. It is not simulated after it spawns.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityLargeFireball extends Entity {
	public double field_70232_b;
	public double field_70233_c;
	public double field_70230_d;

	public EntityLargeFireball(World worldIn, EntityLivingBase shooter, double accelX, double accelY, double accelZ) {
		super(worldIn);
		func_70107_b(shooter.field_70165_t, shooter.field_70163_u, shooter.field_70161_v);
		this.field_70232_b = accelX;
		this.field_70233_c = accelY;
		this.field_70230_d = accelZ;
	}

	@Override
	public String toString() {
		return String.format("%s acceleration %.2f %.2f %.2f", super.toString(), field_70232_b, field_70233_c, field_70230_d);
	}
}
