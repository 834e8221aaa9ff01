// Stand-in for Minecraft 1.8's model location: not the game. "domain:path" and a variant.
package net.minecraft.client.resources.model;

public class ModelResourceLocation {
	private final String domain;
	private final String path;
	private final String variant;

	public ModelResourceLocation(String location, String variant) {
		int colon = location.indexOf(':');
		this.domain = colon < 0 ? "minecraft" : location.substring(0, colon);
		this.path = location.substring(colon + 1);
		this.variant = variant;
	}

	/** Where an item's model lies on the class path. */
	public String modelFile() {
		return "/assets/" + domain + "/models/item/" + path + ".json";
	}

	@Override
	public String toString() {
		return domain + ":" + path + "#" + variant;
	}
}
