/*
 * Implements a piece block whose placement depends on the block below it, with static records
 * tying each board to its latest piece. func_176196_c accepts only board-type blocks below. On the
 * reversi board it calls canPlaceOnReversi, whose eight static flags func_180642_a then hands to
 * playReversi to turn flanked cells into this piece. func_180642_a also writes the board and piece
 * records, and the destroy hook and two static removers clear them. All of this state is static,
 * so every instance and world shares it.
 */
package cn.sollanix.fivechess.blocks;

import cn.sollanix.fivechess.command.CommandSetBlock;
import cn.sollanix.fivechess.items.ChessboardReversi;
import cn.sollanix.fivechess.items.WeiqiBoard;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.command.CommandException;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

public class CPBlock extends Block {
	/**
	 * Board records: each entry is the first block of a board as located by WeiqiBoard or
	 * ChessboardReversi, and null marks a free slot. Every write in this class sets this list and
	 * currentCPPos at the same index, so the two keep equal length and are null together.
	 */
	public static ArrayList<BlockPos> allCBPos = new ArrayList();
	/**
	 * Latest piece position for the board at the same index of allCBPos.
	 */
	public static ArrayList<BlockPos> currentCPPos = new ArrayList();
	/**
	 * Written only by canPlaceOnReversi and read only by playReversi. They start null, so
	 * func_176196_c must have checked the same spot before func_180642_a runs, or unboxing a flag
	 * throws.
	 */
	public static Boolean canReplaceNorth;
	public static Boolean canReplaceNorthEast;
	public static Boolean canReplaceEast;
	public static Boolean canReplaceSouthEast;
	public static Boolean canReplaceSouth;
	public static Boolean canReplaceSouthWest;
	public static Boolean canReplaceWest;
	public static Boolean canReplaceNorthWest;

	public CPBlock(Material materialIn, String unLocalizedName, CreativeTabs tab) {
		super(materialIn);
		this.func_149663_c(unLocalizedName);
		this.func_149647_a(tab);
		this.func_149676_a(0.15F, 0.0F, 0.15F, 0.85F, 0.30F, 0.85F);
		this.func_149713_g(0);
		func_149672_a(field_149766_f);
	}

	public boolean func_149662_c() {
		return false;
	}

	@Override
	public boolean func_176196_c(World worldIn, BlockPos pos) {
		// Decides by the first three letters of the name below. Examples: "cp_..." (a piece) is
		// refused; "cb_c_reversi" goes to canPlaceOnReversi; any other name containing "reversi"
		// is refused; other "cb_", "cc_" or "c_c" names are accepted; "air" and everything else
		// are refused.
		String blockName = getBlockName(worldIn, pos.func_177979_c(1));
		if (blockName.substring(0, 3).equals("cp_"))
			return false;
		if (blockName.substring(0, 3).equals("cc_") || blockName.substring(0, 3).equals("cb_")
				|| blockName.substring(0, 3).equals("c_c")) {
			if (blockName.contains("reversi")) {
				if (!blockName.equals("cb_c_reversi"))
					return false;
				else
					return canPlaceOnReversi(worldIn, pos);
			} else {
				return true;
			}
		}
		return false;
	}

	@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune) {
		return null;
	}

	@Override
	public int func_149738_a(World worldIn) {
		return 10;
	}

	@Override
	public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY,
			float hitZ, int meta, EntityLivingBase placer) {
		int i = 0, j = 0;
		String status = "";
		String name = getBlockName(worldIn, pos.func_177979_c(1));
		BlockPos pos2;//获取当前位置下方棋盘的第一个棋盘方块位置
		// Only a name containing "reversi" locates the board through ChessboardReversi and
		// triggers playReversi; every other board is located through WeiqiBoard.
		if (name.contains("reversi")) {
			pos2 = ChessboardReversi.getFirstBlockOfChessBoard(worldIn, pos.func_177979_c(1));
			playReversi(worldIn, placer, pos, pos2);
		} else {
			pos2 = WeiqiBoard.getFirstBlockOfChessBoard(worldIn, pos.func_177979_c(1));
		}
		// 注意该pos2是BlockPos类型，可直接用其toString()转为String形式比较！
		// 每个棋盘只记录一个棋子位置：allCBPos存棋盘位置，currentCPPos存对应的最新棋子位置，删除时置为null
		i = allCBPos.size();
		// Traced example: with entries [null, B1] and a new piece P on board B1, j=0 is a free
		// slot and takes (B1, P), then j=1 also matches B1 and is cleared, leaving [(B1, P),
		// null]. The first free or same-board slot wins and later matches are dropped, so exactly
		// one record for this board remains.
		if (i > 0) {
			for (j = 0; j < i; j++) {//遍历所有记录
				if (null == allCBPos.get(j) || pos2.toString().equals(allCBPos.get(j).toString())) {// 空位或同一棋盘的记录
					if (status.equals("done")) {//已记录过，清理多余项
						allCBPos.set(j, null);//清理
						currentCPPos.set(j, null);
					} else { //首个匹配项，赋值
						allCBPos.set(j, pos2);
						currentCPPos.set(j, pos);
						status = "done";
					}
				}
			}
			//没有可用的记录项时追加一项
			if (!status.equals("done") && i == allCBPos.size()) {
				allCBPos.add(pos2);
				currentCPPos.add(pos);
				status = "done";
			}

		} else if (i == allCBPos.size()) {
			allCBPos.add(pos2);
			currentCPPos.add(pos);
		}
		return this.func_176203_a(meta);
	}

	/**
	 * Clears every record whose board matches, whatever piece it holds. Unlike
	 * removeParticleIfThisPosHas, it always locates the board through WeiqiBoard, even on a
	 * reversi board.
	 */
	public static void removeChessPieceParticles(World worldIn, BlockPos pos) {//清除该棋盘的棋子位置记录
		int i = 0, j = 0;
		BlockPos pos2 = WeiqiBoard.getFirstBlockOfChessBoard(worldIn, pos.func_177979_c(1));
		if (null != allCBPos) {
			i = allCBPos.size();
			if (i > 0) {
				for (j = 0; j < i; j++) {
					if (null != allCBPos.get(j) && pos2.toString().equals(allCBPos.get(j).toString())) {
						allCBPos.set(j, null);
						currentCPPos.set(j, null);
					}
				}
			}
		}
	}
 
	/**
	 * Delegates to the position-checked remover, so breaking an older piece leaves the board's
	 * record pointing at its latest piece.
	 */
	@Override
	public void func_176206_d(World worldIn, BlockPos pos, IBlockState state) { //本棋子被破坏后，清除其位置记录
		removeParticleIfThisPosHas(worldIn, pos);
	}

	/**
	 * Clears a record only when both its board and its stored piece match. For example, with board
	 * B1 recording piece P, breaking P clears the record but breaking another piece Q on B1 does
	 * not.
	 */
	public static void removeParticleIfThisPosHas(World worldIn, BlockPos pos){
		int i = 0, j = 0;
		String name = getBlockName(worldIn, pos.func_177979_c(1));
		BlockPos pos2;
		if (name.contains("reversi")) {
			pos2 = ChessboardReversi.getFirstBlockOfChessBoard(worldIn, pos.func_177979_c(1));
		} else {
			pos2 = WeiqiBoard.getFirstBlockOfChessBoard(worldIn, pos.func_177979_c(1));
		}
		// 注意该pos2是BlockPos类型，可直接用其toString()转为String形式比较！
		// 只清除棋盘和棋子位置都相同的记录
		i = allCBPos.size();
		if (i > 0) {
			for (j = 0; j < i; j++) {
				// A non-null board entry has a non-null piece entry beside it, as the two are
				// written together.
				if (null != allCBPos.get(j) && pos2.toString().equals(allCBPos.get(j).toString())&&pos.toString().equals(currentCPPos.get(j).toString())) {
					allCBPos.set(j, null);
					currentCPPos.set(j, null);
				}
			}
		}
	}
	/**
	 * Drops the first five characters of the func_149739_a name, so callers compare short names
	 * such as "air", "cb_c_reversi" or this piece's own name; every name check in this class goes
	 * through here.
	 */
	private static String getBlockName(World worldIn, BlockPos pos) {
		return worldIn.func_180495_p(pos).func_177230_c().func_149739_a().substring(5);
	}

	/*
	 * 黑白棋：在canPlaceOnReversi判定可翻转的方向上，
	 * 把本棋子与下一个同色棋子之间的棋子替换为本棋子
	 */
	private void playReversi(World worldIn, EntityLivingBase placer, BlockPos posCP, BlockPos posCB) {
		// One command object serves all eight directions. Each cell becomes "fivechess:" plus this
		// piece's name with meta "1", and a failing command is ignored, so the remaining cells and
		// directions still run.
		CommandSetBlock setBlock = new CommandSetBlock();
		String cpName = this.func_149739_a().substring(5);
		// Each direction resets n to 1 and replaces cells n = 1, 2, ... until it reaches a cell
		// already named like this piece. For example, going east with opponents at +1 and +2 and
		// an own piece at +3 replaces +1 and +2 and stops at n = 3. Each loop ends only because
		// canPlaceOnReversi found such a piece in that flagged direction.
		int n = 1;
		if (canReplaceNorth) {
			for (; !getBlockName(worldIn, posCP.func_177964_d(n)).equals(cpName); n++) {
				BlockPos pos = posCP.func_177964_d(n);
				String[] command = { pos.func_177958_n() + "", pos.func_177956_o() + "", pos.func_177952_p() + "",
						"fivechess:" + cpName, "1", "destroy" };
				try {// 命令：<x><y><z><blockname><meta><oldblockaction(旧方块的处理方式)>
					setBlock.func_71515_b(placer, command);
				} catch (CommandException e) {
				}
			}
		}
		n = 1;
		if (canReplaceNorthEast) {
			for (; !getBlockName(worldIn, posCP.func_177964_d(n).func_177965_g(n)).equals(cpName); n++) {
				BlockPos pos = posCP.func_177964_d(n).func_177965_g(n);
				String[] command = { pos.func_177958_n() + "", pos.func_177956_o() + "", pos.func_177952_p() + "",
						"fivechess:" + cpName, "1", "destroy" };
				try {// 命令：<x><y><z><blockname><meta><oldblockaction(旧方块的处理方式)>
					setBlock.func_71515_b(placer, command);
				} catch (CommandException e) {
				}
			}
		}
		n = 1;
		if (canReplaceEast) {
			for (; !getBlockName(worldIn, posCP.func_177965_g(n)).equals(cpName); n++) {
				BlockPos pos = posCP.func_177965_g(n);
				String[] command = { pos.func_177958_n() + "", pos.func_177956_o() + "", pos.func_177952_p() + "",
						"fivechess:" + cpName, "1", "destroy" };
				try {// 命令：<x><y><z><blockname><meta><oldblockaction(旧方块的处理方式)>
					setBlock.func_71515_b(placer, command);
				} catch (CommandException e) {
				}
			}
		}
		n = 1;
		if (canReplaceSouthEast) {
			for (; !getBlockName(worldIn, posCP.func_177970_e(n).func_177965_g(n)).equals(cpName); n++) {
				BlockPos pos = posCP.func_177970_e(n).func_177965_g(n);
				String[] command = { pos.func_177958_n() + "", pos.func_177956_o() + "", pos.func_177952_p() + "",
						"fivechess:" + cpName, "1", "destroy" };
				try {// 命令：<x><y><z><blockname><meta><oldblockaction(旧方块的处理方式)>
					setBlock.func_71515_b(placer, command);
				} catch (CommandException e) {
				}
			}
		}
		n = 1;
		if (canReplaceSouth) {
			for (; !getBlockName(worldIn, posCP.func_177970_e(n)).equals(cpName); n++) {
				BlockPos pos = posCP.func_177970_e(n);
				String[] command = { pos.func_177958_n() + "", pos.func_177956_o() + "", pos.func_177952_p() + "",
						"fivechess:" + cpName, "1", "destroy" };
				try {// 命令：<x><y><z><blockname><meta><oldblockaction(旧方块的处理方式)>
					setBlock.func_71515_b(placer, command);
				} catch (CommandException e) {
				}
			}
		}
		n = 1;
		if (canReplaceSouthWest) {
			for (; !getBlockName(worldIn, posCP.func_177970_e(n).func_177985_f(n)).equals(cpName); n++) {
				BlockPos pos = posCP.func_177970_e(n).func_177985_f(n);
				String[] command = { pos.func_177958_n() + "", pos.func_177956_o() + "", pos.func_177952_p() + "",
						"fivechess:" + cpName, "1", "destroy" };
				try {// 命令：<x><y><z><blockname><meta><oldblockaction(旧方块的处理方式)>
					setBlock.func_71515_b(placer, command);
				} catch (CommandException e) {
				}
			}
		}
		n = 1;
		if (canReplaceWest) {
			for (; !getBlockName(worldIn, posCP.func_177985_f(n)).equals(cpName); n++) {
				BlockPos pos = posCP.func_177985_f(n);
				String[] command = { pos.func_177958_n() + "", pos.func_177956_o() + "", pos.func_177952_p() + "",
						"fivechess:" + cpName, "1", "destroy" };
				try {// 命令：<x><y><z><blockname><meta><oldblockaction(旧方块的处理方式)>
					setBlock.func_71515_b(placer, command);
				} catch (CommandException e) {
				}
			}
		}
		n = 1;
		if (canReplaceNorthWest) {
			for (; !getBlockName(worldIn, posCP.func_177964_d(n).func_177985_f(n)).equals(cpName); n++) {
				BlockPos pos = posCP.func_177964_d(n).func_177985_f(n);
				String[] command = { pos.func_177958_n() + "", pos.func_177956_o() + "", pos.func_177952_p() + "",
						"fivechess:" + cpName, "1", "destroy" };
				try {// 命令：<x><y><z><blockname><meta><oldblockaction(旧方块的处理方式)>
					setBlock.func_71515_b(placer, command);
				} catch (CommandException e) {
				}
			}
		}
	}

	/*
	 * 黑白棋落子判定：向八个方向搜索，直到遇到空气为止；
	 * 若相邻格之后遇到本方棋子，则该方向可翻转。至少有一个方向可翻转才能落子。
	 */
	private Boolean canPlaceOnReversi(World worldIn, BlockPos pos) {
		// All eight flags are cleared first because they are static: a true left over from an
		// earlier check would otherwise flip a direction that no longer qualifies.
		String myCPName = this.func_149739_a().substring(5);
		String name = "";
		canReplaceNorth=false;
		canReplaceNorthEast=false;
		canReplaceEast=false;
		canReplaceSouthEast=false;
		canReplaceSouth=false;
		canReplaceSouthWest=false;
		canReplaceWest=false;
		canReplaceNorthWest=false;
		// Each walk stops at the first air cell. At n = 1 an own piece ends the walk with the flag
		// false, since an adjacent own piece flanks nothing; at n >= 2 an own piece sets the flag.
		// Cells in between may have any name other than air. Example: an opponent at n = 1 and an
		// own piece at n = 2 sets the flag, while an opponent then air leaves it false.
		int n = 1;
		for (; !getBlockName(worldIn, pos.func_177964_d(n)).equals("air"); n++) {
			name = getBlockName(worldIn, pos.func_177964_d(n));
			if (n == 1) {
				if (name.equals(myCPName)) {
					break;
				}
			} else {
				if (name.equals(myCPName)) {
					canReplaceNorth=true;
					break;
				}
			}
		}
		
		n = 1;
		for (; !getBlockName(worldIn, pos.func_177964_d(n).func_177965_g(n)).equals("air"); n++) {
			name = getBlockName(worldIn, pos.func_177964_d(n).func_177965_g(n));
			if (n == 1) {
				if (name.equals(myCPName)) {
					break;
				}
			} else {
				if (name.equals(myCPName)) {
					canReplaceNorthEast=true;
					break;
				}
			}
		}
		
		n = 1;
		for (; !getBlockName(worldIn, pos.func_177965_g(n)).equals("air"); n++) {
			name = getBlockName(worldIn, pos.func_177965_g(n));
			if (n == 1) {
				if (name.equals(myCPName)) {
					break;
				}
			} else {
				if (name.equals(myCPName)) {
					canReplaceEast=true;
					break;
				}
			}
		}
		n = 1;
		for (; !getBlockName(worldIn, pos.func_177970_e(n).func_177965_g(n)).equals("air"); n++) {
			name = getBlockName(worldIn, pos.func_177970_e(n).func_177965_g(n));
			if (n == 1) {
				if (name.equals(myCPName)) {
					break;
				}
			} else {
				if (name.equals(myCPName)) {
					canReplaceSouthEast=true;
					break;
				}
			}
		}
		n = 1;
		for (; !getBlockName(worldIn, pos.func_177970_e(n)).equals("air"); n++) {
			name = getBlockName(worldIn, pos.func_177970_e(n));
			if (n == 1) {
				if (name.equals(myCPName)) {
					break;
				}
			} else {
				if (name.equals(myCPName)) {
					canReplaceSouth=true;
					break;
				}
			}
		}
		n = 1;
		for (; !getBlockName(worldIn, pos.func_177970_e(n).func_177985_f(n)).equals("air"); n++) {
			name = getBlockName(worldIn, pos.func_177970_e(n).func_177985_f(n));
			if (n == 1) {
				if (name.equals(myCPName)) {
					break;
				}
			} else {
				if (name.equals(myCPName)) {
					canReplaceSouthWest=true;
					break;
				}
			}
		}
		n = 1;
		for (; !getBlockName(worldIn, pos.func_177985_f(n)).equals("air"); n++) {
			name = getBlockName(worldIn, pos.func_177985_f(n));
			if (n == 1) {
				if (name.equals(myCPName)) {
					break;
				}
			} else {
				if (name.equals(myCPName)) {
					canReplaceWest=true;
					break;
				}
			}
		}
		n = 1;
		for (; !getBlockName(worldIn, pos.func_177964_d(n).func_177985_f(n)).equals("air"); n++) {
			name = getBlockName(worldIn, pos.func_177964_d(n).func_177985_f(n));
			if (n == 1) {
				if (name.equals(myCPName)) {
					break;
				}
			} else {
				if (name.equals(myCPName)) {
					canReplaceNorthWest=true;
					break;
				}
			}
		}
		// Placement is allowed when at least one of the eight flags is set; playReversi then
		// reuses the same flags.
		if (!canReplaceNorth && !canReplaceNorthEast && !canReplaceEast && !canReplaceSouthEast
				&& !canReplaceSouth&& !canReplaceSouthWest && !canReplaceWest && !canReplaceNorthWest) {
			return false;
		}
		return true;
	}
}
