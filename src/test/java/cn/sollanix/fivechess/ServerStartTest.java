/*
 * Starts a server-side game and checks that the mod still registers its blocks and items, takes
 * the common proxy and binds no item model.
 */
package cn.sollanix.fivechess;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cn.sollanix.fivechess.proxy.CommonProxy;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.item.Item;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.Test;

class ServerStartTest {
	@Test
	void theServerLoadsEveryBlockAndItemAndBindsNoModel() throws Exception {
		new Game(Side.SERVER);
		assertEquals(87, Block.REGISTRY.keySet().stream().filter(name -> name.startsWith("fivechess:")).count());
		// There are 12 more items than blocks, matching the twelve item names the tab test
		// expects.
		assertEquals(87 + 12, Item.REGISTRY.keySet().stream().filter(name -> name.startsWith("fivechess:")).count());
		assertEquals(CommonProxy.class, FiveChess.proxy.getClass());
		assertEquals(0, Minecraft.func_71410_x().func_175599_af().func_175037_a().locations.size());
	}
}
