/*
 * Builds, registers and looks up every board and piece block of the mod, kept as seven groups,
 * each made of a name array and a block list matched index by index. init fills each list from its
 * array, register hands block i to the game registry under name i, registerRenders binds an
 * inventory model to each block's item, and getBlockByName searches the groups in a fixed order.
 * The calls must come in that order: register and the lookup read the lists that only init fills,
 * and rendering needs the items that registration gives each block.
 */
package cn.sollanix.fivechess.init;

import cn.sollanix.fivechess.Reference;
import cn.sollanix.fivechess.blocks.CBBlock;
import cn.sollanix.fivechess.blocks.CPBlock;
import cn.sollanix.fivechess.blocks.ChessPieceBlock;
import cn.sollanix.fivechess.blocks.ChineseCPBlock;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class FiveChessBlocks {

	//WeiqiBoard
	public static ArrayList<Block> blockWeiqi = new ArrayList<Block>();
	/**
	 * Ten board-tile names; each one doubles as the registry name of the CBBlock at the same index
	 * in blockWeiqi, so reordering or renaming here changes both.
	 */
	public static String[] nameWeiqi = {"cc_ru_block", "cc_rd_block", "cc_lu_block", "cc_ld_block",
					"cb_l_block", "cb_u_block", "cb_r_block", "cb_d_block", "c_cls_block", "c_clb_block"};
	
	//WeiqiPiece
	public static ArrayList<Block> blockWeiqiPiece = new ArrayList<Block>();
	public static String[] nameWeiqiPiece = {"cp_b_block", "cp_w_block"};
	
	//ReversiBoard
	public static ArrayList<Block> blockReversi = new ArrayList<Block>();
	/**
	 * Nine tile names for the reversi board, paired by index with blockReversi like every other
	 * array here.
	 */
	public static String[] nameReversi = {"cb_nw_reversi", "cb_ne_reversi", "cb_sw_reversi", "cb_se_reversi", 
					"cb_n_reversi", "cb_e_reversi", "cb_s_reversi", "cb_w_reversi", "cb_c_reversi"};
	
	//ChineseChessBoard
	public static ArrayList<Block> blockChinese = new ArrayList<Block>();
	/**
	 * Thirty-eight tile names, the largest group; all of them become plain CBBlocks, so a name
	 * added here is built, registered and rendered by the existing loops.
	 */
	public static String[] nameChinese = {"cb_nw_chinese", "cb_n_chinese", "cb_ne_chinese", "cb_e_chinese",
					"cb_se_chinese", "cb_s_chinese", "cb_sw_chinese", "cb_w_chinese", "cl_cb_chinese","cl_cs_chinese",
					"cl_nw_chinese", "cl_n_chinese", "cl_n91_chinese", "cl_n93_chinese", "cl_n95_chinese", "cl_n97_chinese", "cl_n99_chinese",
					"cl_ne_chinese", "cl_e_chinese", "cl_se_chinese", "cl_s_chinese", "cl_s91_chinese", "cl_s93_chinese", "cl_s95_chinese", "cl_s97_chinese", "cl_s99_chinese",
					"cl_sw_chinese", "cl_w_chinese", "cl_wb_chinese", "cl_eb_chinese","cl_chu1_chinese", "cl_chu2_chinese", "cl_he1_chinese", "cl_he2_chinese",
					"cl_han1_chinese", "cl_han2_chinese", "cl_jie1_chinese", "cl_jie2_chinese"};
	
	//ChinesePiece
	public static ArrayList<Block> blockChinesePiece = new ArrayList<Block>();
	/**
	 * Fourteen names, the only group built as ChineseCPBlock rather than CBBlock, CPBlock or
	 * ChessPieceBlock.
	 */
	public static String[] nameChinesePiece = {"black_gerneral", "black_guard", "black_bishop", "black_horse",
					"black_chariot", "black_cannon", "black_soldier", "red_gerneral", "red_guard", "red_bishop",
					"red_horse", "red_chariot", "red_cannon", "red_soldier"};
	//ChessBoard
	public static ArrayList<Block> blockChess = new ArrayList<Block>();
	public static String[] nameChess = {"cl_black_chess", "cl_white_chess"};
		
	//ChessPiece
	public static ArrayList<Block> blockChessPiece = new ArrayList<Block>();
	/**
	 * Twelve names built as ChessPieceBlock; names must stay unique across all seven arrays,
	 * because getBlockByName returns the first match and each name is also a registry name.
	 */
	public static String[] nameChessPiece = {"chess_black_pawn", "chess_black_rook", "chess_black_knight",
					"chess_black_bishop", "chess_black_queen", "chess_black_king", 
					"chess_white_pawn", "chess_white_rook", "chess_white_knight",
					"chess_white_bishop", "chess_white_queen", "chess_white_king"};
	
	/**
	 * Run once, before register: add(i, ...) inserts at i, so a second call would leave each list
	 * longer than its name array, and register would then index past the array.
	 */
	public static void init() {
		// One material and the mod's creative tab are shared by all 87 blocks.
		Material material = Material.field_151575_d;
		CreativeTabs tab = Reference.chessTab;
		for (int i = 0; i < nameWeiqi.length; i++) {
			blockWeiqi.add(i, new CBBlock(material, nameWeiqi[i], tab));
		}
		for (int i = 0; i < nameWeiqiPiece.length; i++) {
			blockWeiqiPiece.add(i, new CPBlock(material, nameWeiqiPiece[i], tab));
		}
		for (int i = 0; i < nameReversi.length; i++) {
			blockReversi.add(i, new CBBlock(material, nameReversi[i], tab));
		}
		for (int i = 0; i < nameChinese.length; i++) {
			blockChinese.add(i, new CBBlock(material, nameChinese[i], tab));
		}
		for (int i = 0; i < nameChinesePiece.length; i++) {
			blockChinesePiece.add(i, new ChineseCPBlock(material, nameChinesePiece[i], tab));
		}
		for (int i = 0; i < nameChess.length; i++) {
			blockChess.add(i, new CBBlock(material, nameChess[i], tab));
		}
		for (int i = 0; i < nameChessPiece.length; i++) {
			blockChessPiece.add(i, new ChessPieceBlock(material, nameChessPiece[i], tab));
		}
	}
	
	/**
	 * Loops over the list sizes but reads names from the arrays, relying on init having made both
	 * the same length; before init every list is empty and nothing is registered.
	 */
	public static void register() {
		for (int i = 0; i < blockWeiqi.size(); i++) {
			GameRegistry.registerBlock(blockWeiqi.get(i), nameWeiqi[i]);
		}
		for (int i = 0; i < blockWeiqiPiece.size(); i++) {
			GameRegistry.registerBlock(blockWeiqiPiece.get(i), nameWeiqiPiece[i]);
		}
		for (int i = 0; i < blockReversi.size(); i++) {
			GameRegistry.registerBlock(blockReversi.get(i), nameReversi[i]);
		}
		for (int i = 0; i < blockChinese.size(); i++) {
			GameRegistry.registerBlock(blockChinese.get(i), nameChinese[i]);
		}
		for (int i = 0; i < blockChinesePiece.size(); i++) {
			GameRegistry.registerBlock(blockChinesePiece.get(i), nameChinesePiece[i]);
		}
		for (int i = 0; i < blockChess.size(); i++) {
			GameRegistry.registerBlock(blockChess.get(i), nameChess[i]);
		}
		for (int i = 0; i < blockChessPiece.size(); i++) {
			GameRegistry.registerBlock(blockChessPiece.get(i), nameChessPiece[i]);
		}
	}
	
	/**
	 * Goes through the client-only Minecraft instance, so it is meant for the client side, after
	 * register has given each block its item.
	 */
	public static void registerRenders() {
		for (int i = 0; i < blockWeiqi.size(); i++) {
			registerRender(blockWeiqi.get(i));
		}
		for (int i = 0; i < blockWeiqiPiece.size(); i++) {
			registerRender(blockWeiqiPiece.get(i));
		}
		for (int i = 0; i < blockReversi.size(); i++) {
			registerRender(blockReversi.get(i));
		}
		for (int i = 0; i < blockChinese.size(); i++) {
			registerRender(blockChinese.get(i));
		}
		for (int i = 0; i < blockChinesePiece.size(); i++) {
			registerRender(blockChinesePiece.get(i));
		}
		for (int i = 0; i < blockChess.size(); i++) {
			registerRender(blockChess.get(i));
		}
		for (int i = 0; i < blockChessPiece.size(); i++) {
			registerRender(blockChessPiece.get(i));
		}
	}
	
	/**
	 * Binds the model fivechess:<name>#inventory to metadata 0 of the block's item; for example,
	 * the unlocalized name tile.black_horse gives fivechess:black_horse. A name shorter than five
	 * characters would make substring throw.
	 */
	public static void registerRender(Block block) {
		Item item = Item.func_150898_a(block);
		// substring(5) strips the "tile." prefix of the unlocalized name
		Minecraft.func_71410_x().func_175599_af().func_175037_a()
				.func_178086_a(item, 0, new ModelResourceLocation(
						"fivechess:" + item.func_77658_a().substring(5), "inventory"));
	}
	
	/**
	 * Linear search through the groups in declaration order, returning the block at the matching
	 * index, or null when no array holds the name. It reads the lists by array index, so calling
	 * it before init throws IndexOutOfBoundsException for any known name.
	 */
	public static Block getBlockByName(String name) {
		for (int i = 0; i < nameWeiqi.length; i++) {
			if (nameWeiqi[i].equals(name)) {
				return blockWeiqi.get(i);
			}
		}
		for (int i = 0; i < nameWeiqiPiece.length; i++) {
			if (nameWeiqiPiece[i].equals(name)) {
				return blockWeiqiPiece.get(i);
			}
		}
		for (int i = 0; i < nameReversi.length; i++) {
			if (nameReversi[i].equals(name)) {
				return blockReversi.get(i);
			}
		}
		for (int i = 0; i < nameChinese.length; i++) {
			if (nameChinese[i].equals(name)) {
				return blockChinese.get(i);
			}
		}
		for (int i = 0; i <nameChinesePiece.length; i++) {
			if (nameChinesePiece[i].equals(name)) {
				return blockChinesePiece.get(i);
			}
		}
		for (int i = 0; i < nameChess.length; i++) {
			if (nameChess[i].equals(name)) {
				return blockChess.get(i);
			}
		}
		for (int i = 0; i < nameChessPiece.length; i++) {
			if (nameChessPiece[i].equals(name)) {
				return blockChessPiece.get(i);
			}
		}
		return null;
	}
}
