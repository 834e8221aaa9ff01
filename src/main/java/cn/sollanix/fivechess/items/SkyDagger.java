/*
 * Sword item that adds effects on hit, on use and while held. The use method builds an
 * EntityLargeFireball 1.5 blocks above the player, driven by the look vector scaled to a tenth.
 * While held and selected, it spawns a FLAME particle in a spot chosen by which quarter the player
 * faces. setEffect runs CommandEffect on an entity and prints any CommandException instead of
 * rethrowing it.
 */
package cn.sollanix.fivechess.items;

import java.util.Random;

import net.minecraft.command.CommandEffect;
import net.minecraft.command.CommandException;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityLargeFireball;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class SkyDagger extends ItemSword {
	public SkyDagger(Item.ToolMaterial material, String unLocalizedName,
			CreativeTabs creativeTab) {
		super(material);
		this.func_77655_b(unLocalizedName);
		this.func_77637_a(creativeTab);
	}
	public int tickRate(World world) {
		return 1;
	}
	public boolean func_77644_a(ItemStack stack, EntityLivingBase targetEntity, EntityLivingBase attackingEntity) {
		targetEntity.func_70015_d(10);
	    return true;
	}
	
	public ItemStack func_77659_a(ItemStack itemStackIn, World worldIn, EntityPlayer playerIn) {
		Vec3 vec = playerIn.func_70040_Z();
		double lookX = vec.field_72450_a;
		double lookY = vec.field_72448_b;
		double lookZ = vec.field_72449_c;
		EntityLargeFireball fb = new EntityLargeFireball(worldIn, playerIn, getDamage(itemStackIn), getDamage(itemStackIn), getDamage(itemStackIn));
		// Each look component is scaled by 0.1; looking straight along +X gives 0.1, 0, 0.
		fb.field_70232_b = lookX * 0.1;
		fb.field_70233_c = lookY * 0.1;
		fb.field_70230_d = lookZ * 0.1;
		fb.func_70107_b(playerIn.field_70165_t, playerIn.field_70163_u + 1.5D, playerIn.field_70161_v);
		// Only the server spawns it; the client gets the server's fireball.
		if (!worldIn.field_72995_K) {
			playerIn.field_70170_p.func_72838_d(fb);
		}
		return itemStackIn;
	}
	
	 public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
		EntityPlayer player = (EntityPlayer)entityIn;
		Random rand = new Random();
		if ((entityIn instanceof EntityPlayer)&&isSelected) {
			BlockPos pos = player.func_180425_c();
			player.func_82142_c(false);
			player.func_70031_b(true);
			int i;
			// Turns yaw into a quarter from 0 to 3. For example, yaw 90 gives 1 + 0.5, floored to
			// 1. Yaw -90 gives -0.5, floored to -1, and -1 & 3 is 3.
			int rotation = MathHelper.func_76128_c(player.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;
			float posX =pos.func_177958_n();
    		float posY =pos.func_177956_o();
    		float posZ =pos.func_177952_p();
    		float offsetX=0F;
    		float offsetY=0F;
    		float offsetZ=0F;
			// The loop body runs once, so each call places one particle.
			for (i = 0; i < 1; i++)
	        {
				// Each quarter uses its own horizontal box; for example, quarter 0 gives X in
				// [-0.5, 1) and Z in [0, 2) from the block corner.
				if (rotation == 0) {
					offsetX = rand.nextFloat() * 1.5F-0.5F;
	        		offsetZ = rand.nextFloat() * 2F;
				}else if(rotation == 1){
					offsetX = rand.nextFloat() * 2F-1F;
	        		offsetZ = rand.nextFloat() * 1.5F-0.5F;
				}else if(rotation == 2){
					offsetX = rand.nextFloat() * 1.5F;
	        		offsetZ = rand.nextFloat() * 2F-1F;
				}else if(rotation == 3){
					offsetX = rand.nextFloat() * 2F;
	        		offsetZ = rand.nextFloat() * 1.5F;
				}
				// Y offset falls in [0, 2).
				offsetY = rand.nextFloat() * 2F;
        		worldIn.func_175688_a(EnumParticleTypes.FLAME, posX+offsetX, posY+offsetY, posZ+offsetZ, 0.0D, 0.0D, 0.0D, new int[0]);
	        }
		}
	 }
	/**
	 * Runs CommandEffect with the given arguments against that entity.
	 */
	public void setEffect(Entity playerIn, String[] command) {
		CommandEffect ef = new CommandEffect();
		try {
			ef.func_71515_b(playerIn, command);
		} catch (CommandException e) {
			e.printStackTrace();
		}
	}
}
