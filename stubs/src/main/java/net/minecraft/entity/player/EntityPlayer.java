// Stand-in for Minecraft 1.8's player: not the game. Chat is printed as the player would read it.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
	public EntityPlayer(World worldIn) {
		super(worldIn);
	}

	public void func_146105_b(IChatComponent message) {
		System.out.println("chat: " + message.func_150260_c());
	}
}
