/*
 * Defines the mod's creative tab. func_78016_d returns FiveChessItems.cb, and the client-only
 * func_78018_a fills the list it is handed in three stages: the items for every block in seven
 * FiveChessBlocks lists, then twelve named FiveChessItems entries, then whatever func_92116_a adds
 * when func_111225_m gives a value. The order of the loops and calls is the order in which each
 * source receives the list.
 */
package cn.sollanix.fivechess;

import cn.sollanix.fivechess.init.FiveChessBlocks;
import cn.sollanix.fivechess.init.FiveChessItems;

import java.util.List;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ChessTab extends CreativeTabs {
	/**
	 * The label goes straight to CreativeTabs; Reference creates one instance labelled "chessTab".
	 */
	public ChessTab(String label) {
		super(label);
	}

	@Override
	public Item func_78016_d() {
		return FiveChessItems.cb;
	}

	@SideOnly(Side.CLIENT)
	public void func_78018_a(List p_78018_1_) {
		Item item = null;

		// Each of the seven block lists is walked by index, so an empty list adds nothing. item is
		// overwritten with the block's Item on every pass, and the same list object goes to every
		// func_150895_a call.
		for (int i = 0; i < FiveChessBlocks.blockWeiqi.size(); i++) {
			item = Item.func_150898_a(FiveChessBlocks.blockWeiqi.get(i));
			item.func_150895_a(item, this, p_78018_1_);
		}
		for (int i = 0; i < FiveChessBlocks.blockWeiqiPiece.size(); i++) {
			item = Item.func_150898_a(FiveChessBlocks.blockWeiqiPiece.get(i));
			item.func_150895_a(item, this, p_78018_1_);
		}
		for (int i = 0; i < FiveChessBlocks.blockReversi.size(); i++) {
			item = Item.func_150898_a(FiveChessBlocks.blockReversi.get(i));
			item.func_150895_a(item, this, p_78018_1_);
		}
		for (int i = 0; i < FiveChessBlocks.blockChinese.size(); i++) {
			item = Item.func_150898_a(FiveChessBlocks.blockChinese.get(i));
			item.func_150895_a(item, this, p_78018_1_);
		}
		for (int i = 0; i < FiveChessBlocks.blockChinesePiece.size(); i++) {
			item = Item.func_150898_a(FiveChessBlocks.blockChinesePiece.get(i));
			item.func_150895_a(item, this, p_78018_1_);
		}
		for (int i = 0; i < FiveChessBlocks.blockChess.size(); i++) {
			item = Item.func_150898_a(FiveChessBlocks.blockChess.get(i));
			item.func_150895_a(item, this, p_78018_1_);
		}
		for (int i = 0; i < FiveChessBlocks.blockChessPiece.size(); i++) {
			item = Item.func_150898_a(FiveChessBlocks.blockChessPiece.get(i));
			item.func_150895_a(item, this, p_78018_1_);
		}

		// The twelve loose items follow the blocks in a fixed order; each field is dereferenced
		// directly, so each must be non-null by the time the list is filled.
		FiveChessItems.cb.func_150895_a(FiveChessItems.cb, this, p_78018_1_);
		FiveChessItems.chess_board.func_150895_a(FiveChessItems.chess_board, this, p_78018_1_);
		FiveChessItems.cb_chinese.func_150895_a(FiveChessItems.cb_chinese, this, p_78018_1_);
		FiveChessItems.cb_reversi.func_150895_a(FiveChessItems.cb_reversi, this, p_78018_1_);
		FiveChessItems.cp_b.func_150895_a(FiveChessItems.cp_b, this, p_78018_1_);
		FiveChessItems.cp_w.func_150895_a(FiveChessItems.cp_w, this, p_78018_1_);
		FiveChessItems.sky_dagger.func_150895_a(FiveChessItems.sky_dagger, this, p_78018_1_);
		FiveChessItems.hero_sword.func_150895_a(FiveChessItems.hero_sword, this, p_78018_1_);
		FiveChessItems.chinese_chesspiece_black.func_150895_a(FiveChessItems.chinese_chesspiece_black, this, p_78018_1_);
		FiveChessItems.chinese_chesspiece_red.func_150895_a(FiveChessItems.chinese_chesspiece_red, this, p_78018_1_);
		FiveChessItems.chess_black_piece.func_150895_a(FiveChessItems.chess_black_piece, this, p_78018_1_);
		FiveChessItems.chess_white_piece.func_150895_a(FiveChessItems.chess_white_piece, this, p_78018_1_);

		// func_92116_a runs only when func_111225_m returns non-null; a null result leaves the
		// list as the earlier calls left it.
		if (this.func_111225_m() != null) {
			this.func_92116_a(p_78018_1_, this.func_111225_m());
		}
	}
}
