// Stand-in for Forge's FMLServerStartedEvent: not Forge.
package net.minecraftforge.fml.common.event;

public class FMLServerStartedEvent {
}
