/*
 * Implements a held item that builds, resets and removes a ten-by-ten reversi board made of mod
 * blocks. Right-clicking reads the name of the block at the hit position. Most other blocks get a
 * new board grown from them in a direction set by the player's facing. A board edge or corner
 * tears the board down, and a centre square, or a piece on one, restores the four opening pieces.
 * getFirstBlockOfChessBoard resolves a board block to its nw corner, and every block change goes
 * through fill, which runs CommandFill as the player. Particles come from parallel position lists
 * in CPBlock, which the item draws and clears when a board goes away.
 */
package cn.sollanix.fivechess.items;

import cn.sollanix.fivechess.blocks.CPBlock;
import cn.sollanix.fivechess.command.CommandFill;
import cn.sollanix.fivechess.init.FiveChessBlocks;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.command.CommandException;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class ChessboardReversi extends Item{

	/**
	 * Static and shared by every instance; placeBlockAt applies stack NBT and the placement hook
	 * only when the block it placed is this one.
	 */
	public static Block block;
	/**
	 * This is the constructor of the class ChessboardReversi.
	 * 
	 * @param unLocalizedName
	 *            The name of the item.
	 * @param tab
	 *            The tab where the item is classified.
	 */
	public ChessboardReversi(String unLocalizedName,CreativeTabs tab) {
		this.func_77655_b(unLocalizedName);
		this.func_77637_a(tab);
		this.func_77625_d(1);
	}
	
	@Override
    public boolean func_180614_a(ItemStack stack, EntityPlayer playerIn, World worldIn, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ)
    {
        // Returning false does no block-targeted work here; all board handling lives in
        // func_77659_a.
        return false;
    }
	
	/**
	 * Called when the player right-clicks with this item. Builds a chessboard
	 * at the looked-at block, or resets the pieces or destroys the chessboard
	 * when looking at one.
	 * 
	 * @param itemStackIn
	 *            The ItemStack.
	 * @param worldIn
	 *            The world.
	 * @param playerIn
	 *            The player.
	 * @return The ItemStack after onItemRightClick.
	 */
	@Override
	public ItemStack func_77659_a(ItemStack itemStackIn, World worldIn,
			EntityPlayer playerIn) {
		MovingObjectPosition posLookingAt = playerIn.func_174822_a(100.0D, 1.0F);
		BlockPos pos = posLookingAt.func_178782_a();
		String strAction = "BuildChessBoard";
		// Maps field_70177_z to a quarter-turn 0..3: scale by 4/360, add 0.5 and floor, then mask
		// with 3 so negatives wrap. For example -90 gives -0.5, floors to -1, and -1 & 3 is 3.
		int rotation = MathHelper.func_76128_c(playerIn.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;
		String blockName = getBlockName(worldIn, pos);
		if (blockName.equals("cb_c_reversi")) {
			pos = getFirstBlockOfChessBoard(worldIn, pos);
			strAction = "DestroyChessPieces";
		}else if(blockName.substring(0, 3).equals("cb_")){
			pos = getFirstBlockOfChessBoard(worldIn, pos);
			strAction = "DestroyChessBoard";
		} else if (blockName.substring(0, 3).equals("cp_")) {
			// A piece only counts when it sits on a centre square; otherwise strAction stays
			// BuildChessBoard and canPlaceBlockAt refuses the piece, so nothing happens.
			if (getBlockName(worldIn, pos.func_177979_c(1)).equals("cb_c_reversi")) {
				pos = getFirstBlockOfChessBoard(worldIn, pos.func_177979_c(1));
				strAction = "DestroyChessPieces";
			}
		}
		if(strAction.equals("BuildChessBoard")){
			if(!this.canPlaceBlockAt(worldIn, pos)){
				return itemStackIn;
			}
			int x1 = 0;
			int x2 = 0;
			int y = 0;
			int z1 = 0;
			int z2 = 0;
			// Each rotation picks which corner of the 10x10 area the hit block becomes, with x1 as
			// the w column and z1 as the n row: 0 puts it at ne (x2, z1), 1 at se (x2, z2), 2 at
			// sw (x1, z2) and 3 at nw (x1, z1).
			if (rotation == 0) {// 正南=0
				x1 = pos.func_177958_n() - 9;
				x2 = pos.func_177958_n();
				y = pos.func_177956_o();
				z1 = pos.func_177952_p();
				z2 = pos.func_177952_p() + 9;
			} else if (rotation == 1) {// 正西=1
				x1 = pos.func_177958_n() - 9;
				x2 = pos.func_177958_n();
				y = pos.func_177956_o();
				z1 = pos.func_177952_p() - 9;
				z2 = pos.func_177952_p();
			} else if (rotation == 2) {// 正北=2
				x1 = pos.func_177958_n();
				x2 = pos.func_177958_n() + 9;
				y = pos.func_177956_o();
				z1 = pos.func_177952_p() - 9;
				z2 = pos.func_177952_p();
			} else {// 正东=3
				x1 = pos.func_177958_n();
				x2 = pos.func_177958_n() + 9;
				y = pos.func_177956_o();
				z1 = pos.func_177952_p();
				z2 = pos.func_177952_p() + 9;
			}
			// Squares go one layer above the hit block. Column x1 gets w blocks, x2 gets e and the
			// rest get c; rows z1 and z2 switch to the n or s variant, giving corners nw, sw, ne
			// and se.
			for (int x = x1; x <= x2; x++) {
				for (int z = z1; z <= z2; z++) {
					Block block = null;
					if (x == x1) {
						block = FiveChessBlocks.getBlockByName("cb_w_reversi");
						if (z == z1) {
							block = FiveChessBlocks
									.getBlockByName("cb_nw_reversi");
						} else if (z == z2) {
							block = FiveChessBlocks
									.getBlockByName("cb_sw_reversi");
						}
					} else if (x == x2) {
						block = FiveChessBlocks.getBlockByName("cb_e_reversi");
						if (z == z1) {
							block = FiveChessBlocks
									.getBlockByName("cb_ne_reversi");
						} else if (z == z2) {
							block = FiveChessBlocks
									.getBlockByName("cb_se_reversi");
						}
					} else {
						block = FiveChessBlocks.getBlockByName("cb_c_reversi");
						if (z == z1) {
							block = FiveChessBlocks
									.getBlockByName("cb_n_reversi");
						} else if (z == z2) {
							block = FiveChessBlocks
									.getBlockByName("cb_s_reversi");
						}
					}
					// The block's name, minus its first five characters, is prefixed with the mod
					// namespace to form the fill material.
					fill(playerIn, x, y + 1, z, x, y + 1, z, "fivechess:" +block.func_149739_a().substring(5), "destroy");
					// The four middle squares of the 8x8 area inside the border, at offsets 4 and
					// 5 from nw, get the opening pieces one layer higher. Black goes on (4,4) and
					// (5,5), and white on (4,5) and (5,4).
					if (x == x1 + 4) {
						if (z == z1 + 4) {
							fill(playerIn, x, y + 2, z, x, y + 2, z, "fivechess:cp_b_block", "destroy");
						} else if (z == z1 + 5) {
							fill(playerIn, x, y + 2, z, x, y + 2, z, "fivechess:cp_w_block", "destroy");
						}
					} else if (x == x1 + 5) {
						if (z == z1 + 4) {
							fill(playerIn, x, y + 2, z, x, y + 2, z, "fivechess:cp_w_block", "destroy");
						} else if (z == z1 + 5) {
							fill(playerIn, x, y + 2, z, x, y + 2, z, "fivechess:cp_b_block", "destroy");
						}
					}
				}
			}
		}else{
			// Here pos is the nw corner of an existing board, so the board layer is y and its
			// pieces sit at y+1, one lower than in the build branch.
			int x1 = pos.func_177958_n();
			int x2 = pos.func_177958_n() + 9;
			int y = pos.func_177956_o();
			int z1 = pos.func_177952_p();
			int z2 = pos.func_177952_p()+9;
			// Drops CPBlock's tracked positions for this board before its blocks change.
			removeChessPieceParticles(worldIn,pos.func_177981_b(1));
			if(strAction.equals("DestroyChessBoard")){//DestroyChessBoard
				// Pieces are cleared first, then the board layer itself is turned to air with
				// replace.
				fill(playerIn,x1,y+1,z1,x2,y+1,z2,"minecraft:air","destroy");
				fill(playerIn, x1, y, z1, x2, y, z2, "minecraft:air", "replace");
			}else{//DestroyChessPieces
				// Clearing every piece and placing the same four opening pieces as a new board
				// returns the game to its start.
				fill(playerIn,x1,y+1,z1,x2,y+1,z2,"minecraft:air","destroy");
				fill(playerIn, x1+4,y+1,z1+4,x1+4,y+1,z1+4, "fivechess:cp_b_block", "destroy");
				fill(playerIn, x1+4,y+1,z1+5,x1+4,y+1,z1+5, "fivechess:cp_w_block", "destroy");
				fill(playerIn, x1+5,y+1,z1+4,x1+5,y+1,z1+4, "fivechess:cp_w_block", "destroy");
				fill(playerIn, x1+5,y+1,z1+5,x1+5,y+1,z1+5, "fivechess:cp_b_block", "destroy");
			}
		}
		return itemStackIn;
	}
	
	/**
	 * Remove chess piece particles when clearing a chessboard.
	 * @param worldIn The world.
	 * @param pos The position just above a block that belongs to a chessboard.
	 */
	private void removeChessPieceParticles(World worldIn,BlockPos pos){
		int i = 0;
		int j = 0;
		// pos is one above a board block, so stepping down and resolving to the nw corner gives
		// the position compared against CPBlock.allCBPos entries via toString.
		BlockPos pos2 = getFirstBlockOfChessBoard(worldIn, pos.func_177979_c(1));
		if(null != CPBlock.allCBPos){
			i = CPBlock.allCBPos.size();
			if(i > 0){
				for(j = 0;j < i;j++){
					if(null != CPBlock.allCBPos.get(j) && pos2.toString().equals(CPBlock.allCBPos.get(j).toString())){
						// Entries are set to null, not removed, so indexes in allCBPos and
						// currentCPPos stay aligned; func_77663_a skips null currentCPPos entries.
						CPBlock.allCBPos.set(j, null);
						CPBlock.currentCPPos.set(j, null);
					}
				}
			}
		}
	}
	
	private static String getBlockName(World worldIn,BlockPos pos){
		// Returns the name string from func_149739_a for the block at pos, with its first five
		// characters dropped; every prefix check in this class runs on this result.
		return worldIn.func_180495_p(pos).func_177230_c().func_149739_a().substring(5);
	}
	
	private void fill(EntityPlayer playerIn, int posSX, int posSY, int posSZ, int posEX, int posEY, int posEZ, String material, String action){
		CommandFill fill =  new CommandFill();
		// Arguments are start x y z, end x y z, material, a fixed "1" and the action, so one call
		// can cover a single block or a whole box.
		String[] command = {posSX+"",posSY+"",posSZ+"",posEX+"",posEY+"",posEZ+"",material,"1",action};
		// A CommandException is swallowed, so a failed fill leaves the blocks as they were and the
		// caller is not told.
		try {
			fill.func_71515_b(playerIn, command);
		} catch (CommandException e) {}
	}
	
	/**
	 * Get the position of the first block of a chessboard according to other position which belongs to the same chessboard.
	 * @param worldIn The world.
	 * @param pos The block position.
	 * @return The first block position of a chessboard.
	 */
	public static BlockPos getFirstBlockOfChessBoard(World worldIn,BlockPos pos){
		String blockName = getBlockName(worldIn, pos);
		// Border blocks resolve by jumps of 9 (the board width minus one) or by single steps along
		// an edge. Loop order matters: e lands on a w block and s lands on an n block, which the
		// later w and n loops then walk to nw. Example: e at (x1+9, z1+3) jumps to w at (x1,
		// z1+3), then three steps north reach nw at (x1, z1).
		if(blockName.substring(0, 3).equals("cb_") && !blockName.equals("cb_c_reversi")){
			blockName = getBlockName(worldIn, pos);
			while(blockName.equals("cb_se_reversi")){
				pos = new BlockPos(pos.func_177958_n()-9,pos.func_177956_o(),pos.func_177952_p()-9);
				blockName = getBlockName(worldIn, pos);
			}
			while(blockName.equals("cb_ne_reversi")){
				pos = new BlockPos(pos.func_177958_n()-9,pos.func_177956_o(),pos.func_177952_p());
				blockName = getBlockName(worldIn, pos);
			}
			while(blockName.equals("cb_sw_reversi")){
				pos = new BlockPos(pos.func_177958_n(),pos.func_177956_o(),pos.func_177952_p()-9);
				blockName = getBlockName(worldIn, pos);
			}
			while(blockName.equals("cb_e_reversi")){
				pos = new BlockPos(pos.func_177958_n()-9,pos.func_177956_o(),pos.func_177952_p());
				blockName = getBlockName(worldIn, pos);
			}
			while(blockName.equals("cb_s_reversi")){
				pos = new BlockPos(pos.func_177958_n(),pos.func_177956_o(),pos.func_177952_p()-9);
				blockName = getBlockName(worldIn, pos);
			}
			while(blockName.equals("cb_w_reversi")){
				pos = new BlockPos(pos.func_177958_n(),pos.func_177956_o(),pos.func_177952_p()-1);
				blockName = getBlockName(worldIn, pos);
			}
			while(blockName.equals("cb_n_reversi")){
				pos = new BlockPos(pos.func_177958_n()-1,pos.func_177956_o(),pos.func_177952_p());
				blockName = getBlockName(worldIn, pos);
			}
		}else if(blockName.equals("cb_c_reversi")){
			// Center squares walk north to the n row, then west to the nw corner, or to the column
			// with no center square below it where a broken corner stood. Any other block returns
			// pos unchanged.
			while(blockName.equals("cb_c_reversi")){
				// For example, centre (x1+3, z1+5) rises to n at (x1+3, z1), then steps west to nw
				// at (x1, z1).
				pos = new BlockPos(pos.func_177958_n(),pos.func_177956_o(),pos.func_177952_p()-1);
				blockName = getBlockName(worldIn, pos);
			}
			while(!blockName.equals("cb_nw_reversi") && getBlockName(worldIn, pos.func_177970_e(1)).equals("cb_c_reversi")){
				pos = new BlockPos(pos.func_177958_n()-1,pos.func_177956_o(),pos.func_177952_p());
				blockName = getBlockName(worldIn, pos);
			}		
		}
		return pos;
	}
	
	/**
	 * Determine if the current position can place a chessboard.
	 * @param worldIn
	 * @param pos
	 * @return true表示能放置<br>
	 * false表示不能放置
	 */
	public boolean canPlaceBlockAt(World worldIn, BlockPos pos){
		// Only a piece stops building; any other block passes, though func_77659_a never gets here
		// with a board square, since those take the destroy paths.
		String blockName = getBlockName(worldIn, pos);
		if(blockName.substring(0, 3).equals("cp_")){
			return false;
		}else{
			return true;
		}
	}
	
	/**
	 * Generates particles on block that have chess pieces.
	 */
	@Override
	public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected)
    {
		float posX = 0f,posY = 0f,posZ = 0f,offsetX = 0f,offsetZ = 0f;
		Random rand = new Random();
		// Indexes currentCPPos with the same i as allCBPos, so it relies on currentCPPos being at
		// least as long; null entries are boards already cleared.
		if(CPBlock.currentCPPos != null && CPBlock.allCBPos != null 
        	&& CPBlock.allCBPos.size() > 0){
        	for(int i = 0;i<CPBlock.allCBPos.size();i++){
        		if(CPBlock.currentCPPos.get(i) != null){
            		posX = CPBlock.currentCPPos.get(i).func_177958_n() + 0.5f;
            		posY = CPBlock.currentCPPos.get(i).func_177956_o() + 0.5f;
            		posZ = CPBlock.currentCPPos.get(i).func_177952_p() + 0.5f;
            		// offsetX = rand*0.6 - 0.3 lies in [-0.3, 0.3), and offsetZ = rand*(-0.6) +
            		// 0.3 lies in (-0.3, 0.3]. Each particle therefore appears within 0.3 of the
            		// block centre horizontally and rises at 0.4.
            		offsetX = rand.nextFloat()*(0.3f+0.3f)-0.3f;
            		offsetZ = rand.nextFloat()*(-0.3f-0.3f)-(-0.3f);
            		worldIn.func_175688_a(EnumParticleTypes.SNOW_SHOVEL, posX+offsetX, posY, posZ+offsetZ, 0, 0.4, 0);
            	}
        	}
        }
    }
	
	public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ, IBlockState newState)
    {
        // A false result from func_180501_a ends placement with no NBT or hook applied.
        if (!world.func_180501_a(pos, newState, 3))
        {
            return false;
        }
        else
        {
            IBlockState iblockstate1 = world.func_180495_p(pos);

            // The state is read back because the block now present may differ from newState; NBT
            // and func_180633_a apply only when it is the static block.
            if (iblockstate1.func_177230_c() == block)
            {
                setTileEntityNBT(world, pos, stack);
                block.func_180633_a(world, pos, iblockstate1, player, stack);
            }

            return true;
        }
    }
	
	public static boolean setTileEntityNBT(World worldIn, BlockPos pos, ItemStack stack)
    {
        // Acts only when the stack's tag holds a BlockEntityTag of NBT type 10 (compound) and a
        // tile entity exists at pos.
        if (stack.func_77942_o() && stack.func_77978_p().func_150297_b("BlockEntityTag", 10))
        {
            TileEntity tileentity = worldIn.func_175625_s(pos);

            if (tileentity != null)
            {
                NBTTagCompound nbttagcompound = new NBTTagCompound();
                // The tile entity is written out and a copy kept, the stack's BlockEntityTag is
                // merged over it, and x, y, z are reset to pos so the merged data cannot move the
                // tile entity.
                tileentity.func_145841_b(nbttagcompound);
                NBTTagCompound nbttagcompound1 = (NBTTagCompound)nbttagcompound.func_74737_b();
                NBTTagCompound nbttagcompound2 = (NBTTagCompound)stack.func_77978_p().func_74781_a("BlockEntityTag");
                nbttagcompound.func_179237_a(nbttagcompound2);
                nbttagcompound.func_74768_a("x", pos.func_177958_n());
                nbttagcompound.func_74768_a("y", pos.func_177956_o());
                nbttagcompound.func_74768_a("z", pos.func_177952_p());

                // Only a real change is loaded back and marked, and only then does the method
                // return true.
                if (!nbttagcompound.equals(nbttagcompound1))
                {
                    tileentity.func_145839_a(nbttagcompound);
                    tileentity.func_70296_d();
                    return true;
                }
            }
        }

        return false;
    }
}
