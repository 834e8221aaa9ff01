// Stand-in for Minecraft 1.8's particle renderer: not the game. A type only.
package net.minecraft.client.particle;

public class EffectRenderer {
}
