/*
 * Places and removes go stones of one colour, chosen from the held stack's name, at the block the
 * player looks at up to 100 blocks away. The static block field holds the colour last picked and
 * is shared by all instances. Removal goes through a set-block command after CPBlock drops any
 * particle at that spot. While the item sits in an inventory, each update spawns rising snow
 * particles over the piece positions listed in CPBlock.
 */
package cn.sollanix.fivechess.items;

import cn.sollanix.fivechess.blocks.CPBlock;
import cn.sollanix.fivechess.command.CommandSetBlock;
import cn.sollanix.fivechess.init.FiveChessBlocks;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockSnow;
import net.minecraft.block.state.IBlockState;
import net.minecraft.command.CommandException;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class WeiqiPiece extends ChessItem {
    /**
     * Holds whichever stone block was last chosen; if a stack's name matches neither colour, the
     * previous choice stays.
     */
    public static Block block;

    public WeiqiPiece(String name, CreativeTabs tab) {
        this.func_77655_b(name);
        this.func_77637_a(tab);
    }

    public int tickRate(World worldIn) {
        return 1000;
    }

    public boolean func_180614_a(ItemStack stack, EntityPlayer playerIn, World worldIn, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ) {
        // Declines the block-targeted use so that placement happens only in the right-click
        // handler.
        return false;
    }

    public ItemStack func_77659_a(ItemStack itemStackIn, World worldIn, EntityPlayer playerIn) {
        MovingObjectPosition posLookingAt = playerIn.func_174822_a(100.0D, 1.0F);
        BlockPos pos = posLookingAt.func_178782_a();
        IBlockState state = worldIn.func_180495_p(pos);
        Block block = state.func_177230_c();
        // Drops the first five characters of the stack's unlocalized name so that "cp_b" picks
        // black and "cp_w" picks white.
        if (itemStackIn.func_77977_a().substring(5).equals("cp_b")) {
            WeiqiPiece.block = FiveChessBlocks.getBlockByName("cp_b_block");
        } else if (itemStackIn.func_77977_a().substring(5).equals("cp_w")) {
            WeiqiPiece.block = FiveChessBlocks.getBlockByName("cp_w_block");
        }

        EnumFacing side = posLookingAt.field_178784_b;
        if (block == Blocks.field_150431_aC && (Integer)state.func_177229_b(BlockSnow.field_176315_a) < 1) {
            side = EnumFacing.UP;
        } else if (!block.func_176200_f(worldIn, pos)) {
            pos = pos.func_177972_a(side);
        }

        if (worldIn.func_175716_a(WeiqiPiece.block, pos, false, side, null, itemStackIn)) {
            // The stone's state comes from the stack's metadata and the hit face, with zero hit
            // offsets.
            int i = this.func_77647_b(itemStackIn.func_77960_j());
            IBlockState iblockstate1 = WeiqiPiece.block.func_180642_a(worldIn, pos, side, 0.0F, 0.0F, 0.0F, i, playerIn);
            if (this.placeBlockAt(itemStackIn, playerIn, worldIn, pos, side, 0.0F, 0.0F, 0.0F, iblockstate1)) {
                // Plays the block's place sound at the block centre, at volume (v+1)/2 and pitch
                // 0.8 times the step sound's pitch.
                worldIn.func_72908_a(pos.func_177958_n() + 0.5F, pos.func_177956_o() + 0.5F, pos.func_177952_p() + 0.5F, WeiqiPiece.block.field_149762_H.func_150496_b(), (WeiqiPiece.block.field_149762_H.func_150497_c() + 1.0F) / 2.0F, WeiqiPiece.block.field_149762_H.func_150494_d() * 0.8F);
            }
        } else if (WeiqiPiece.block == block && playerIn.func_70093_af()) {
            CommandSetBlock setBlock = new CommandSetBlock();
            // The raw hit block is read again, because pos may have been shifted toward the hit
            // face above.
            pos = posLookingAt.func_178782_a();
            CPBlock.removeParticleIfThisPosHas(worldIn, pos);
            String[] command = new String[]{pos.func_177958_n() + "", pos.func_177956_o() + "", pos.func_177952_p() + "", "minecraft:air", "1", "destroy"};

            try {
                setBlock.func_71515_b(playerIn, command);
            } catch (CommandException ignored) {
            }
        }

        return itemStackIn;
    }

    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        float posX = 0.0F;
        float posY = 0.0F;
        float posZ = 0.0F;
        float offsetX = 0.0F;
        float offsetZ = 0.0F;
        Random rand = new Random();
        // The loop runs up to the size of allCBPos and reads currentCPPos at the same index,
        // skipping null entries.
        if (CPBlock.currentCPPos != null && CPBlock.allCBPos != null && CPBlock.allCBPos.size() > 0) {
            for(int i = 0; i < CPBlock.allCBPos.size(); ++i) {
                if (CPBlock.currentCPPos.get(i) != null) {
                    posX = CPBlock.currentCPPos.get(i).func_177958_n() + 0.5F;
                    posY = CPBlock.currentCPPos.get(i).func_177956_o() + 0.5F;
                    posZ = CPBlock.currentCPPos.get(i).func_177952_p() + 0.5F;
                    offsetX = rand.nextFloat() * 0.6F - 0.3F;
                    // Each offset falls between -0.3 and 0.3, so particles spread around the block
                    // centre and rise at 0.4 per tick.
                    offsetZ = rand.nextFloat() * -0.6F - -0.3F;
                    worldIn.func_175688_a(EnumParticleTypes.SNOW_SHOVEL, posX + offsetX, posY, posZ + offsetZ, 0.0D, 0.4D, 0.0D, new int[0]);
                }
            }
        }

    }

    public boolean onEntitySwing(EntityLivingBase entityLiving, ItemStack stack) {
        MovingObjectPosition posLookingAt = entityLiving.func_174822_a(100.0D, 1.0F);
        BlockPos pos = posLookingAt.func_178782_a();
        World worldIn = entityLiving.func_130014_f_();
        CommandSetBlock setBlock = new CommandSetBlock();
        // Any particle at the target is removed even when no stone is destroyed.
        CPBlock.removeParticleIfThisPosHas(worldIn, pos);
        Block block = getBlock(worldIn, pos);
        // Destroys a black or white stone unless the block under it is named "cb_c_reversi".
        if ((getBlockName(block).contains("cp_w") || getBlockName(block).contains("cp_b")) && !getBlockName(getBlock(worldIn, pos.func_177979_c(1))).equals("cb_c_reversi")) {
            String[] command = new String[]{pos.func_177958_n() + "", pos.func_177956_o() + "", pos.func_177952_p() + "", "minecraft:air", "1", "destroy"};

            try {
                setBlock.func_71515_b(entityLiving, command);
            } catch (CommandException ignored) {
            }
        }

        // Returning false leaves the swing itself in place.
        return false;
    }
}
