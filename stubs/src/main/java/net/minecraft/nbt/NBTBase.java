// Stand-in for Minecraft 1.8's NBT tag: not the game.
package net.minecraft.nbt;

public abstract class NBTBase {
	public abstract NBTBase func_74737_b();
}
