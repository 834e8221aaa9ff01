/*
 * Handles chess moves for a held piece item in a Minecraft Forge mod. A first right-click on one
 * of the holder's own pieces standing on a board stores that piece and its board origin in a
 * "self" compound on the stack. A second right-click on a board square or an enemy piece checks
 * the move against that piece's rules, using only the stored coordinates and emptiness checks in
 * the world, then moves it. The board's Z origin fixes pawn start and promotion rows, a captured
 * king announces a win, and the tag is cleared to end the selection. While a selection is held,
 * the tick hook draws flames over the selected piece, and a swing or a func_70093_af click drops
 * the selection.
 */
package cn.sollanix.fivechess.items;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ChessPiece extends ChessItem {
    public static Block block;
    /**
     * Counter that throttles the selection particles; it lives on the item object, so every stack
     * of this item shares one counter.
     */
    public int intTickInterval = 0;

    /**
     * Board origin found by the most recent selection click; it is static, so every instance and
     * player shares it.
     */
    public static BlockPos posCurrentBoard;

    public ChessPiece(String unLocalizedName, CreativeTabs tab) {
		super();
		
		func_77655_b(unLocalizedName);
		func_77637_a(tab);
	}	
	
    /**
     * Does nothing on block clicks and returns false; all board interaction goes through
     * func_77659_a.
     */
    @Override
	public boolean func_180614_a(
    		ItemStack stack, 
    		EntityPlayer playerIn,
    		World worldIn, 
    		BlockPos pos, 
    		EnumFacing side,
    		float hitX, float hitY, float hitZ) {
		
    	return false;
	}

	/**
	 * Two-phase click handler. If the aimed block is not one of the holder's own pieces, it tries
	 * to complete a move from the stored selection; otherwise it records that piece as the new
	 * selection.
	 */
	@Override
	public ItemStack func_77659_a(ItemStack stackIn, World worldIn, EntityPlayer playerIn) {
		MovingObjectPosition posLookingAt = playerIn.func_174822_a(100d,1F);
		BlockPos pos = posLookingAt.func_178782_a();
		String strSelf   = "";
		String strOpposite = "";
		
		Block block = getBlock(worldIn, pos);
		NBTTagCompound nbt = new NBTTagCompound();
		
		// When func_70093_af is true, the selection is dropped before any board logic runs.
		if (playerIn.func_70093_af()) {
			stackIn.func_77982_d(null);
			return stackIn;
		}
		
		// Makes sure a compound exists, so the read of "self" in the move branch and the write at
		// the end of selection do not hit a null tag.
		if (stackIn.func_77978_p() == null) {
			stackIn.func_77982_d(new NBTTagCompound());
		}
		
		// The side comes from the item name after its first five characters; any other name leaves
		// both side strings empty.
		if (stackIn.func_77977_a().substring(5).equals("chess_black_piece")) {
			strSelf = "chess_black";
			strOpposite = "chess_white";
		} else if (stackIn.func_77977_a().substring(5).equals("chess_white_piece")) {
			strSelf = "chess_white";
			strOpposite = "chess_black";
		}
		
		//检测是否需要选择
		if (!left(getBlockName(block), 11).equals(strSelf)) {
			//第二次右键
			nbt = (NBTTagCompound) stackIn.func_77978_p().func_74781_a("self");
			
			// No "self" tag means nothing was selected, so the click only clears the stack.
			if (nbt == null) {
				stackIn.func_77982_d(null);
				return stackIn;
			}
			//判断方块是否是棋子或棋盘
			if (!isChessBlock(getBlockName(block))) {
				// A click on anything that is not a board or chess block leaves the selection
				// intact, so the player can try again.
				return stackIn;
			}
			//在别的棋盘上
			if (left(getBlockName(block), 3).equals("cl_") && 
					!isSameChessBoard(worldIn,
							nbt.func_74762_e("posX"),
							nbt.func_74762_e("posY") - 1,
							nbt.func_74762_e("posZ"),
							pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p())) {
				// A board block counts as a target only if it belongs to the same board as the
				// selected piece, whose board sits one block below its stored posY.
				return stackIn;
			}
			// An enemy piece is checked by the board block under it, hence the y-1 on the target.
			if (left(getBlockName(block), 11).equals(strOpposite) &&
					!isSameChessBoard(worldIn,
							nbt.func_74762_e("posX"),
							nbt.func_74762_e("posY") - 1,
							nbt.func_74762_e("posZ"),
							pos.func_177958_n(), pos.func_177956_o()-1, pos.func_177952_p())) {
				return stackIn;
			}
			
			String nameTarget = getBlockName(block);
			if(!left(nameTarget, 11).equals(strOpposite)) {
				// A clicked board block means landing on the square above it, so pos moves up one;
				// an enemy piece's own position already is the square.
				pos = pos.func_177981_b(1);
			}
			
			//自身的坐标
			int posXSelf = nbt.func_74762_e("posX");
			int posYSelf = nbt.func_74762_e("posY");
			int posZSelf = nbt.func_74762_e("posZ");
			//所在棋盘的坐标
			int posZBoard = nbt.func_74762_e("posZB");
			//目标的坐标
			int posXTarget = pos.func_177958_n();
			// Only X and Z matter for the move rules; every path check uses the selected piece's
			// posYSelf as the layer of squares.
			int posZTarget = pos.func_177952_p();
			int posXTemp = 0;
			int posZTemp = 0;
			
			// j counts occupied squares along a sliding path; any nonzero count rejects the move.
			int j = 0;
			//兵的移动限制
			if (right(nbt.func_74779_i("name"), 4).equals("pawn")) {
				
				// An empty target means a straight advance along Z; an occupied target (an enemy
				// piece) is a capture, handled in the else branch.
				if (worldIn.func_175623_d(pos)) {
					if (posXTarget != posXSelf) {
						return stackIn;
					} else {
						if (strSelf.equals("chess_black")) {
							// Black pawn moving
							if (posZSelf == posZBoard + 2) {
								//pawn is on first step, and steps two only over an empty square
								if (posZTarget - posZSelf > 2 || posZTarget - posZSelf < 1
										|| (posZTarget - posZSelf == 2 && !worldIn.func_175623_d(new BlockPos(posXSelf, posYSelf, posZSelf + 1)))) {
									// Example: with board origin Z 10, a black pawn at Z 12 is on
									// its start row. Target Z 14 gives a difference of 2 and
									// passes only if Z 13 is empty; Z 15 gives 3 and is rejected.
									return stackIn;
								}
							} else if(posZTarget - posZSelf != 1) {
								// Off the start row, a black pawn may only move one square toward
								// higher Z.
								return stackIn;
							}
						
						} else {
							//White pawn moving
							if (posZSelf == posZBoard + 7) {
								//pawn on the first step, and steps two only over an empty square
								if (posZTarget - posZSelf < -2 || posZTarget - posZSelf > -1
										|| (posZTarget - posZSelf == -2 && !worldIn.func_175623_d(new BlockPos(posXSelf, posYSelf, posZSelf - 1)))) {
									// White mirrors black: its start row is posZB + 7 and it moves
									// toward lower Z, by one or two squares.
									return stackIn;
								}
							} else if (posZTarget - posZSelf != -1) {
								return stackIn;
							}
						}
					}
					
					// para to eat other chess
				}else {
					// A capture must be diagonal: exactly one column over and one row forward for
					// the pawn's side.
					if (posXTarget == posXSelf) {
						return stackIn;
					} else {
						if (Math.abs(posXTarget - posXSelf) != 1) {
							return stackIn;
						}
						
						if (strSelf.equals("chess_black")) {
							//black pawn moving
							if (posZTarget - posZSelf != 1) {
								return stackIn;
							}
						} else {
							//white pawn moving
							if (posZTarget - posZSelf != -1) {
								return stackIn;
							}
						}
					}
				}		
			}

			//judge rook
			if (right(nbt.func_74779_i("name"), 4).equals("rook")) {
				// A rook must share either X or Z with its target.
				if (posXTarget != posXSelf && posZTarget != posZSelf) {
					return stackIn;
				} else {

					j = 0;

					if (posXTarget == posXSelf) {

						// Scans only the squares strictly between self and target, with i running
						// up to distance minus 1, so the target may hold the enemy being taken.
						for(int i = 1; i < Math.abs(posZTarget - posZSelf); i++) {
							
							if (posZTarget > posZSelf) {
								posZTemp = posZSelf + i;
							} else {
								posZTemp = posZSelf - i;
							}
							
							if (!worldIn.func_175623_d(new BlockPos(posXSelf, posYSelf, posZTemp))) {
								j++;
							}	
						}
					}
					
					if (posZTarget == posZSelf) {
						for(int i = 1; i < Math.abs(posXTarget - posXSelf); i++) {
							
							if (posXTarget > posXSelf) {
								posXTemp = posXSelf + i;
							} else {
								posXTemp = posXSelf - i;
							}
							
							if (!worldIn.func_175623_d(new BlockPos(posXTemp, posYSelf, posZSelf))) {
								j++;
							}
						}
					}
					
					if (j != 0) {
						return stackIn;
					}
				}	
			}
			
			
			//judge knight
			if (right(nbt.func_74779_i("name"), 6).equals("knight")) {
				// The eight L-shaped destinations are written as "x z" strings and matched by
				// string equality. For a knight at (5,5), target (6,3) gives "6 3", the first
				// entry. No path is checked.
				String[] strPos = new String[] {
						(posXSelf + 1) + " " + (posZSelf - 2),
						(posXSelf + 2) + " " + (posZSelf - 1),
						(posXSelf + 2) + " " + (posZSelf + 1),
						(posXSelf + 1) + " " + (posZSelf + 2),
						(posXSelf - 1) + " " + (posZSelf + 2),
						(posXSelf - 2) + " " + (posZSelf + 1),
						(posXSelf - 2) + " " + (posZSelf - 1),
						(posXSelf - 1) + " " + (posZSelf - 2),
				};
				if (!Arrays.asList(strPos).contains(posXTarget + " " + posZTarget)) {
					return stackIn;
				}
			}
			
			//judge bishop
			if (right(nbt.func_74779_i("name"), 6).equals("bishop")) {
				if(Math.abs(posXTarget - posXSelf) != Math.abs(posZTarget - posZSelf)) {
					return stackIn;
				} else {
					j = 0;
					// The loop runs up to and including the target, but the i != distance test
					// skips it, so only in-between squares count. From (0,0) to (3,3) it checks
					// (1,1) and (2,2).
					for (int i = 1; i <= Math.abs(posXTarget - posXSelf); i++) {
						//get the position of X
						if (posXTarget > posXSelf) {
							posXTemp = posXSelf + i;
						} else {
							posXTemp = posXSelf - i;
						}
						//get the position of Z
						if (posZTarget > posZSelf) {
							posZTemp = posZSelf + i;
						} else {
							posZTemp = posZSelf - i;
						}
						
						if (!worldIn.func_175623_d(new BlockPos(posXTemp, posYSelf, posZTemp))
							&& i != Math.abs(posXTarget - posXSelf)) {
							j++;
						}
					}
					if (j != 0) {
						return stackIn;
					}
				}
			}
			
			//judge queen
			if (right(nbt.func_74779_i("name"), 5).equals("queen")) {
				// A queen accepts any diagonal, or any move along a single axis.
				if (Math.abs(posXTarget - posXSelf) != Math.abs(posZTarget - posZSelf)
					&& posXTarget != posXSelf && posZTarget != posZSelf) {
					return stackIn;
				} else {
					j = 0;
					// number of squares along the move, also for straight moves along Z
					int steps = Math.max(Math.abs(posXTarget - posXSelf), Math.abs(posZTarget - posZSelf));
					// steps is the larger axis distance, so diagonal and straight moves share one
					// walk, and an axis with no change stays fixed. From (0,0) to (0,4) it checks
					// Z 1 to 3 at X 0 and skips the target at step 4.
					for(int i = 1; i <= steps; i++) {
						if (posXTarget > posXSelf) {
							posXTemp = posXSelf + i;
						} else if (posXTarget < posXSelf) {
							posXTemp = posXSelf - i;
						} else {
							posXTemp = posXSelf;
						}
						
						if (posZTarget > posZSelf) {
							posZTemp = posZSelf + i;
						} else if (posZTarget < posZSelf) {
							posZTemp = posZSelf - i;
						} else {
							posZTemp = posZSelf;
						}
						
						if (!worldIn.func_175623_d(new BlockPos(posXTemp, posYSelf, posZTemp))
							&& i != steps) {
							j++;
						}
					}
					if (j != 0) {
						return stackIn;
					}
				}
			}
			
			//judge king
			if (right(nbt.func_74779_i("name"), 4).equals("king")) {
				// A king moves at most one square along each axis.
				if (Math.abs(posXTarget - posXSelf) > 1
					|| Math.abs(posZTarget - posZSelf) > 1) {
					return stackIn;
				} 
			}
			
			//move the chess to the selected point
			String nameBlockSelf = nbt.func_74779_i("name");
			// All rule checks passed. The piece moves from its stored coordinates to pos, which
			// already points at the square above the board or at the captured piece.
			doMoveChessPiece(worldIn, playerIn, nameBlockSelf, 
					nbt.func_74762_e("posX"),
					nbt.func_74762_e("posY"),
					nbt.func_74762_e("posZ"),
					pos.func_177958_n(),
					pos.func_177956_o(),
					pos.func_177952_p());
			// Clearing the tag ends the selection, so the next click starts a fresh one.
			stackIn.func_77982_d(null);
			
			//兵升变为后
			if (right(nbt.func_74779_i("name"), 4).equals("pawn")) {
				if (strSelf.equals("chess_black")) {
					
					// Black promotes on reaching posZB + 8 and white on posZB + 1, the rows
					// opposite their start rows; the pawn at pos is replaced with a queen of its
					// own colour.
					if (posZTarget == posZBoard + 8) {
						place(playerIn, pos, "fivechess:chess_black_queen", "destroy");
					}
					
				} else {
					if (posZTarget == posZBoard + 1) {
						place(playerIn, pos, "fivechess:chess_white_queen", "destroy");
					}
				}
			}
			
			// nameTarget was read before the move, so this fires when the captured block was a
			// king.
			if (right(nameTarget, 4).equals("king")) {
				sendMessageToPlayer(worldIn, playerIn, "fivechess.wonthegame");
				
				BlockPos posPlayer = playerIn.func_180425_c();
				// Builds a mobSpell particle command centred on the player's block position.
				String[] command = new String[] {
						"mobSpell",
						(posPlayer.func_177958_n() + ""),
						(posPlayer.func_177956_o() + ""),
						(posPlayer.func_177952_p() + ""),
						"1", "2", "1", "1", "1000"
				};
				spawnParticle(playerIn, command);
			}
			
			
			return stackIn;
		} 
		
		
		// Selection branch: the clicked piece must stand on a board block (name starting "cl_")
		// directly below it; otherwise the tag is cleared.
		if (!left(getBlockName(worldIn, pos.func_177979_c(1)), 3).equals("cl_")) {
			stackIn.func_77982_d(null);
			return stackIn;
		}
		
		// The board origin is taken from the block under the piece; its Z is the later reference
		// for pawn start and promotion rows.
		posCurrentBoard = Chessboard.getFirstBlockOfChessBoard(worldIn, pos.func_177979_c(1));
		int posXB = posCurrentBoard.func_177958_n();
		int posYB = posCurrentBoard.func_177956_o();
		int posZB = posCurrentBoard.func_177952_p();
		
		// Stores the piece's position and block name, the board origin and the side in the "self"
		// compound that the move branch reads on the next click.
		nbt.func_74768_a("posX", pos.func_177958_n());
		nbt.func_74768_a("posY", pos.func_177956_o());
		nbt.func_74768_a("posZ", pos.func_177952_p());
		nbt.func_74778_a("name", getBlockName(block));
		
		nbt.func_74768_a("posXB", posXB);
		nbt.func_74768_a("posYB", posYB);
		nbt.func_74768_a("posZB", posZB);
		nbt.func_74778_a("side", strSelf);
		
		stackIn.func_77978_p().func_74782_a("self", nbt);
		
		return stackIn;
	}

    @Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(
			ItemStack stack, 
			EntityPlayer playerIn, 
			List tooltip, 
			boolean advanced) {
	}

    @Override
	@SideOnly(Side.CLIENT)
	public boolean func_77636_d(ItemStack stack) {
		// Returns func_77942_o of the stack, the same test the tick hook makes before reading the
		// selection.
		return stack.func_77942_o();
	}

    @Override
    @SideOnly(Side.CLIENT)
	public void func_77663_a(
			ItemStack stack, 
			World worldIn, 
			Entity entityIn, 
			int itemSlot, 
			boolean isSelected) {
    	
    	//every 3 ticks
    	if (this.intTickInterval == 0) {
    		float particleX = 0;
    		float particleY = 0;
    		float particleZ = 0;
    		float offsetX = 0;
    		float offsetZ = 0;
    		
    		Random rand = new Random();
    		
    		// Particles appear only while a "self" selection exists, and they mark the selected
    		// piece.
    		if (stack.func_77942_o() && stack.func_77978_p().func_74781_a("self") != null) {
    			NBTTagCompound nbt = (NBTTagCompound) stack.func_77978_p().func_74781_a("self");
        		
        		// Centres the flame on the selected block by adding 0.5, then jitters X and Z by
        		// up to 0.4 either way.
        		particleX = nbt.func_74762_e("posX") + 0.5f;
        		particleY = nbt.func_74762_e("posY") + 0.5f;
        		particleZ = nbt.func_74762_e("posZ") + 0.5f;
        		
        		offsetX = rand.nextFloat() * 0.8f - 0.4f;
        		offsetZ = rand.nextFloat() * 0.8f - 0.4f;
        		
        		String[] command = new String[] {
        				"flame",
        				(double) (particleX + offsetX) + "",
        				(particleY + 0.0) + "",
        				(double) (particleZ + offsetZ) + "",
        				"0", "0.1", "0", "0.01", "1"
        		};
        		spawnParticle((EntityPlayer) entityIn, command);
    		} 
    		// The counter cycles 0, 1, 2. At 0, particles spawn and it advances; at 2, the
    		// increment reaches 3 and wraps to 0, so particles appear on every third call.
    		this.intTickInterval++;
    	} else {
    		this.intTickInterval++;
    		if (this.intTickInterval >= 3) {
    			this.intTickInterval = 0;
    		}
    	}
	}

	@Override
	public boolean onEntitySwing(EntityLivingBase entityLiving, ItemStack stack) {
		MovingObjectPosition posLookingAt = entityLiving.func_174822_a(100d,1F);
		BlockPos pos = posLookingAt.func_178782_a();
		// Any swing with a tagged stack drops the selection, and the method returns false.
		if(stack.func_77942_o()) {
			stack.func_77982_d(null);
		}
		return false;
	}
}
