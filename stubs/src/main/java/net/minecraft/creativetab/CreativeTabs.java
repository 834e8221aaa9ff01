// Stand-in for Minecraft 1.8's creative tab: not the game. Every tab made is listed.
package net.minecraft.creativetab;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.item.Item;

public abstract class CreativeTabs {
	public static final List<CreativeTabs> tabs = new ArrayList<CreativeTabs>();
	private final String label;

	public CreativeTabs(String label) {
		this.label = label;
		tabs.add(this);
	}

	public abstract Item func_78016_d();

	/** Adds the entries of the tab to the list, in the order shown. */
	public abstract void func_78018_a(List list);

	public EnumEnchantmentType[] func_111225_m() {
		return null;
	}

	/** The stand-in has no enchanted books to add. */
	public void func_92116_a(List list, EnumEnchantmentType... types) {
	}
}
