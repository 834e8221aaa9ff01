/*
 * Builds or tears down a 19 by 19 go board of mod blocks around the block the player is looking at
 * when the item is right-clicked. The right-click handler ray-traces up to 100 blocks and sorts
 * the target by a three-character slice of its block name. For board blocks it calls
 * getFirstBlockOfChessBoard to find the board's minimum-x, minimum-z corner. It then issues fill
 * commands through the private fill helper, one cell at a time when building and whole layers when
 * clearing. canPlaceBlockAt stops building on a piece, and placeBlockAt with setTileEntityNBT
 * copies stack NBT into a placed block's tile entity.
 */
package cn.sollanix.fivechess.items;

import cn.sollanix.fivechess.blocks.CPBlock;
import cn.sollanix.fivechess.command.CommandFill;
import cn.sollanix.fivechess.init.FiveChessBlocks;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.command.CommandException;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class WeiqiBoard extends Item {
    /**
     * Shared by every instance; placeBlockAt applies stack NBT and the placement callback only
     * when the block it placed is this one.
     */
    public static Block block;

    public WeiqiBoard(String name, CreativeTabs tab) {
        this.func_77655_b(name);
        this.func_77637_a(tab);
        // A stack holds at most one board item.
        this.func_77625_d(1);
    }

    /**
     * Declines the block-targeted use by returning false, so all the work happens in the
     * right-click handler below.
     */
    public boolean func_180614_a(ItemStack stack, EntityPlayer playerIn, World worldIn, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ) {
        return false;
    }

    public ItemStack func_77659_a(ItemStack itemStackIn, World worldIn, EntityPlayer playerIn) {
        MovingObjectPosition posLookingAt = playerIn.func_174822_a(100.0D, 1.0F);
        BlockPos pos = posLookingAt.func_178782_a();
        String strAction = "BuildChessBoard";
        // Turns yaw into a quadrant from 0 to 3; for example, yaw 90 gives 90*4/360 + 0.5 = 1.5,
        // which floors to 1, and yaw 350 gives 4.39, which floors to 4 and wraps to 0 through the
        // & 3.
        int rotation = MathHelper.func_76128_c(playerIn.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;
        // Takes characters 5 to 7 of the target block's unlocalized name. In the build code below,
        // names with "cb_" are edges, names with "cc_" are corners and names with "c_c" are inner
        // cells.
        String blockName = getBlockName(worldIn, pos, 5, 8);
        // An edge or corner removes the whole board along with its pieces.
        if (blockName.equals("cb_") || blockName.equals("cc_")) {
            pos = getFirstBlockOfChessBoard(worldIn, pos);
            strAction = "DestroyChessBoard";
        } else if (blockName.equals("c_c")) {
            pos = getFirstBlockOfChessBoard(worldIn, pos);
            strAction = "DestroyChessPieces";
        }
        int y;
        if (strAction.equals("BuildChessBoard")) {
            // Building on top of a piece is refused, and the stack comes back unchanged.
            if (!this.canPlaceBlockAt(worldIn, pos)) {
                return itemStackIn;
            }

            int x1, x2, z1, z2, x, z;
            Block block;
            // Each quadrant sets the 19 by 19 square (offsets 0 to 18) so that the target block is
            // one of its corners; for rotation 0 it is the max-x, min-z corner.
            if (rotation == 0) {
                x1 = pos.func_177958_n() - 18;
                x2 = pos.func_177958_n();
                y = pos.func_177956_o();
                z1 = pos.func_177952_p();
                z2 = pos.func_177952_p() + 18;
            } else if (rotation == 1) {
                x1 = pos.func_177958_n() - 18;
                x2 = pos.func_177958_n();
                y = pos.func_177956_o();
                z1 = pos.func_177952_p() - 18;
                z2 = pos.func_177952_p();
            } else if (rotation == 2) {
                x1 = pos.func_177958_n();
                x2 = pos.func_177958_n() + 18;
                y = pos.func_177956_o();
                z1 = pos.func_177952_p() - 18;
                z2 = pos.func_177952_p();
            } else {
                x1 = pos.func_177958_n();
                x2 = pos.func_177958_n() + 18;
                y = pos.func_177956_o();
                z1 = pos.func_177952_p();
                z2 = pos.func_177952_p() + 18;
            }

            for(x = x1; x <= x2; ++x) {
                for(z = z1; z <= z2; ++z) {
                    // The min-x column is the left edge; its rows at z1 and z2 become the two left
                    // corners.
                    if (x == x1) {
                        block = FiveChessBlocks.getBlockByName("cb_l_block");
                        if (z == z1) {
                            block = FiveChessBlocks.getBlockByName("cc_lu_block");
                        } else if (z == z2) {
                            block = FiveChessBlocks.getBlockByName("cc_ld_block");
                        }
                    } else if (x == x2) {
                        block = FiveChessBlocks.getBlockByName("cb_r_block");
                        if (z == z1) {
                            block = FiveChessBlocks.getBlockByName("cc_ru_block");
                        } else if (z == z2) {
                            block = FiveChessBlocks.getBlockByName("cc_rd_block");
                        }
                    } else {
                        // Inner cells default to the plain grid block, but the z1 and z2 rows
                        // become the top and bottom edges.
                        block = FiveChessBlocks.getBlockByName("c_cls_block");
                        if (z == z1) {
                            block = FiveChessBlocks.getBlockByName("cb_u_block");
                        } else if (z == z2) {
                            block = FiveChessBlocks.getBlockByName("cb_d_block");
                        } else if ((x == x1 + 3 || x == x1 + 9 || x == x1 + 15) && (z == z1 + 3 || z == z1 + 9 || z == z1 + 15)) {
                            block = FiveChessBlocks.getBlockByName("c_clb_block");
                        }
                    }

                    // Places each cell one layer above the target. It turns the block's
                    // unlocalized name back into a "fivechess:" id by dropping the first five
                    // characters.
                    this.fill(playerIn, x, y + 1, z, x, y + 1, z, "fivechess:" + block.func_149739_a().substring(5), "destroy");
                }
            }
        } else {
            // Clearing assumes pos is now the min-x, min-z corner, so the board spans +18 in x and
            // z from it.
            int x1 = pos.func_177958_n();
            int x2 = pos.func_177958_n() + 18;
            y = pos.func_177956_o();
            int z1 = pos.func_177952_p();
            int z2 = pos.func_177952_p() + 18;
            // Piece particles above the board are removed before the blocks go away.
            CPBlock.removeChessPieceParticles(worldIn, pos.func_177981_b(1));
            this.fill(playerIn, x1, y + 1, z1, x2, y + 1, z2, "minecraft:air", "destroy");
            if (strAction.equals("DestroyChessBoard")) {
                // The board layer itself goes only for DestroyChessBoard, after the piece layer
                // above it has been cleared.
                this.fill(playerIn, x1, y, z1, x2, y, z2, "minecraft:air", "replace");
            }
        }

        return itemStackIn;
    }

    private static String getBlockName(World worldIn, BlockPos pos, int beginIndex, int endIndex) {
        // Reads the block state at pos and slices its unlocalized name, so begin and end are
        // character offsets into that name.
        return worldIn.func_180495_p(pos).func_177230_c().func_149739_a().substring(beginIndex, endIndex);
    }

    private void fill(EntityPlayer playerIn, int posSX, int posSY, int posSZ, int posEX, int posEY, int posEZ, String material, String action) {
        CommandFill fill = new CommandFill();
        // Arguments follow the order start x y z, end x y z, block id, "1", then the fill mode.
        String[] command = new String[]{posSX + "", posSY + "", posSZ + "", posEX + "", posEY + "", posEZ + "", material, "1", action};

        try {
            // A failing command is swallowed, so a rejected fill leaves that area unchanged with
            // no message.
            fill.func_71515_b(playerIn, command);
        } catch (CommandException ignored) {
        }
    }

    // Walks back from a board block to the board's starting corner.
    public static BlockPos getFirstBlockOfChessBoard(World worldIn, BlockPos pos) {
        String blockName = getBlockName(worldIn, pos, 5, 8);
        if (!blockName.equals("cb_") && !blockName.equals("cc_")) {
            if (blockName.equals("c_c")) {
                // From an inner cell it steps toward -z until it leaves the inner cells, which is
                // the top edge row in a built board.
                while(blockName.equals("c_c")) {
                    pos = new BlockPos(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p() - 1);
                    blockName = getBlockName(worldIn, pos, 5, 8);
                }

                // It then steps toward -x along that edge until the "cc_" corner stops the loop.
                while(blockName.equals("cb_")) {
                    pos = new BlockPos(pos.func_177958_n() - 1, pos.func_177956_o(), pos.func_177952_p());
                    blockName = getBlockName(worldIn, pos, 5, 8);
                }
            }
        } else {
            // For edges and corners it reads five characters so that the corner and side are
            // known. A far corner jumps 18 blocks straight to the left-up corner.
            for(blockName = getBlockName(worldIn, pos, 5, 10); blockName.equals("cc_rd"); blockName = getBlockName(worldIn, pos, 5, 10)) {
                pos = new BlockPos(pos.func_177958_n() - 18, pos.func_177956_o(), pos.func_177952_p() - 18);
            }

            while(blockName.equals("cc_ru")) {
                pos = new BlockPos(pos.func_177958_n() - 18, pos.func_177956_o(), pos.func_177952_p());
                blockName = getBlockName(worldIn, pos, 5, 10);
            }

            while(blockName.equals("cc_ld")) {
                pos = new BlockPos(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p() - 18);
                blockName = getBlockName(worldIn, pos, 5, 10);
            }

            // Jumps from the right edge onto the left edge, and from the bottom edge onto the top
            // edge. The single-step loops after them finish the walk, so the order of the loops
            // matters.
            while(blockName.equals("cb_r_")) {
                pos = new BlockPos(pos.func_177958_n() - 18, pos.func_177956_o(), pos.func_177952_p());
                blockName = getBlockName(worldIn, pos, 5, 10);
            }

            while(blockName.equals("cb_d_")) {
                pos = new BlockPos(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p() - 18);
                blockName = getBlockName(worldIn, pos, 5, 10);
            }

            // Edge blocks step one block at a time until the left-up corner ends both loops.
            while(blockName.equals("cb_l_")) {
                pos = new BlockPos(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p() - 1);
                blockName = getBlockName(worldIn, pos, 5, 10);
            }

            while(blockName.equals("cb_u_")) {
                pos = new BlockPos(pos.func_177958_n() - 1, pos.func_177956_o(), pos.func_177952_p());
                blockName = getBlockName(worldIn, pos, 5, 10);
            }
        }

        return pos;
    }

    public boolean canPlaceBlockAt(World worldIn, BlockPos pos) {
        String blockName = getBlockName(worldIn, pos, 5, 8);
        // A piece block at the target blocks building.
        if (blockName.equals("cp_")) {
            return false;
        } else {
            return true;
        }
    }

    public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ, IBlockState newState) {
        // Flag 3 both notifies neighbours and sends the change to clients. If the state cannot be
        // set, the method returns false before any NBT work.
        if (!world.func_180501_a(pos, newState, 3)) {
            return false;
        } else {
            IBlockState state = world.func_180495_p(pos);
            if (state.func_177230_c() == block) {
                setTileEntityNBT(world, pos, stack);
                block.func_180633_a(world, pos, state, player, stack);
            }

            return true;
        }
    }

    public static boolean setTileEntityNBT(World worldIn, BlockPos pos, ItemStack stack) {
        // Tag type 10 means the stack carries a compound named BlockEntityTag.
        if (stack.func_77942_o() && stack.func_77978_p().func_150297_b("BlockEntityTag", 10)) {
            TileEntity tileentity = worldIn.func_175625_s(pos);
            if (tileentity != null) {
                NBTTagCompound nbttagcompound = new NBTTagCompound();
                tileentity.func_145841_b(nbttagcompound);
                // Keeps a copy of the tile entity's data before the merge so a real change can be
                // found.
                NBTTagCompound nbttagcompound1 = (NBTTagCompound) nbttagcompound.func_74737_b();
                NBTTagCompound nbttagcompound2 = (NBTTagCompound) stack.func_77978_p().func_74781_a("BlockEntityTag");
                nbttagcompound.func_179237_a(nbttagcompound2);
                // Puts back the block's own coordinates after the merge, so a copied tag cannot
                // move the tile entity elsewhere.
                nbttagcompound.func_74768_a("x", pos.func_177958_n());
                nbttagcompound.func_74768_a("y", pos.func_177956_o());
                nbttagcompound.func_74768_a("z", pos.func_177952_p());
                // Reloads and marks dirty only when the merge changed something, and returns true
                // only in that case.
                if (!nbttagcompound.equals(nbttagcompound1)) {
                    tileentity.func_145839_a(nbttagcompound);
                    tileentity.func_70296_d();
                    return true;
                }
            }
        }

        return false;
    }
}
