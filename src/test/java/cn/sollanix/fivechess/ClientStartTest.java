/*
 * Starts the client and checks registration: the count of fivechess blocks and items, that the
 * proxy is the client one, and that every registered model location points to a model file on the
 * test classpath.
 */
package cn.sollanix.fivechess;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import cn.sollanix.fivechess.proxy.ClientProxy;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.Test;

class ClientStartTest {
	@Test
	void theClientLoadsEveryBlockItemAndModel() throws Exception {
		new Game(Side.CLIENT);
		assertEquals(87, Block.REGISTRY.keySet().stream().filter(name -> name.startsWith("fivechess:")).count());
		assertEquals(87 + 12, Item.REGISTRY.keySet().stream().filter(name -> name.startsWith("fivechess:")).count());
		assertEquals(ClientProxy.class, FiveChess.proxy.getClass());
		List<ModelResourceLocation> models = Minecraft.func_71410_x().func_175599_af().func_175037_a().locations;
		// 99 matches the 87 + 12 fivechess items, one model location for each.
		assertEquals(99, models.size());
		for (ModelResourceLocation model : models) {
			// getResource gives null for a missing file, naming the model in the failure.
			assertNotNull(getClass().getResource(model.modelFile()), model.toString());
		}
	}
}
