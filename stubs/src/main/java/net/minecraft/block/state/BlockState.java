// Stand-in for Minecraft 1.8's block state: not the game. A block with its property values.
package net.minecraft.block.state;

import java.util.Collections;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;

/**
 * Is itself one block state, unlike Minecraft, where BlockState lists a block's states and each
 * state is an inner StateImplementation.
 */
public class BlockState implements IBlockState {
	private final Block block;
	private final Map<IProperty, Comparable> values;

	public BlockState(Block block) {
		this(block, Collections.<IProperty, Comparable>emptyMap());
	}

	public BlockState(Block block, Map<IProperty, Comparable> values) {
		this.block = block;
		this.values = values;
	}

	public Block func_177230_c() {
		return block;
	}

	public Comparable func_177229_b(IProperty property) {
		if (!values.containsKey(property)) {
			throw new IllegalArgumentException("Cannot get property " + property + " of " + block.func_149739_a());
		}
		return values.get(property);
	}
}
