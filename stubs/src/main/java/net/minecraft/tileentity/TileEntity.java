// Stand-in for Minecraft 1.8's TileEntity: not the game. The stand-in world holds no tile entities.
package net.minecraft.tileentity;

import net.minecraft.nbt.NBTTagCompound;

public class TileEntity {
	public void func_145841_b(NBTTagCompound compound) {
	}

	public void func_145839_a(NBTTagCompound compound) {
	}

	public void func_70296_d() {
	}
}
