// Stand-in for Minecraft 1.8's particle types: not the game. Only the ones the mod shows.
package net.minecraft.util;

public enum EnumParticleTypes {
	FLAME("flame"), SNOW_SHOVEL("snowshovel"), SPELL_MOB("mobSpell");

	private final String name;

	EnumParticleTypes(String name) {
		this.name = name;
	}

	public String func_179346_b() {
		return name;
	}
}
