// Stand-in for Minecraft 1.8's item model table: not the game. It records each model location and,
// as the game does, warns of one whose model file is not on the class path.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ItemModelMesher {
	public final List<ModelResourceLocation> locations = new ArrayList<ModelResourceLocation>();

	public void func_178086_a(Item item, int meta, ModelResourceLocation location) {
		locations.add(location);
		if (ItemModelMesher.class.getResource(location.modelFile()) == null) {
			System.out.println("[warn] missing model " + location.modelFile() + " for " + location);
		}
	}
}
