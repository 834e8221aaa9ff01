// Stand-in for Forge's mod loader: not Forge. It loads one @Mod class for a side as Forge does.
package net.minecraftforge.fml.common;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.StatCollector;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartedEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

public class Loader {
	/**
	 * Registers the vanilla blocks and items, creates the mod, sets its @SidedProxy fields to the
	 * class named for the side, then runs its pre-init, init, post-init and server-started handlers.
	 */
	public static Object load(String modClass, Side side) throws ReflectiveOperationException {
		Class.forName("net.minecraft.init.Blocks");
		Class.forName("net.minecraft.init.Items");
		Class<?> cls = Class.forName(modClass);
		String modId = cls.getAnnotation(Mod.class).modid();
		GameRegistry.modId = modId;
		StatCollector.load(modId);
		Object mod = cls.newInstance();
		for (Field field : cls.getFields()) {
			SidedProxy proxy = field.getAnnotation(SidedProxy.class);
			if (proxy != null) {
				field.set(mod, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide()).newInstance());
			}
		}
		new MinecraftServer("world");
		Object[] events = {new FMLPreInitializationEvent(), new FMLInitializationEvent(), new FMLPostInitializationEvent(),
				new FMLServerStartedEvent()};
		for (Object event : events) {
			for (Method method : cls.getMethods()) {
				if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(mod, event);
				}
			}
		}
		return mod;
	}
}
