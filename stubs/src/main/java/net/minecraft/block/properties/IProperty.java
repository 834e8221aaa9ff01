// Stand-in for Minecraft 1.8's block state property: not the game. A key of a block state.
package net.minecraft.block.properties;

public interface IProperty {
}
