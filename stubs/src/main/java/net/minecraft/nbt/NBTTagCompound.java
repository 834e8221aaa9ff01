// Stand-in for Minecraft 1.8's NBTTagCompound: not the game. A map of named values.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {
	private final Map<String, Object> tags = new HashMap<String, Object>();

	public void func_74768_a(String key, int value) {
		tags.put(key, value);
	}

	public int func_74762_e(String key) {
		Object value = tags.get(key);
		return value instanceof Integer ? (Integer) value : 0;
	}

	public void func_74778_a(String key, String value) {
		tags.put(key, value);
	}

	public String func_74779_i(String key) {
		Object value = tags.get(key);
		return value instanceof String ? (String) value : "";
	}

	public void func_74782_a(String key, NBTBase value) {
		tags.put(key, value);
	}

	public NBTBase func_74781_a(String key) {
		Object value = tags.get(key);
		return value instanceof NBTBase ? (NBTBase) value : null;
	}

	public boolean func_82582_d() {
		return tags.isEmpty();
	}

	/** hasKey for a type: 10 is a compound; other types only need the key. */
	public boolean func_150297_b(String key, int type) {
		return type == 10 ? tags.get(key) instanceof NBTTagCompound : tags.containsKey(key);
	}

	public NBTBase func_74737_b() {
		NBTTagCompound copy = new NBTTagCompound();
		copy.func_179237_a(this);
		return copy;
	}

	/** Merges other into this: compounds merge key by key, other values are replaced. */
	public void func_179237_a(NBTTagCompound other) {
		for (Map.Entry<String, Object> entry : other.tags.entrySet()) {
			Object value = entry.getValue();
			if (value instanceof NBTTagCompound && tags.get(entry.getKey()) instanceof NBTTagCompound) {
				((NBTTagCompound) tags.get(entry.getKey())).func_179237_a((NBTTagCompound) value);
			} else {
				tags.put(entry.getKey(), value instanceof NBTBase ? ((NBTBase) value).func_74737_b() : value);
			}
		}
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof NBTTagCompound && tags.equals(((NBTTagCompound) other).tags);
	}

	@Override
	public int hashCode() {
		return tags.hashCode();
	}
}
