/*
 * Creates, registers, gives recipes to and binds models for the mod's twelve items: two weapons
 * plus boards and pieces for each game. The two tool materials are built when the class loads;
 * init then fills the static item fields, and register, registerChessItemRecipes and
 * registerRenders all read those fields, so they must follow init or they fail on null fields.
 * Registry names come from each item's unlocalized name with its first five characters dropped.
 */
package cn.sollanix.fivechess.init;

import cn.sollanix.fivechess.Reference;
import cn.sollanix.fivechess.items.ChessPiece;
import cn.sollanix.fivechess.items.Chessboard;
import cn.sollanix.fivechess.items.ChessboardChinese;
import cn.sollanix.fivechess.items.ChessboardReversi;
import cn.sollanix.fivechess.items.ChineseChessPiece;
import cn.sollanix.fivechess.items.SkyDagger;
import cn.sollanix.fivechess.items.WeiqiBoard;
import cn.sollanix.fivechess.items.WeiqiPiece;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class FiveChessItems {
	
	/**
	 * Forge's addToolMaterial takes name, harvest level, uses, efficiency, damage and
	 * enchantability, so the two materials are identical except for damage: 10 here and 20 for the
	 * hero sword.
	 */
	public static Item.ToolMaterial m_sky_dagger = EnumHelper.addToolMaterial("m_sky_dagger", 3, 99999, 16.0F, 10.0F, 30);
	public static Item.ToolMaterial m_hero_sword = EnumHelper.addToolMaterial("m_hero_sword", 3, 99999, 16.0F, 20.0F, 30);
	
	public static Item sky_dagger;
	public static Item hero_sword;
	
	public static Item cb;
	public static Item cp_w;
	public static Item cp_b;
	
	public static Item cb_reversi;
	
	public static Item cb_chinese;
	public static Item chinese_chesspiece_black;
	public static Item chinese_chesspiece_red;
	
	public static Item chess_board;
	public static Item chess_black_piece;
	public static Item chess_white_piece;
	
	
	public static void init() {
		sky_dagger = new SkyDagger(m_sky_dagger, "sky_dagger", Reference.chessTab);
		// Built with the same SkyDagger class as sky_dagger; only its material and name differ.
		hero_sword = new SkyDagger(m_hero_sword, "hero_sword", Reference.chessTab);
		cb = new WeiqiBoard("cb", Reference.chessTab);
		cp_w = new WeiqiPiece("cp_w", Reference.chessTab);
		cp_b = new WeiqiPiece("cp_b", Reference.chessTab);
		cb_reversi = new ChessboardReversi("cb_reversi", Reference.chessTab);
		cb_chinese = new ChessboardChinese("cb_chinese", Reference.chessTab);
		chinese_chesspiece_black = new ChineseChessPiece("chinese_chesspiece_black", Reference.chessTab);
		chinese_chesspiece_red = new ChineseChessPiece("chinese_chesspiece_red", Reference.chessTab);
		chess_board = new Chessboard("chess_board", Reference.chessTab);
		chess_black_piece = new ChessPiece("chess_black_piece", Reference.chessTab);
		chess_white_piece = new ChessPiece("chess_white_piece", Reference.chessTab);
	}
	
	/**
	 * For example, the unlocalized name item.cb_reversi becomes the registry name cb_reversi;
	 * these names match the ones registerRender builds model paths from, because both use the same
	 * substring.
	 */
	public static void register() {
		GameRegistry.registerItem(sky_dagger, sky_dagger.func_77658_a().substring(5));
		GameRegistry.registerItem(hero_sword, hero_sword.func_77658_a().substring(5));
		GameRegistry.registerItem(cb, cb.func_77658_a().substring(5));
		GameRegistry.registerItem(cp_w, cp_w.func_77658_a().substring(5));
		GameRegistry.registerItem(cp_b, cp_b.func_77658_a().substring(5));
		GameRegistry.registerItem(cb_reversi, cb_reversi.func_77658_a().substring(5));
		GameRegistry.registerItem(cb_chinese,cb_chinese.func_77658_a().substring(5));
		GameRegistry.registerItem(chinese_chesspiece_black,chinese_chesspiece_black.func_77658_a().substring(5));
		GameRegistry.registerItem(chinese_chesspiece_red,chinese_chesspiece_red.func_77658_a().substring(5));
		GameRegistry.registerItem(chess_board,chess_board.func_77658_a().substring(5));
		GameRegistry.registerItem(chess_black_piece,chess_black_piece.func_77658_a().substring(5));
		GameRegistry.registerItem(chess_white_piece,chess_white_piece.func_77658_a().substring(5));
		
	}
	
	/**
	 * Shaped recipes: three row strings, then pairs of a letter and the ingredient it stands for,
	 * with a space meaning an empty slot; each recipe gives one item.
	 */
	public static void registerChessItemRecipes() {
		Object[] params;
		// Eight B around a centre A.
		params = new Object[] {"BBB", "BAB", "BBB", 'A', Items.field_151048_u, 'B', Items.field_151129_at};
		GameRegistry.addRecipe(new ItemStack(sky_dagger, 1), params);		
		// Needs a sky_dagger in the centre, so sky_dagger must already be set, and this recipe
		// chains off the previous one.
		params = new Object[] {"BBB", "BAB", "BBB", 'A', sky_dagger, 'B', Items.field_151129_at};
		GameRegistry.addRecipe(new ItemStack(hero_sword,1), params);
		params = new Object[] {"BAB", "AAA", "BAB", 'A', Items.field_151044_h, 'B', Blocks.field_150364_r};
		GameRegistry.addRecipe(new ItemStack(cb, 1), params);
		params = new Object[] {" A ", "AAA", " A ", 'A', Items.field_151044_h};
		GameRegistry.addRecipe(new ItemStack(cp_b, 1), params);
		params = new Object[] {" A ", "AAA", " A ", 'A', Items.field_151103_aS};
		GameRegistry.addRecipe(new ItemStack(cp_w, 1), params);	
		// Same layout as the chess board recipe below, which swaps C for another block; A and B
		// sit in opposite corners.
		params = new Object[] {"ACB", "CCC", "BCA", 'A', Items.field_151044_h, 'B', Items.field_151103_aS, 'C', Blocks.field_150364_r};
		GameRegistry.addRecipe(new ItemStack(cb_reversi, 1), params);
		params = new Object[] {"AAA", "BBB", "CCC", 'A', Items.field_151044_h, 'B', Blocks.field_150348_b, 'C', Items.field_151137_ax};
		GameRegistry.addRecipe(new ItemStack(cb_chinese, 1), params);
		// The black and red pieces differ only in the outer ingredient A.
		params = new Object[] {" A ", "ABA", " A ", 'A', Items.field_151044_h, 'B', Blocks.field_150348_b};
		GameRegistry.addRecipe(new ItemStack(chinese_chesspiece_black, 1), params);
		params = new Object[] {" A ", "ABA", " A ", 'A', Items.field_151137_ax, 'B', Blocks.field_150348_b};
		GameRegistry.addRecipe(new ItemStack(chinese_chesspiece_red, 1), params);
		params = new Object[] {"ACB", "CCC", "BCA", 'A', Items.field_151044_h, 'B', Items.field_151103_aS, 'C', Blocks.field_150348_b};
		GameRegistry.addRecipe(new ItemStack(chess_board, 1), params);
		// A column of two A over one B; the white piece below differs only in A.
		params = new Object[] {" A ", " A ", " B ", 'A', Items.field_151044_h, 'B', Blocks.field_150348_b};
		GameRegistry.addRecipe(new ItemStack(chess_black_piece, 1), params);
		params = new Object[] {" A ", " A ", " B ", 'A', Items.field_151103_aS, 'B', Blocks.field_150348_b};
		GameRegistry.addRecipe(new ItemStack(chess_white_piece, 1), params);
	}
	
	/**
	 * Client-only, because registerRender goes through the Minecraft instance; it must follow init
	 * so that no field is null.
	 */
	public static void registerRenders() {
		registerRender(sky_dagger);
		registerRender(hero_sword);
		registerRender(cb);
		registerRender(cp_w);
		registerRender(cp_b);
		registerRender(cb_reversi);
		registerRender(cb_chinese);
		registerRender(chinese_chesspiece_black);
		registerRender(chinese_chesspiece_red);
		registerRender(chess_board);
		registerRender(chess_black_piece);
		registerRender(chess_white_piece);
	}
	
	/**
	 * Same model binding as the block version in FiveChessBlocks: metadata 0 of the item gets
	 * fivechess:<name>#inventory, so item.sky_dagger yields fivechess:sky_dagger.
	 */
	public static void registerRender(Item item) {
		// substring(5) strips the "item." prefix of the unlocalized name
		Minecraft.func_71410_x().func_175599_af().func_175037_a()
				.func_178086_a(item, 0, new ModelResourceLocation(
						"fivechess:" + item.func_77658_a().substring(5), "inventory"));

	}
}
