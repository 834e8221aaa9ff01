// Stand-in for Minecraft 1.8's server: not the game. The game makes one before the mod is used.
package net.minecraft.server;

public class MinecraftServer {
	private static MinecraftServer server;
	private final String worldName;

	public MinecraftServer(String worldName) {
		this.worldName = worldName;
		server = this;
	}

	public static MinecraftServer func_71276_C() {
		return server;
	}

	public String func_71221_J() {
		return worldName;
	}
}
