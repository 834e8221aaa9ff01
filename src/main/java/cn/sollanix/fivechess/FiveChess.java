/*
 * Ties the mod into Forge's lifecycle. preInit builds and registers the blocks, then the items,
 * and puts a FiveChessEventHandler on the FML bus. init then asks the side's proxy to register
 * renders and adds the item recipes. The acceptedMinecraftVersions range "[1.8]" limits loading to
 * that game version.
 */
package cn.sollanix.fivechess;

import cn.sollanix.fivechess.init.FiveChessBlocks;
import cn.sollanix.fivechess.init.FiveChessItems;
import cn.sollanix.fivechess.proxy.CommonProxy;

import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartedEvent;

@Mod(modid = Reference.MOD_ID, name = Reference.MOD_NAME, version = Reference.VERSION, acceptedMinecraftVersions = "[1.8]")

public class FiveChess {
	/**
	 * Forge fills this field with an instance of the class named by Reference.CLIENT_PROXY_CLASS
	 * or SERVER_PROXY_CLASS, depending on the side; init relies on it already being set.
	 */
	@SidedProxy(clientSide = Reference.CLIENT_PROXY_CLASS, serverSide = Reference.SERVER_PROXY_CLASS)
	public static CommonProxy proxy;

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent e) {
		FiveChessBlocks.init();

		FiveChessBlocks.register();

		FiveChessItems.init();

		FiveChessItems.register();

		FMLCommonHandler.instance().bus().register(new FiveChessEventHandler());
	}

	@Mod.EventHandler
	public void init(FMLInitializationEvent e) {

		proxy.registerRenders();

		FiveChessItems.registerChessItemRecipes();
	}

	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent e) {
	}

	@Mod.EventHandler
	public void onServerStartedEvent(FMLServerStartedEvent event) {
		System.out.print("Server with FiveChess just started  \r\n");
	}
}
