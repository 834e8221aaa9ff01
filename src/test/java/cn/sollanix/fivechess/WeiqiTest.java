/*
 * Drives a client-side game to check building, clearing and removing the go board and placing,
 * marking and taking back its pieces. One game is shared by every test, so each builds at its own
 * coordinates. A board covers 19 by 19 blocks at y 64, offsets 0 to 18 from its nw corner, with
 * pieces at y 65.
 */
package cn.sollanix.fivechess;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Pattern;

import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class WeiqiTest {
	static Game game;

	@BeforeAll
	static void start() throws Exception {
		game = new Game(Side.CLIENT);
	}

	static void build(int x, int z, int yaw) {
		game.act("hold fivechess:cb", "sneak off", "yaw " + yaw, "look " + x + " 63 " + z, "use");
	}

	static void put(String piece, int x, int z) {
		game.act("hold fivechess:" + piece, "sneak off", "look " + x + " 64 " + z, "use");
	}

	/**
	 * Ticks once holding a black piece and returns the printed output, where the marks appear as
	 * particle lines.
	 */
	static String tick() {
		return game.act("hold fivechess:cp_b", "tick");
	}

	/**
	 * Looks for a snowshovel particle whose x and z start with the block's coordinates and whose
	 * height is 65.50, within a piece's block.
	 */
	static boolean marked(String ticked, int x, int z) {
		return Pattern.compile("particle snowshovel at " + x + "\\.\\d+ 65\\.50 " + z + "\\.").matcher(ticked).find();
	}

	@Test
	void theGoBoardIsBuiltItsPiecesClearedAndItIsRemoved() {
		build(1018, 10, 0);
		assertEquals("cc_lu_block", game.block(1000, 64, 10));
		assertEquals("c_clb_block", game.block(1003, 64, 13));
		assertEquals("cc_rd_block", game.block(1018, 64, 28));
		// Using an inner square with the board item clears pieces near both corners and keeps the
		// board.
		game.act("set 1001 65 11 fivechess:cp_w_block", "set 1017 65 27 fivechess:cp_w_block", "look 1015 64 25", "use");
		assertEquals("air", game.block(1001, 65, 11));
		assertEquals("air", game.block(1017, 65, 27));
		assertEquals("cc_rd_block", game.block(1018, 64, 28));
		// 1009 19 is the centre, offset 9, 9; using the board item on top of a piece places
		// nothing above it.
		game.act("set 1009 65 19 fivechess:cp_b_block", "look 1009 65 19", "use");
		assertEquals("air", game.block(1009, 66, 19));
		// 1000 20 is the middle of the west edge; using it removes the board and the centre piece
		// too.
		game.act("look 1000 64 20", "use");
		assertEquals("air", game.block(1000, 64, 10));
		assertEquals("air", game.block(1018, 64, 28));
		assertEquals("air", game.block(1009, 65, 19));
	}

	@Test
	void theGoBoardLiesInTheQuadrantOfTheFacing() {
		// Rows are yaw, then the nw corner's offset from the looked-at block; yaw 170 faces about
		// -z, so the corner lands at 0, -18.
		int[][] cases = {{350, -18, 0}, {80, -18, -18}, {170, 0, -18}, {260, 0, 0}};
		for (int i = 0; i < 4; i++) {
			int x = 2100 + 100 * i + cases[i][1], z = 100 + cases[i][2];
			build(2100 + 100 * i, 100, cases[i][0]);
			assertEquals("cc_lu_block", game.block(x, 64, z), "yaw " + cases[i][0]);
			assertEquals("cc_rd_block", game.block(x + 18, 64, z + 18), "yaw " + cases[i][0]);
		}
	}

	@Test
	void theGoBoardIsRemovedFromEveryEdgeAndCorner() {
		int[][] edges = {{0, 0}, {18, 0}, {0, 18}, {18, 18}, {9, 0}, {0, 9}, {18, 9}, {9, 18}};
		for (int i = 0; i < edges.length; i++) {
			int x = 3000 + 100 * i;
			build(x + 18, 100, 0);
			game.act("look " + (x + edges[i][0]) + " 64 " + (100 + edges[i][1]), "use");
			assertEquals("air", game.block(x, 64, 100), "edge " + i);
			assertEquals("air", game.block(x + 18, 64, 118), "edge " + i);
		}
	}

	@Test
	void goPiecesArePlacedMarkedAndTakenBack() {
		build(4018, 100, 0);
		put("cp_b", 4005, 105);
		assertEquals("cp_b_block", game.block(4005, 65, 105));
		assertTrue(marked(tick(), 4005, 105));
		// Sneaking and using on one's own piece takes it back, and its mark goes with it.
		game.act("sneak on", "look 4005 65 105", "use");
		assertEquals("air", game.block(4005, 65, 105));
		assertFalse(marked(tick(), 4005, 105));
		put("cp_w", 4006, 106);
		game.act("break 4006 65 106");
		assertFalse(marked(tick(), 4006, 106));
	}

	@Test
	void aSwingTakesAGoPieceButLeavesAReversiPiece() {
		build(4118, 100, 0);
		// The swing holds white yet removes the black piece; the reversi board built next, 4200 to
		// 4209, lies clear of this go board.
		game.act("set 4105 65 105 fivechess:cp_b_block", "hold fivechess:cp_w", "look 4105 65 105", "swing");
		assertEquals("air", game.block(4105, 65, 105));
		game.act("hold fivechess:cb_reversi", "yaw 0", "look 4209 63 100", "use");
		// 4204 104 is a starting black reversi piece, which the swing leaves.
		game.act("hold fivechess:cp_w", "look 4204 65 104", "swing");
		assertEquals("cp_b_block", game.block(4204, 65, 104));
	}

	@Test
	void goPiecesAreRefusedOffTheBoardAndOnPiecesAndTakenOnlyOwnWhileSneaking() {
		build(4318, 100, 0);
		// 4330 is past the board's largest x, 4318.
		put("cp_b", 4330, 100);
		assertEquals("air", game.block(4330, 64, 100));
		put("cp_b", 4305, 105);
		game.act("look 4305 65 105", "use");
		assertEquals("air", game.block(4305, 66, 105));
		assertEquals("cp_b_block", game.block(4305, 65, 105));
		// With white held and sneaking, the black piece stays.
		game.act("hold fivechess:cp_w", "sneak on", "use");
		assertEquals("cp_b_block", game.block(4305, 65, 105));
	}

	@Test
	void eachBoardMarksOnlyItsLastPiece() {
		build(5018, 100, 0);
		build(5118, 100, 0);
		put("cp_b", 5005, 105);
		put("cp_w", 5105, 105);
		put("cp_b", 5006, 106);
		String ticked = tick();
		assertFalse(marked(ticked, 5005, 105));
		assertTrue(marked(ticked, 5006, 106));
		assertTrue(marked(ticked, 5105, 105));
		// Breaking an older piece leaves the mark on the newest.
		game.act("break 5005 65 105");
		assertTrue(marked(tick(), 5006, 106));
		game.act("break 5006 65 106");
		put("cp_w", 5106, 106);
		ticked = tick();
		assertTrue(marked(ticked, 5106, 106));
		assertFalse(marked(ticked, 5105, 105));
		// 5109 109 is the second board's centre; using the board item there clears its pieces, and
		// the mark with them.
		game.act("hold fivechess:cb", "look 5109 64 109", "use");
		assertFalse(marked(tick(), 5106, 106));
	}
}
