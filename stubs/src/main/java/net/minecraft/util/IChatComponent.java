// Stand-in for Minecraft 1.8's chat component: not the game.
package net.minecraft.util;

public interface IChatComponent {
	IChatComponent func_150255_a(ChatStyle style);

	/** The text as shown to the player. */
	String func_150260_c();
}
