/*
 * Drives the chess board and piece items through one client-side Game and checks results only by
 * block names: pieces at y 65, board at y 64. Each test builds its own board at a distinct x0
 * because the world persists between tests. A move selects a piece with its side's item, then
 * clicks the target, and a refused move leaves both squares unchanged. The set and break actions
 * arrange positions directly, without playing legal moves.
 */
package cn.sollanix.fivechess;

import static org.junit.jupiter.api.Assertions.assertAll;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Each test builds its own board with the north-west corner at (x0, 64, 0), so a square's z is its row. */
class ChessTest {
	static Game game;

	@BeforeAll
	static void start() throws Exception {
		game = new Game(Side.CLIENT);
	}

	static void build(int x0) {
		// Uses the board item on (x0 + 9, 63, 0) facing yaw 0; the first test shows the border
		// then spans (x0, 64, 0) to (x0 + 9, 64, 9).
		game.act("yaw 0", "sneak off", "hold fivechess:chess_board", "look " + (x0 + 9) + " 63 0", "use");
	}

	static void set(int x, int z, String piece) {
		game.act("set " + x + " 65 " + z + " fivechess:chess_" + piece);
	}

	static String piece(int x, int z) {
		return game.block(x, 65, z);
	}

	/** Selects the piece at (x, z) with the item of its side, then clicks the square or enemy piece at (tx, tz). */
	static String move(String side, int x, int z, int tx, int tz) {
		// Empty targets are clicked on the board layer, occupied ones on the piece: an empty (x0 +
		// 1, 4) is looked at on y 64, an enemy pawn on y 65.
		int y = piece(tx, tz).equals("air") ? 64 : 65;
		return game.act("sneak off", "hold fivechess:chess_" + side + "_piece", "look " + x + " 65 " + z, "use",
				"look " + tx + " " + y + " " + tz, "use");
	}

	@Test
	void aBuiltBoardLetsAPieceBeSelectedAndMoved() {
		int x0 = 0;
		build(x0);
		assertAll(
				() -> assertEquals("cb_nw_reversi", game.block(x0, 64, 0)),
				() -> assertEquals("cl_white_chess", game.block(x0 + 1, 64, 1)),
				() -> assertEquals("cb_se_reversi", game.block(x0 + 9, 64, 9)),
				() -> assertEquals("chess_black_rook", piece(x0 + 1, 1)),
				() -> assertEquals("chess_black_king", piece(x0 + 5, 1)),
				() -> assertEquals("chess_black_pawn", piece(x0 + 8, 2)),
				() -> assertEquals("chess_white_queen", piece(x0 + 4, 8)),
				() -> assertEquals("chess_white_pawn", piece(x0 + 1, 7)),
				() -> assertEquals("air", piece(x0, 8)),
				() -> assertEquals("air", piece(x0 + 9, 1)));

		// Selection stores the piece name under "self" in the held item's tag; a completed move
		// clears the whole tag.
		game.act("sneak off", "hold fivechess:chess_white_piece", "look " + (x0 + 3) + " 65 7", "use");
		assertEquals("chess_white_pawn", ((NBTTagCompound) game.main.held.func_77978_p().func_74781_a("self")).func_74779_i("name"));
		game.act("look " + (x0 + 3) + " 64 5", "use");
		assertEquals("chess_white_pawn", piece(x0 + 3, 5));
		assertEquals("air", piece(x0 + 3, 7));
		assertNull(game.main.held.func_77978_p());
	}

	@Test
	void pawnsStepForwardCaptureDiagonallyAndPromote() {
		int x0 = 100;
		build(x0);
		// White advances toward lower z: a three-square jump and a diagonal onto an empty square
		// are refused, one step is accepted, and from row 6 neither two squares nor a step back
		// is.
		move("white", x0 + 1, 7, x0 + 1, 4);
		move("white", x0 + 1, 7, x0 + 2, 6);
		move("white", x0 + 1, 7, x0 + 1, 6);
		move("white", x0 + 1, 6, x0 + 1, 4);
		move("white", x0 + 1, 6, x0 + 1, 7);
		// Black advances toward higher z: three squares is refused, the two-square start from row
		// 2 is accepted, then two more and a step back are refused.
		move("black", x0 + 2, 2, x0 + 2, 5);
		move("black", x0 + 2, 2, x0 + 2, 4);
		move("black", x0 + 2, 4, x0 + 2, 6);
		move("black", x0 + 2, 4, x0 + 2, 3);
		assertAll(
				() -> assertEquals("chess_white_pawn", piece(x0 + 1, 6)),
				() -> assertEquals("air", piece(x0 + 1, 4)),
				() -> assertEquals("air", piece(x0 + 1, 7)),
				() -> assertEquals("air", piece(x0 + 2, 5)),
				() -> assertEquals("air", piece(x0 + 2, 6)),
				() -> assertEquals("chess_black_pawn", piece(x0 + 2, 4)),
				() -> assertEquals("air", piece(x0 + 2, 3)));

		set(x0 + 3, 6, "black_knight");
		set(x0 + 3, 3, "white_knight");
		// Enemy knights in front block both straight moves, even the two-square start.
		move("white", x0 + 3, 7, x0 + 3, 5);
		move("black", x0 + 3, 2, x0 + 3, 4);
		assertEquals("chess_white_pawn", piece(x0 + 3, 7));
		assertEquals("chess_black_pawn", piece(x0 + 3, 2));

		set(x0 + 4, 6, "black_pawn");
		set(x0 + 6, 3, "white_pawn");
		// A straight move onto an enemy pawn and two-column diagonals are refused; one-column
		// diagonal captures succeed, but backward and sideways ones do not.
		move("white", x0 + 4, 7, x0 + 4, 6);
		move("white", x0 + 6, 7, x0 + 4, 6);
		move("black", x0 + 8, 2, x0 + 6, 3);
		move("white", x0 + 5, 7, x0 + 4, 6);
		move("black", x0 + 7, 2, x0 + 6, 3);
		set(x0 + 5, 2, "white_pawn");
		set(x0 + 5, 6, "black_pawn");
		move("black", x0 + 6, 3, x0 + 5, 2);
		move("white", x0 + 4, 6, x0 + 5, 6);
		assertAll(
				() -> assertEquals("chess_white_pawn", piece(x0 + 4, 7)),
				() -> assertEquals("chess_white_pawn", piece(x0 + 6, 7)),
				() -> assertEquals("chess_black_pawn", piece(x0 + 8, 2)),
				() -> assertEquals("chess_white_pawn", piece(x0 + 4, 6)),
				() -> assertEquals("chess_black_pawn", piece(x0 + 6, 3)));

		// Clears the back-rank squares so the set pawns can reach row 1 for white and row 8 for
		// black, each becoming a queen.
		game.act("break " + (x0 + 7) + " 65 1", "break " + (x0 + 2) + " 65 8");
		set(x0 + 7, 2, "white_pawn");
		set(x0 + 2, 7, "black_pawn");
		move("white", x0 + 7, 2, x0 + 7, 1);
		move("black", x0 + 2, 7, x0 + 2, 8);
		assertEquals("chess_white_queen", piece(x0 + 7, 1));
		assertEquals("chess_black_queen", piece(x0 + 2, 8));
	}

	@Test
	void rookBishopAndQueenMoveInTheirLinesUnblockedOnTheirOwnBoard() {
		int x0 = 200;
		build(x0);
		// The second board starts at x0 + 10, so x0 + 11 lies on it, not on the first.
		build(x0 + 10);
		set(x0 + 1, 5, "white_rook");
		set(x0 + 3, 5, "white_pawn");
		set(x0 + 6, 5, "white_bishop");
		set(x0 + 7, 4, "white_pawn");
		set(x0 + 5, 6, "white_queen");
		set(x0 + 8, 4, "white_rook");
		set(x0 + 8, 2, "white_rook");

		// Rook: a diagonal, a file through the black pawn on (1, 2) and a rank through the white
		// pawn on (3, 5) are refused; capturing that black pawn succeeds.
		move("white", x0 + 1, 5, x0 + 2, 4);
		move("white", x0 + 1, 5, x0 + 1, 1);
		move("white", x0 + 1, 5, x0 + 4, 5);
		move("white", x0 + 1, 5, x0 + 1, 2);
		// Bishop: a straight move and a diagonal through the white pawn on (7, 4) are refused; the
		// open diagonal capture on (3, 2) succeeds.
		move("white", x0 + 6, 5, x0 + 6, 3);
		move("white", x0 + 6, 5, x0 + 8, 3);
		move("white", x0 + 6, 5, x0 + 3, 2);
		// Queen: a knight-shaped jump and lines blocked at (5, 2) and (7, 4) are refused; the open
		// rank to (2, 6), then the file capture on (2, 2), succeed.
		move("white", x0 + 5, 6, x0 + 4, 4);
		move("white", x0 + 5, 6, x0 + 5, 1);
		move("white", x0 + 5, 6, x0 + 8, 3);
		move("white", x0 + 5, 6, x0 + 2, 6);
		move("white", x0 + 2, 6, x0 + 2, 2);
		// Rooks can't move onto the neighbouring board, neither to an empty square nor onto an
		// enemy pawn.
		move("white", x0 + 8, 4, x0 + 11, 4);
		move("white", x0 + 8, 2, x0 + 11, 2);
		assertAll(
				() -> assertEquals("chess_white_rook", piece(x0 + 1, 2)),
				() -> assertEquals("chess_black_rook", piece(x0 + 1, 1)),
				() -> assertEquals("air", piece(x0 + 2, 4)),
				() -> assertEquals("air", piece(x0 + 4, 5)),
				() -> assertEquals("chess_white_bishop", piece(x0 + 3, 2)),
				() -> assertEquals("air", piece(x0 + 6, 3)),
				() -> assertEquals("air", piece(x0 + 8, 3)),
				() -> assertEquals("chess_white_queen", piece(x0 + 2, 2)),
				() -> assertEquals("air", piece(x0 + 4, 4)),
				() -> assertEquals("chess_black_king", piece(x0 + 5, 1)),
				() -> assertEquals("chess_white_rook", piece(x0 + 8, 4)),
				() -> assertEquals("air", piece(x0 + 11, 4)),
				() -> assertEquals("chess_white_rook", piece(x0 + 8, 2)),
				() -> assertEquals("chess_black_pawn", piece(x0 + 11, 2)));
	}

	@Test
	void knightJumpsInAnLAndTheKingStepsOneSquare() {
		int x0 = 300;
		build(x0);
		// Knight: two straight squares refused, the L to (3, 6) accepted; the king set at (5, 5)
		// is refused two squares but may step one square diagonally.
		move("white", x0 + 2, 8, x0 + 2, 6);
		move("white", x0 + 2, 8, x0 + 3, 6);
		set(x0 + 5, 5, "white_king");
		move("white", x0 + 5, 5, x0 + 5, 3);
		move("white", x0 + 5, 5, x0 + 7, 5);
		move("white", x0 + 5, 5, x0 + 6, 4);
		assertAll(
				() -> assertEquals("air", piece(x0 + 2, 6)),
				() -> assertEquals("chess_white_knight", piece(x0 + 3, 6)),
				() -> assertEquals("air", piece(x0 + 5, 3)),
				() -> assertEquals("air", piece(x0 + 7, 5)),
				() -> assertEquals("chess_white_king", piece(x0 + 6, 4)));
	}

	@Test
	void capturedPiecesGoToTheirSlotsAndTakingTheKingWins() {
		int x0 = 400;
		build(x0);
		set(x0 + 3, 3, "white_pawn");
		// The captured white pawn lands on border square (x0, 0), and the next slot (x0 + 1, 0)
		// stays empty.
		String pawnTaken = move("black", x0 + 2, 2, x0 + 3, 3);
		set(x0 + 5, 2, "white_rook");
		// Taking the king prints the win message and particle and sends the king to (x0 + 9, 9);
		// play continues, and the queen captured next goes to (x0 + 8, 9).
		String kingTaken = move("white", x0 + 5, 2, x0 + 5, 1);
		String queenTaken = move("white", x0 + 5, 1, x0 + 4, 1);
		assertAll(
				() -> assertEquals("chess_black_pawn", piece(x0 + 3, 3)),
				() -> assertEquals("chess_white_pawn", piece(x0, 0)),
				() -> assertEquals("air", piece(x0 + 1, 0)),
				() -> assertEquals("chess_black_king", piece(x0 + 9, 9)),
				() -> assertEquals("chess_black_queen", piece(x0 + 8, 9)),
				() -> assertEquals("chess_white_rook", piece(x0 + 4, 1)),
				() -> assertFalse(pawnTaken.contains("won"), pawnTaken),
				() -> assertFalse(queenTaken.contains("won"), queenTaken),
				() -> assertTrue(kingTaken.contains("chat: You won the game!"), kingTaken),
				() -> assertTrue(kingTaken.contains("particle mobSpell"), kingTaken));
	}

	@Test
	void aSwingOrASneakingClickDropsTheSelection() {
		int x0 = 500;
		build(x0);
		game.act("sneak off", "hold fivechess:chess_black_piece", "look " + (x0 + 1) + " 65 2", "use", "swing");
		assertNull(game.main.held.func_77978_p());
		// After the swing has dropped the selection, this reselects, drops it again with a
		// sneaking click, and a plain click then moves nothing.
		game.act("use", "sneak on", "look " + (x0 + 1) + " 64 3", "use", "sneak off", "use");
		assertNull(game.main.held.func_77978_p());
		assertEquals("chess_black_pawn", piece(x0 + 1, 2));
		assertEquals("air", piece(x0 + 1, 3));
	}

	@Test
	void aSquareResetsThePiecesEvenWhenTheBoardsCornerIsBroken() {
		int x0 = 600;
		build(x0);
		// With the corner and the black rook broken, a board-item click on an inner square still
		// restores the rook; the timeout fails the test rather than letting it hang.
		game.act("break " + x0 + " 64 0", "break " + (x0 + 1) + " 65 1", "look " + (x0 + 3) + " 64 4");
		assertTimeoutPreemptively(Duration.ofSeconds(10), () -> game.act("use"));
		assertEquals("chess_black_rook", piece(x0 + 1, 1));
	}
}
