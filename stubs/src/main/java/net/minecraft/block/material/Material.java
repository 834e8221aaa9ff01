// Stand-in for Minecraft 1.8's Material: not the game. Only the names that are used.
package net.minecraft.block.material;

public class Material {
	public static final Material field_151579_a = new Material();
	public static final Material field_151576_e = new Material();
	public static final Material field_151575_d = new Material();
}
