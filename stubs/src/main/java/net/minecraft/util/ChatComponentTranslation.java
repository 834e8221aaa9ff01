// Stand-in for Minecraft 1.8's translated chat message: not the game. Shown through the loaded lang file.
package net.minecraft.util;

public class ChatComponentTranslation implements IChatComponent {
	private final String key;
	private ChatStyle style = new ChatStyle();

	public ChatComponentTranslation(String key) {
		this.key = key;
	}

	public IChatComponent func_150255_a(ChatStyle style) {
		this.style = style;
		return this;
	}

	public String func_150260_c() {
		return StatCollector.func_74838_a(key);
	}
}
