// Stand-in for Minecraft 1.8's ItemStack: not the game.
package net.minecraft.item;

import net.minecraft.nbt.NBTTagCompound;

public class ItemStack {
	private final Item item;
	/**
	 * Final here with no accessor, unlike the game's public stack size field, which can be
	 * changed.
	 */
	private final int stackSize;
	private final int itemDamage;
	private NBTTagCompound tag;

	public ItemStack(Item item, int size) {
		this(item, size, 0);
	}

	public ItemStack(Item item, int size, int damage) {
		this.item = item;
		this.stackSize = size;
		this.itemDamage = damage;
	}

	public Item func_77973_b() {
		return item;
	}

	public boolean func_77942_o() {
		return tag != null;
	}

	public NBTTagCompound func_77978_p() {
		return tag;
	}

	public void func_77982_d(NBTTagCompound tag) {
		this.tag = tag;
	}

	public String func_77977_a() {
		return item.func_77658_a();
	}

	public int func_77960_j() {
		return itemDamage;
	}
}
