// Stand-in for Minecraft 1.8's chat colours: not the game.
package net.minecraft.util;

public enum EnumChatFormatting {
	RED
}
