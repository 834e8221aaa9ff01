// Stand-in for Minecraft 1.8's enchantment types: not the game.
package net.minecraft.enchantment;

public enum EnumEnchantmentType {
}
