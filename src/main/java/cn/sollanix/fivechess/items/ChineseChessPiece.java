/*
 * Selection-and-move logic for a Chinese chess piece item. A first use on a block whose name
 * starts with the item's own colour stores that block's position, name, colour and board origin in
 * a "self" compound on the stack. A later use reads that compound back and checks the clicked
 * block against the movement rule picked by the stored name's suffix. If the move passes, both
 * positions go to doMovePiece and the stack's tag is cleared. The static wrong-place counter is
 * shared by every instance, and the per-instance tick counter paces a flame particle over the
 * stored square.
 */
package cn.sollanix.fivechess.items;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ChineseChessPiece extends ChessItem {
	public static Block block;
	/**
	 * Static, so one count is shared by every piece item and every player; it only paces the
	 * wrong-place warning.
	 */
	public static int intWrongMovePlace=0;
	/**
	 * Cycles 0, 1, 2 in the held-tick method, so particles are emitted on one call in three.
	 */
	public int intTickInterval=0;
	public ChineseChessPiece(String unLocalizedName,CreativeTabs tab) {
		super();
		this.func_77655_b(unLocalizedName);
		this.func_77637_a(tab);
		
	}
	public boolean func_180614_a(ItemStack stack, EntityPlayer playerIn,
			World worldIn, BlockPos pos, EnumFacing side, float hitX,
			float hitY, float hitZ) {
		return false;
	}
	/**
	 * Always returns the same stack it was given. All outcomes work through the stack's tag: it is
	 * set when a piece is selected, and cleared on cancel or after a move. A rejected move leaves
	 * the selection in place so the player can try another target.
	 */
	public ItemStack func_77659_a(ItemStack stackIn, World worldIn, EntityPlayer playerIn) {
		MovingObjectPosition posLookingAt=playerIn.func_174822_a(100D, 1F);//玩家看到（与视线相交）的第一个方块。
		BlockPos pos=posLookingAt.func_178782_a();
		String strSelf="";
		String strOpposite="";
		String strCurrentAt="";
		IBlockState iblockstate = worldIn.func_180495_p(pos);
		Block block= iblockstate.func_177230_c();
		NBTTagCompound nbt = new NBTTagCompound();
		// Clears the stored selection and ends the click before any board lookup happens.
		if(playerIn.func_70093_af()){
			stackIn.func_77982_d(null);
			return stackIn;
		}
		if (!stackIn.func_77942_o())
		{
			stackIn.func_77982_d(new NBTTagCompound());		
		}
		// Only the text after the first five characters is compared. If neither colour name
		// matches, strSelf and strOpposite stay empty.
		if(stackIn.func_77977_a().substring(5).equals("chinese_chesspiece_black")){
			strSelf="black";
			strOpposite="red";
		}
		else if(stackIn.func_77977_a().substring(5).equals("chinese_chesspiece_red")){
			strSelf="red";
			strOpposite="black";
		}
		// Both prefix lengths are tested because "red" has three letters and "black" has five.
		if(left(this.getBlockName(block),3).equals(strSelf)||left(this.getBlockName(block),5).equals(strSelf)){
			nbt.func_74768_a("posX", pos.func_177958_n());
			nbt.func_74768_a("posY", pos.func_177956_o());
			nbt.func_74768_a("posZ", pos.func_177952_p());
			nbt.func_74778_a("name",this.getBlockName(block));
			// The board origin is looked up from the block one below the piece. The origin is
			// computed three times, once per coordinate.
			nbt.func_74768_a("posXB", ChessboardChinese.getFirstBlockOfChessBoard(worldIn, pos.func_177979_c(1)).func_177958_n());
			nbt.func_74768_a("posYB", ChessboardChinese.getFirstBlockOfChessBoard(worldIn, pos.func_177979_c(1)).func_177956_o());
			nbt.func_74768_a("posZB", ChessboardChinese.getFirstBlockOfChessBoard(worldIn, pos.func_177979_c(1)).func_177952_p());
			nbt.func_74778_a("side",strSelf);
			// Overwrites any earlier selection, so clicking another own piece simply reselects.
			stackIn.func_77978_p().func_74782_a("self", nbt);
		}else{
		nbt=(NBTTagCompound) stackIn.func_77978_p().func_74781_a("self");
		// No "self" tag means nothing was selected, so the stack is reset and the click ends here.
		if (nbt == null)
		{
			
			stackIn.func_77982_d(null);
			return stackIn;
		}
		if(this.isChineseChessBlock(this.getBlockName(block))==true){

		}else{
			// A warning is sent when the counter has bit 1 or bit 32 set. For example, 0 is
			// silent, 1 warns, 2 is silent and 3 warns. Every value from 992 to 1023 has bit 32
			// set, so the reset above 1000 first fires at 1024; the counter then goes back to 0
			// and the increment makes it 1.
			if((intWrongMovePlace&33)==0){
				if(intWrongMovePlace>1000){
					intWrongMovePlace=0;
				}
			}else{
				this.sendMessageToPlayer(worldIn, playerIn, "fivechess.errorwrongplace");
			}
			intWrongMovePlace++;return stackIn;
		}if((left(this.getBlockName(block),3).equals("cl_"))&&!isSameChineseBoard(worldIn, nbt.func_74762_e("posX"),nbt.func_74762_e("posY")-1, nbt.func_74762_e("posZ"), pos.func_177958_n(),pos.func_177956_o(), pos.func_177952_p())){
			return stackIn;
		}if((left(this.getBlockName(block),3).equals(strOpposite)||left(this.getBlockName(block),5).equals(strOpposite))&&!isSameChineseBoard(worldIn, nbt.func_74762_e("posX"),nbt.func_74762_e("posY")-1, nbt.func_74762_e("posZ"), pos.func_177958_n(),pos.func_177956_o()-1, pos.func_177952_p())){
			return stackIn;
		}String nameTarget = this.getBlockName(block);
		if((left(this.getBlockName(block),3).equals(strOpposite)||left(this.getBlockName(block),5).equals(strOpposite))){
			
		}else{
			// A board block is not the destination itself; the piece lands on the square above it.
			// An opposing piece is left at its own position, which makes the move a capture.
			pos=pos.func_177981_b(1);
		}
		int posXSelf = nbt.func_74762_e("posX");
		int posYSelf = nbt.func_74762_e("posY");
		int posZSelf = nbt.func_74762_e("posZ");
		int posXBoard = nbt.func_74762_e("posXB");
		int posZBoard = nbt.func_74762_e("posZB");
		int posXTarget=pos.func_177958_n();
		int posYTarget=pos.func_177956_o();
		int posZTarget=pos.func_177952_p();
		int j =0,k =0;
		// The half of the board is taken from Z relative to the board origin. With posZBoard = 0,
		// Z values 1 to 5 count as the black half and anything else as red. Black steps toward +Z
		// and red toward -Z. Sideways steps are allowed only in the other half. Squares are
		// compared as "x z" strings.
		if(right(nbt.func_74779_i("name"),7).equals("soldier")){
			if(posZBoard<posZSelf&&posZSelf<posZBoard+6){
				strCurrentAt="black";
			}else{strCurrentAt="red";}
			if(strSelf.equals("black")){
				if(strCurrentAt.equals(strSelf)){
					String[] strPos={posXSelf+" "+(posZSelf+1)};
					if(!Arrays.asList(strPos).contains(posXTarget+" "+posZTarget))return stackIn;
				}else{
					String[] strPos={posXSelf+1+" "+posZSelf,posXSelf+" "+(posZSelf+1),posXSelf-1+" "+posZSelf};
					if(!Arrays.asList(strPos).contains(posXTarget+" "+posZTarget))return stackIn;
				}
			}else{
				if(strCurrentAt.equals(strSelf)){
					String[] strPos={posXSelf+" "+(posZSelf-1)};
					if(!Arrays.asList(strPos).contains(posXTarget+" "+posZTarget))return stackIn;
				}else{
					String[] strPos={posXSelf+1+" "+posZSelf,posXSelf+" "+(posZSelf-1),posXSelf-1+" "+posZSelf};
					if(!Arrays.asList(strPos).contains(posXTarget+" "+posZTarget))return stackIn;
				}
			}
		}if(right(nbt.func_74779_i("name"),6).equals("cannon")){
			// Straight lines only: the target must share X or Z with the piece.
			if(!(posXTarget==posXSelf||posZTarget==posZSelf))return stackIn;
			// Moving to an empty square requires every square strictly between the two ends to be
			// empty.
			if(worldIn.func_175623_d(pos)){
				if(posXTarget==posXSelf){
				for(k=posZTarget>posZSelf?posZSelf+1:posZTarget+1;k<(posZTarget>posZSelf?posZTarget:posZSelf);k++){
					if(!worldIn.func_175623_d(new BlockPos(posXSelf, posYSelf,k)))return stackIn;
				}}if(posZTarget==posZSelf){
					for(j=posXTarget>posXSelf?posXSelf+1:posXTarget+1;j<(posXTarget>posXSelf?posXTarget:posXSelf);j++){
						if(!worldIn.func_175623_d(new BlockPos(j,posYSelf, posZSelf)))return stackIn;
					}
				}
			}else{j=0;
				if(posXTarget==posXSelf){
				for(k=posZTarget>posZSelf?posZSelf+1:posZTarget+1;k<=(posZTarget>posZSelf?posZTarget:posZSelf);k++){
					if(!worldIn.func_175623_d(new BlockPos(posXSelf,posYSelf, k)))j++;
				}
				if(j!=2)return stackIn;}
				if(posZTarget==posZSelf){
					for(j=posXTarget>posXSelf?posXSelf+1:posXTarget+1;j<=(posXTarget>posXSelf?posXTarget:posXSelf);j++){
						if(!worldIn.func_175623_d(new BlockPos(j, posYSelf,posZSelf)))k++;
					}
					if(k!=2)return stackIn;
				}
			}
		}if(right(nbt.func_74779_i("name"),7).equals("chariot")){
			// The rook-like piece uses the same line and empty-path checks as the cannon.
			if(!(posXTarget==posXSelf||posZTarget==posZSelf))return stackIn;
			if(worldIn.func_175623_d(pos)){
				if(posXTarget==posXSelf){
				for(k=posZTarget>posZSelf?posZSelf+1:posZTarget+1;k<(posZTarget>posZSelf?posZTarget:posZSelf);k++){
					if(!worldIn.func_175623_d(new BlockPos(posXSelf,posYSelf, k)))return stackIn;
				}}if(posZTarget==posZSelf){
					for(j=posXTarget>posXSelf?posXSelf+1:posXTarget+1;j<(posXTarget>posXSelf?posXTarget:posXSelf);j++){
						if(!worldIn.func_175623_d(new BlockPos(j,posYSelf, posZSelf)))return stackIn;
					}
				}
			}else{j=0;
				if(posXTarget==posXSelf){
				for(k=posZTarget>posZSelf?posZSelf+1:posZTarget+1;k<=(posZTarget>posZSelf?posZTarget:posZSelf);k++){
					if(!worldIn.func_175623_d(new BlockPos(posXSelf,posYSelf, k)))j++;
				}
				if(j!=1)return stackIn;}
				if(posZTarget==posZSelf){
					for(j=posXTarget>posXSelf?posXSelf+1:posXTarget+1;j<=(posXTarget>posXSelf?posXTarget:posXSelf);j++){
						if(!worldIn.func_175623_d(new BlockPos(j,posYSelf, posZSelf)))k++;
					}
					if(k!=1)return stackIn;
				}
			}
		}
		// There are eight L-shaped targets, listed clockwise from (+1, -2). Each pair of
		// neighbours in the list shares the orthogonal leg square that must be empty; for example,
		// indices 0 and 7 both move Z by -2 and test Z - 1.
		if(right(nbt.func_74779_i("name"),5).equals("horse")){
			String[] strPos={(posXSelf+1)+" "+(posZSelf-2),(posXSelf+2)+" "+(posZSelf-1),
					(posXSelf+2)+" "+(posZSelf+1),(posXSelf+1)+" "+(posZSelf+2),(posXSelf-1)+" "+(posZSelf+2),
					(posXSelf-2)+" "+(posZSelf+1),(posXSelf-2)+" "+(posZSelf-1),(posXSelf-1)+" "+(posZSelf-2)};
			if(!Arrays.asList(strPos).contains(posXTarget+" "+posZTarget))return stackIn;
			if((posXTarget+" "+posZTarget).equals(strPos[0])||(posXTarget+" "+posZTarget).equals(strPos[7])){
				if(!worldIn.func_175623_d(new BlockPos(posXSelf, posYSelf, posZSelf-1)))return stackIn;
			}if((posXTarget+" "+posZTarget).equals(strPos[1])||(posXTarget+" "+posZTarget).equals(strPos[2])){
				if(!worldIn.func_175623_d(new BlockPos(posXSelf+1, posYSelf, posZSelf)))return stackIn;
			}if((posXTarget+" "+posZTarget).equals(strPos[3])||(posXTarget+" "+posZTarget).equals(strPos[4])){
				if(!worldIn.func_175623_d(new BlockPos(posXSelf, posYSelf, posZSelf+1)))return stackIn;
			}if((posXTarget+" "+posZTarget).equals(strPos[5])||(posXTarget+" "+posZTarget).equals(strPos[6])){
				if(!worldIn.func_175623_d(new BlockPos(posXSelf-1, posYSelf, posZSelf)))return stackIn;
			}
		}
		// The piece stays in its own half: black needs Z <= posZBoard + 5, red needs Z >=
		// posZBoard + 6. It then moves exactly two diagonal steps, and the midpoint must be empty.
		if(right(nbt.func_74779_i("name"),6).equals("bishop")){
			if(strSelf.equals("black")){
				if(posZTarget>posZBoard+5)return stackIn;
			}else if(posZTarget<posZBoard+6)return stackIn;
			String[] strPos={(posXSelf-2)+" "+(posZSelf-2),(posXSelf+2)+" "+(posZSelf-2),
					(posXSelf+2)+" "+(posZSelf+2),(posXSelf-2)+" "+(posZSelf+2)};
			if(!Arrays.asList(strPos).contains(posXTarget+" "+posZTarget))return stackIn;
			if((posXTarget+" "+posZTarget).equals(strPos[0])){
				if(!worldIn.func_175623_d(new BlockPos(posXSelf-1, posYSelf, posZSelf-1)))return stackIn;
			}if((posXTarget+" "+posZTarget).equals(strPos[1])){
				if(!worldIn.func_175623_d(new BlockPos(posXSelf+1, posYSelf, posZSelf-1)))return stackIn;
			}if((posXTarget+" "+posZTarget).equals(strPos[2])){
				if(!worldIn.func_175623_d(new BlockPos(posXSelf+1, posYSelf, posZSelf+1)))return stackIn;
			}if((posXTarget+" "+posZTarget).equals(strPos[3])){
				if(!worldIn.func_175623_d(new BlockPos(posXSelf-1, posYSelf, posZSelf+1)))return stackIn;
			}
		}
		// The target must be inside the palace, which is X from posXBoard + 4 to + 6. Black is
		// limited to Z <= +3 and red to Z >= +8. The move is a single diagonal step.
		if(right(nbt.func_74779_i("name"),5).equals("guard")){
			if(strSelf.equals("black")){
				if(posZTarget>posZBoard+3)return stackIn;
				if(posXBoard+4>posXTarget||posXTarget>posXBoard+6)return stackIn;
			}else if(posZTarget<posZBoard+8)return stackIn;
			else {if(posXBoard+4>posXTarget||posXTarget>posXBoard+6)return stackIn;
			}
			String[] strPos={(posXSelf+1)+" "+(posZSelf-1),
					(posXSelf+1)+" "+(posZSelf+1),(posXSelf-1)+" "+(posZSelf+1),(posXSelf-1)+" "+(posZSelf-1)};
			if(!Arrays.asList(strPos).contains(posXTarget+" "+posZTarget))return stackIn;
		}
		// The target may not fall in Z +4 to +7 from the origin and must be within the palace
		// columns. The piece itself must currently stand in its own palace.
		if(right(nbt.func_74779_i("name"),8).equals("gerneral")){
			if((posZBoard+3<posZTarget)&&(posZTarget<posZBoard+8))return stackIn;
			if(posXBoard+4>posXTarget||posXTarget>posXBoard+6)return stackIn;
			if(strSelf.equals("black")){
				if(posZSelf>posZBoard+3)return stackIn;
			}else {if(posZSelf<posZBoard+8)return stackIn;
			}if(posXTarget==posXSelf&&!worldIn.func_175623_d(new BlockPos(posXTarget,posYTarget, posZTarget))
					&&(left(this.getBlockName(worldIn, posXTarget, posYTarget, posZTarget),3).equals("red")||left(this.getBlockName(worldIn, posXTarget, posYTarget, posZTarget),5).equals("black"))&&right(this.getBlockName(worldIn, posXTarget, posYTarget, posZTarget),8).equals("gerneral")){
						j=0;
						for(k=(posZTarget>posZSelf?posZSelf:posZTarget);k<=(posZTarget>posZSelf?posZTarget:posZSelf);k++){
							if(!worldIn.func_175623_d(new BlockPos(posXSelf,posYSelf, k)))j++;
						}
						if(j!=2)return stackIn;
			}else{
			String[] strPos={posXSelf+" "+(posZSelf-1),posXSelf+1+" "+posZSelf,posXSelf+" "+(posZSelf+1),posXSelf-1+" "+posZSelf};
			if(!Arrays.asList(strPos).contains(posXTarget+" "+posZTarget))return stackIn;
			}
		}
		String nameBlockSelf = nbt.func_74779_i("name");
		// Reached only when no rule above returned early; pieces with unmatched suffixes skip all
		// checks.
		this.doMovePiece(worldIn, playerIn, nameBlockSelf, nbt.func_74762_e("posX"), nbt.func_74762_e("posY"),nbt.func_74762_e("posZ"),pos.func_177958_n(), pos.func_177956_o(),pos.func_177952_p());
		stackIn.func_77982_d(null);
		// A captured block named as a general ends the game for this player, with a message and
		// particles at the player's position.
		if(right(nameTarget,8).equals("gerneral")){
			this.sendMessageToPlayer(worldIn,playerIn,"fivechess.wonthegame");
			BlockPos posPlayer = playerIn.func_180425_c();
			String[] command = {"mobSpell",posPlayer.func_177958_n()+"",posPlayer.func_177956_o()+"",posPlayer.func_177952_p()+"","1","2","1","1","1000"};
			this.spawnParticle(playerIn, command);
		}}
		return stackIn;
	}
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, EntityPlayer playerIn, List tooltip, boolean advanced)
    {
        
    }
	 @SideOnly(Side.CLIENT)
	 public boolean func_77636_d(ItemStack stack)//带NBT的物品数组，会发亮
	    {
	        return stack.func_77942_o();
	    }
	 @SideOnly(Side.CLIENT)
	 public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected)
	  {	 
		 // When a selection is stored, a flame is placed at the centre of the selected block. X
		 // and Z are each shifted by nextFloat() * 0.8 - 0.4, which gives a range of [-0.4, 0.4).
		 if (intTickInterval==0) {
			 Random rand = new Random();
				float  particleX=0,particleY=0,particleZ=0,offsetX=0,offsetZ=0;
				if (stack.func_77942_o()&&stack.func_77978_p().func_74781_a("self")!=null){
					NBTTagCompound nbt = (NBTTagCompound) stack.func_77978_p().func_74781_a("self");
				particleX=nbt.func_74762_e("posX")+0.5F;
		        particleY=nbt.func_74762_e("posY")+0.5F;
		        particleZ=nbt.func_74762_e("posZ")+0.5F;
		        offsetX=rand.nextFloat() * 0.8F-0.4F;
		        offsetZ=rand.nextFloat() * 0.8F-0.4F;
		        String[] command = {"flame",(double)(particleX+offsetX)+"",(double)particleY+"",(double)(particleZ+offsetZ)+"","0","0.1","0","0.01","1"};
				spawnParticle((EntityPlayer)entityIn, command);	
		        }intTickInterval++;
			} else {
				intTickInterval++;
				if (intTickInterval>=3) {
					intTickInterval =0;
				}
			}
	 }
}
