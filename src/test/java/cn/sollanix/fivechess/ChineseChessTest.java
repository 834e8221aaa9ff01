/*
 * Plays the Chinese chess board and piece items through one client-side Game, reading pieces at y
 * 65 and board points at y 64. Each test builds at its own x0 since the world persists between
 * tests. The moves helper reports whether a move happened, so each rule is traced as accepted or
 * refused moves from the starting layout.
 */
package cn.sollanix.fivechess;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;

import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Each test builds its own board with the north-west corner at (x0, 64, 0), so a point at column c
 * and row r is at x0 + c, z = r: black's back row is row 1, red's is row 10.
 */
class ChineseChessTest {
	static Game game;

	@BeforeAll
	static void start() throws Exception {
		game = new Game(Side.CLIENT);
	}

	static void build(int x0, int z0) {
		// Using the item on (x0 + 10, 63, z0) lays the board from (x0, 64, z0) to (x0 + 10, 64, z0
		// + 11).
		game.act("yaw 0", "sneak off", "hold fivechess:cb_chinese", "look " + (x0 + 10) + " 63 " + z0, "use");
	}

	/**
	 * r is used as z itself, so a board built at z0 = -12 is addressed with negative rows.
	 */
	static String piece(int x0, int c, int r) {
		return game.block(x0 + c, 65, r);
	}

	static void remove(int x0, int c, int r) {
		game.act("break " + (x0 + c) + " 65 " + r);
	}

	/** Selects the piece at (c, r) with the item of its side, then clicks the enemy piece or the point at (tc, tr). */
	static String move(int x0, int c, int r, int tc, int tr) {
		// Any name not starting with "red", air included, picks the black item.
		String side = piece(x0, c, r).startsWith("red") ? "red" : "black";
		int y = piece(x0, tc, tr).equals("air") ? 64 : 65;
		return game.act("sneak off", "hold fivechess:chinese_chesspiece_" + side, "look " + (x0 + c) + " 65 " + r, "use",
				"look " + (x0 + tc) + " " + y + " " + tr, "use");
	}

	/**
	 * True only if the source became air and the target now holds the moving piece.
	 */
	static boolean moves(int x0, int c, int r, int tc, int tr) {
		String name = piece(x0, c, r);
		move(x0, c, r, tc, tr);
		return piece(x0, c, r).equals("air") && piece(x0, tc, tr).equals(name);
	}

	@Test
	void theBoardItemBuildsTheBoardResetsItsPiecesAndRemovesIt() {
		int x0 = 100;
		build(x0, 0);
		assertEquals("cb_nw_chinese", game.block(x0, 64, 0));
		assertEquals("cb_se_chinese", game.block(x0 + 10, 64, 11));
		assertEquals("black_gerneral", piece(x0, 5, 1));
		assertEquals("red_cannon", piece(x0, 8, 8));

		// With the board item still held, clicking a point resets the pieces: the cannon set on
		// (5, 8) goes back to (8, 8); clicking the south border then removes board and pieces.
		remove(x0, 8, 8);
		game.act("set " + (x0 + 5) + " 65 8 fivechess:red_cannon", "look " + (x0 + 3) + " 64 6", "use");
		assertEquals("red_cannon", piece(x0, 8, 8));
		assertEquals("air", piece(x0, 5, 8));

		game.act("look " + (x0 + 4) + " 64 11", "use");
		assertEquals("air", game.block(x0, 64, 0));
		assertEquals("air", game.block(x0 + 10, 64, 11));
		assertEquals("air", piece(x0, 8, 8));
	}

	@Test
	void aPointResetsThePiecesEvenWhenTheBoardsCornerIsBroken() {
		int x0 = 900;
		build(x0, 0);
		remove(x0, 8, 8);
		game.act("break " + x0 + " 64 0", "look " + (x0 + 3) + " 64 6");
		assertTimeoutPreemptively(Duration.ofSeconds(10), () -> game.act("use"));
		assertEquals("red_cannon", piece(x0, 8, 8));
	}

	@Test
	void noBoardIsBuiltOnAChessBlockOrOnAnotherBoard() {
		// The first target's name contains "chess", which ChessboardChinese.canPlaceBlockAt
		// refuses; the second is another board's border block.
		game.act("set 1500 63 0 fivechess:chess_white_pawn", "set 1600 63 0 fivechess:cb_n_reversi");
		build(1490, 0);
		build(1590, 0);
		assertEquals("air", game.block(1490, 64, 0));
		assertEquals("air", game.block(1590, 64, 0));
	}

	@Test
	void aPlayerSelectsAPieceAndMovesItToAPoint() {
		int x0 = 200;
		build(x0, 0);
		// Clicking a second own soldier switches the selection, so (3, 7), not (1, 7), moves to
		// (3, 6).
		game.act("sneak off", "hold fivechess:chinese_chesspiece_red", "look " + (x0 + 1) + " 65 7", "use",
				"look " + (x0 + 3) + " 65 7", "use", "look " + (x0 + 3) + " 64 6", "use");
		assertEquals("red_soldier", piece(x0, 3, 6));
		assertEquals("air", piece(x0, 3, 7));
		assertEquals("red_soldier", piece(x0, 1, 7));
		assertNull(game.main.held.func_77978_p());

		// A sneaking click drops the selection, so the later click moves nothing.
		game.act("look " + (x0 + 1) + " 65 7", "use", "sneak on", "use", "sneak off", "look " + (x0 + 1) + " 64 6", "use");
		assertEquals("red_soldier", piece(x0, 1, 7));
		assertEquals("air", piece(x0, 1, 6));
	}

	@Test
	void soldiersStepForwardAndAlsoSidewaysOnlyAcrossTheRiver() {
		int x0 = 300;
		build(x0, 0);
		// Black soldiers advance toward higher rows: sideways is refused on rows 4 and 5 but
		// allowed on row 6, and stepping back is refused; red mirrors this toward lower rows.
		assertFalse(moves(x0, 1, 4, 2, 4));
		assertTrue(moves(x0, 1, 4, 1, 5));
		assertFalse(moves(x0, 1, 5, 2, 5));
		assertTrue(moves(x0, 1, 5, 1, 6));
		assertTrue(moves(x0, 1, 6, 2, 6));
		assertFalse(moves(x0, 2, 6, 2, 5));

		assertFalse(moves(x0, 9, 7, 8, 7));
		assertTrue(moves(x0, 9, 7, 9, 6));
		assertFalse(moves(x0, 9, 6, 8, 6));
		assertTrue(moves(x0, 9, 6, 9, 5));
		assertTrue(moves(x0, 9, 5, 8, 5));
		assertFalse(moves(x0, 8, 5, 8, 6));
	}

	@Test
	void cannonsAndChariotsMoveAlongOpenLinesAndCannonsCaptureOverOneScreen() {
		int x0 = 400;
		build(x0, 0);
		// Red cannon: the black cannon on (2, 3) blocks the file and can't be captured without a
		// screen; after moving to (5, 8), passing (8, 8) and capturing over two screens are
		// refused.
		assertFalse(moves(x0, 2, 8, 2, 2));
		assertFalse(moves(x0, 2, 8, 2, 3));
		assertFalse(moves(x0, 2, 8, 3, 9));
		assertTrue(moves(x0, 2, 8, 5, 8));
		assertFalse(moves(x0, 5, 8, 9, 8));
		assertFalse(moves(x0, 5, 8, 5, 1));
		// Captures over exactly one screen succeed: over (5, 7) onto (5, 4), over (7, 4) onto (9,
		// 4), and black's cannon over (8, 8) onto (8, 10).
		assertTrue(moves(x0, 5, 8, 5, 4));
		assertTrue(moves(x0, 5, 4, 9, 4));
		assertTrue(moves(x0, 8, 3, 8, 10));

		// Red chariot: the soldier on (1, 7) blocks both the move and the capture along the file,
		// a diagonal is refused, and (8, 8) blocks the rank.
		assertTrue(moves(x0, 1, 10, 1, 8));
		assertFalse(moves(x0, 1, 8, 1, 5));
		assertFalse(moves(x0, 1, 8, 1, 4));
		assertFalse(moves(x0, 1, 8, 2, 9));
		assertTrue(moves(x0, 1, 8, 4, 8));
		assertFalse(moves(x0, 4, 8, 9, 8));
		assertTrue(moves(x0, 4, 8, 4, 1));
		assertTrue(moves(x0, 4, 1, 3, 1));
	}

	@Test
	void horsesAndBishopsMoveUnlessTheirLegOrEyeIsBlockedAndBishopsStayOnTheirSide() {
		int x0 = 500;
		build(x0, 0);
		// Red horse: the bishop on (3, 10) blocks the leg to (4, 9), (4, 8) is no horse move; from
		// (3, 8) the legs toward (4, 6) and (1, 9) are blocked by (3, 7) and (2, 8).
		assertFalse(moves(x0, 2, 10, 4, 9));
		assertFalse(moves(x0, 2, 10, 4, 8));
		assertTrue(moves(x0, 2, 10, 3, 8));
		assertFalse(moves(x0, 3, 8, 4, 6));
		assertFalse(moves(x0, 3, 8, 1, 9));
		assertTrue(moves(x0, 3, 8, 5, 9));
		assertTrue(moves(x0, 2, 1, 3, 3));
		assertFalse(moves(x0, 3, 3, 4, 5));

		// The cannon on (2, 9) blocks the bishop's eye toward (1, 8); bishops reach row 6 or row 5
		// on their own side but not across the river.
		assertTrue(moves(x0, 2, 8, 2, 9));
		assertFalse(moves(x0, 3, 10, 1, 8));
		assertFalse(moves(x0, 3, 10, 3, 8));
		assertTrue(moves(x0, 3, 10, 5, 8));
		assertTrue(moves(x0, 5, 8, 3, 6));
		assertFalse(moves(x0, 3, 6, 5, 4));
		assertTrue(moves(x0, 3, 1, 5, 3));
		assertTrue(moves(x0, 5, 3, 3, 5));
		assertFalse(moves(x0, 3, 5, 1, 7));
	}

	@Test
	void guardsAndGeneralsStayInThePalaceAndGeneralsFaceEachOtherOnlyAcrossAnOpenFile() {
		int x0 = 600;
		build(x0, 0);
		// Guards move one diagonal point within columns 4 to 6 of their palace rows; orthogonal
		// steps and leaving the palace are refused.
		assertFalse(moves(x0, 4, 10, 4, 9));
		assertTrue(moves(x0, 4, 10, 5, 9));
		assertTrue(moves(x0, 5, 9, 6, 8));
		assertFalse(moves(x0, 6, 8, 7, 9));
		remove(x0, 5, 7);
		assertFalse(moves(x0, 6, 8, 5, 7));
		assertFalse(moves(x0, 6, 1, 7, 2));
		assertTrue(moves(x0, 6, 1, 5, 2));
		assertTrue(moves(x0, 5, 2, 4, 3));

		// The red general steps orthogonally within the palace; diagonals, leaving, a two-point
		// capture and a file capture screened by (5, 4) are refused.
		assertTrue(moves(x0, 5, 10, 5, 9));
		assertFalse(moves(x0, 5, 9, 4, 8));
		assertTrue(moves(x0, 5, 9, 4, 9));
		assertFalse(moves(x0, 4, 9, 3, 9));
		assertTrue(moves(x0, 4, 9, 4, 8));
		assertFalse(moves(x0, 4, 8, 4, 7));
		assertTrue(moves(x0, 4, 8, 5, 8));
		game.act("set " + (x0 + 5) + " 65 10 fivechess:black_horse");
		assertFalse(moves(x0, 5, 8, 5, 10));
		remove(x0, 5, 10);
		assertFalse(moves(x0, 5, 8, 5, 1));

		// With (5, 4) cleared the generals face on an open file: black may still step to (5, 2),
		// red captures it across the file, then can't step on to (5, 3).
		remove(x0, 5, 4);
		assertFalse(moves(x0, 4, 3, 5, 4));
		assertTrue(moves(x0, 5, 1, 5, 2));
		assertTrue(moves(x0, 5, 8, 5, 2));
		assertFalse(moves(x0, 5, 2, 5, 3));
		// A black general set inside red's palace is refused the step to (4, 8).
		game.act("set " + (x0 + 4) + " 65 9 fivechess:black_gerneral");
		assertFalse(moves(x0, 4, 9, 4, 8));
	}

	@Test
	void capturesGoToTheSideSlotsTakingTheGeneralWinsAndClicksOffTheBoardMoveNothing() {
		int x0 = 700;
		build(x0, 0);
		// Black's captures fill from the north-west corner, red's from the south-east: the red
		// horse goes to (0, 0), the black cannon to (10, 11), then the black horse to (9, 11).
		assertTrue(moves(x0, 2, 3, 2, 10));
		assertEquals("red_horse", piece(x0, 0, 0));
		assertEquals("air", piece(x0, 1, 0));
		assertTrue(moves(x0, 1, 10, 2, 10));
		assertEquals("black_cannon", piece(x0, 10, 11));
		String printed = move(x0, 8, 8, 8, 1);
		assertEquals("black_horse", piece(x0, 9, 11));
		assertFalse(printed.contains("won"), printed);

		// Clearing (6, 1) leaves the bishop on (7, 1) as the one screen, so the cannon takes the
		// general and wins.
		remove(x0, 6, 1);
		printed = move(x0, 8, 1, 5, 1);
		assertEquals("red_cannon", piece(x0, 5, 1));
		assertEquals("black_gerneral", piece(x0, 8, 11));
		assertTrue(printed.contains("chat: You won the game!"), printed);
		assertTrue(printed.contains("particle mobSpell"), printed);

		String wrongPlace = "chat: You put the piece in the wrong place!";
		game.act("sneak off", "hold fivechess:chinese_chesspiece_red", "look " + (x0 + 2) + " 65 10", "use");
		// The off-board click prints no wrong-place message, a second one does, and the chariot
		// stays.
		assertFalse(game.act("look " + (x0 + 5) + " 63 20", "use").contains(wrongPlace));
		assertTrue(game.act("use").contains(wrongPlace));
		assertEquals("red_chariot", piece(x0, 2, 10));

		// A second board north spans rows -12 to -1; moves onto its red chariot or, once removed,
		// its empty point are refused.
		build(x0, -12);
		assertFalse(moves(x0, 1, 1, 1, -2));
		remove(x0, 1, -2);
		assertFalse(moves(x0, 1, 1, 1, -2));
		assertEquals("black_chariot", piece(x0, 1, 1));
	}
}
