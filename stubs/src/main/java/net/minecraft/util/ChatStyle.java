// Stand-in for Minecraft 1.8's ChatStyle: not the game.
package net.minecraft.util;

public class ChatStyle {
	private EnumChatFormatting color;
	private boolean bold;

	public ChatStyle func_150238_a(EnumChatFormatting color) {
		this.color = color;
		return this;
	}

	public ChatStyle func_150227_a(boolean bold) {
		this.bold = bold;
		return this;
	}
}
