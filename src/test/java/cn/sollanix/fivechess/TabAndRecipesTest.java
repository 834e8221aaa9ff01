/*
 * Checks, on a client-side game, the order of entries in the mod's creative tab and which 3 by 3
 * grids craft which item. A grid is sent as nine item names, row by row, and the game's printed
 * line is compared.
 */
package cn.sollanix.fivechess;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cn.sollanix.fivechess.init.FiveChessBlocks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TabAndRecipesTest {
	static Game game;

	@BeforeAll
	static void start() throws Exception {
		game = new Game(Side.CLIENT);
	}

	@Test
	void theTabShowsTheBoardIconThenTheBlockGroupsThenTheItems() {
		List<String> entries = new ArrayList<String>();
		// The expected order is each block name group in turn as tile. entries, then twelve item.
		// entries.
		for (String[] group : Arrays.asList(FiveChessBlocks.nameWeiqi, FiveChessBlocks.nameWeiqiPiece,
				FiveChessBlocks.nameReversi, FiveChessBlocks.nameChinese, FiveChessBlocks.nameChinesePiece,
				FiveChessBlocks.nameChess, FiveChessBlocks.nameChessPiece)) {
			for (String name : group) {
				entries.add("tile." + name);
			}
		}
		for (String name : new String[] {"cb", "chess_board", "cb_chinese", "cb_reversi", "cp_b", "cp_w", "sky_dagger",
				"hero_sword", "chinese_chesspiece_black", "chinese_chesspiece_red", "chess_black_piece", "chess_white_piece"}) {
			entries.add("item." + name);
		}
		// The game prints one line per tab, so a match of the whole output also means exactly one
		// tab exists.
		assertEquals("tab icon item.cb, entries " + String.join(" ", entries), game.act("tab").trim());
	}

	@Test
	void aGridCraftsItsItem() {
		// Names without a colon are looked up under minecraft; eight lava buckets ring the centre
		// item.
		assertEquals("crafted item.sky_dagger", craft("lava_bucket lava_bucket lava_bucket lava_bucket diamond_sword lava_bucket lava_bucket lava_bucket lava_bucket"));
		assertEquals("crafted item.hero_sword", craft("lava_bucket lava_bucket lava_bucket lava_bucket fivechess:sky_dagger lava_bucket lava_bucket lava_bucket lava_bucket"));
		assertEquals("crafted item.cb_reversi", craft("coal log bone log log log bone log coal"));
		assertEquals("crafted item.chess_board", craft("coal stone bone stone stone stone bone stone coal"));
		// The reversi board's grid with stone in place of the centre log matches no recipe.
		assertEquals("crafted nothing", craft("coal log bone log stone log bone log coal"));
	}

	private static String craft(String grid) {
		return game.act("craft " + grid).trim();
	}
}
