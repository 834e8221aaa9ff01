/*
 * Drives a client-side game through scripted player actions and checks the reversi blocks that
 * result. One game is shared by every test, so each test builds in its own x range and no two
 * boards overlap. Boards lie at y 64 and pieces at y 65.
 */
package cn.sollanix.fivechess;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.time.Duration;

import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ReversiTest {
	static Game game;

	@BeforeAll
	static void start() throws Exception {
		game = new Game(Side.CLIENT);
	}

	/**
	 * With yaw 0 the board spreads 9 blocks toward +z and toward -x from the looked-at block, so
	 * build(1009, 100, 0) gives the corners 1000 64 100 and 1009 64 109.
	 */
	static void build(int x, int z, int yaw) {
		game.act("hold fivechess:cb_reversi", "sneak off", "yaw " + yaw, "look " + x + " 63 " + z, "use");
	}

	static void put(String piece, int x, int z) {
		game.act("hold fivechess:" + piece, "sneak off", "look " + x + " 64 " + z, "use");
	}

	@Test
	void theReversiBoardIsBuiltResetAndRemoved() {
		build(1009, 100, 0);
		assertEquals("cb_nw_reversi", game.block(1000, 64, 100));
		assertEquals("cb_se_reversi", game.block(1009, 64, 109));
		assertEquals("cp_b_block", game.block(1004, 65, 104));
		assertEquals("cp_b_block", game.block(1005, 65, 105));
		assertEquals("cp_w_block", game.block(1004, 65, 105));
		assertEquals("cp_w_block", game.block(1005, 65, 104));
		// Using an inner square while the board item is still held removes the stray white piece
		// and restores the starting four, and the board stays.
		game.act("set 1002 65 102 fivechess:cp_w_block", "set 1004 65 104 fivechess:cp_w_block", "look 1007 64 107", "use");
		assertEquals("air", game.block(1002, 65, 102));
		assertEquals("cp_b_block", game.block(1004, 65, 104));
		assertEquals("cb_nw_reversi", game.block(1000, 64, 100));
		// Using a corner square instead removes the board and its pieces.
		game.act("look 1009 64 109", "use");
		assertEquals("air", game.block(1000, 64, 100));
		assertEquals("air", game.block(1009, 64, 109));
		assertEquals("air", game.block(1005, 65, 105));
	}

	@Test
	void aCenterSquareResetsThePiecesEvenWhenTheBoardsCornerIsBroken() {
		build(5009, 100, 0);
		game.act("break 5000 64 100", "set 5004 65 104 fivechess:cp_w_block", "look 5007 64 107");
		// The use runs in another thread and is abandoned after 10 seconds, so a reset that never
		// ends fails the test instead of stalling the run.
		assertTimeoutPreemptively(Duration.ofSeconds(10), () -> game.act("use"));
		assertEquals("cp_b_block", game.block(5004, 65, 104));
	}

	@Test
	void theReversiBoardLiesInTheQuadrantOfTheFacing() {
		// Rows are yaw, then the nw corner's x and z offset from the looked-at block; the look is
		// (-sin yaw, 0, cos yaw), so yaw 80 faces about -x and the corner lands at -9, -9.
		int[][] cases = {{350, -9, 0}, {80, -9, -9}, {170, 0, -9}, {260, 0, 0}};
		for (int i = 0; i < 4; i++) {
			int x = 2100 + 100 * i + cases[i][1], z = 100 + cases[i][2];
			build(2100 + 100 * i, 100, cases[i][0]);
			assertEquals("cb_nw_reversi", game.block(x, 64, z), "yaw " + cases[i][0]);
			assertEquals("cb_se_reversi", game.block(x + 9, 64, z + 9), "yaw " + cases[i][0]);
		}
	}

	@Test
	void theReversiBoardIsRemovedFromEveryBorderSquare() {
		int[][] borders = {{0, 0}, {9, 0}, {0, 9}, {9, 9}, {4, 0}, {0, 4}, {9, 4}, {4, 9}};
		for (int i = 0; i < borders.length; i++) {
			int x = 3000 + 100 * i;
			build(x + 9, 100, 0);
			game.act("look " + (x + borders[i][0]) + " 64 " + (100 + borders[i][1]), "use");
			assertEquals("air", game.block(x, 64, 100), "border " + i);
			assertEquals("air", game.block(x + 9, 64, 109), "border " + i);
		}
	}

	@Test
	void aReversiMoveMustFlipAndFlipsEveryEnclosedLine() {
		build(4009, 100, 0);
		put("cp_b", 4006, 106);
		assertEquals("air", game.block(4006, 65, 106));
		game.act("set 4008 65 107 fivechess:cp_w_block", "set 4007 65 107 fivechess:cp_b_block");
		// 4009 is the board's edge column, so the piece stays off although the white at 4008 lies
		// between it and the black at 4007.
		put("cp_b", 4009, 107);
		assertEquals("air", game.block(4009, 65, 107));
		// Each of the eight directions from 4003 103 gets white one step out and black two steps
		// out, e.g. dx 1, dz -1 sets white at 4004 102; the 0, 0 pass writes the centre, which the
		// next line clears.
		for (int dx = -1; dx <= 1; dx++) {
			for (int dz = -1; dz <= 1; dz++) {
				game.act("set " + (4003 + 2 * dx) + " 65 " + (103 + 2 * dz) + " fivechess:cp_b_block",
						"set " + (4003 + dx) + " 65 " + (103 + dz) + " fivechess:cp_w_block");
			}
		}
		game.act("set 4003 65 103 minecraft:air");
		put("cp_b", 4003, 103);
		for (int dx = -1; dx <= 1; dx++) {
			for (int dz = -1; dz <= 1; dz++) {
				assertEquals("cp_b_block", game.block(4003 + dx, 65, 103 + dz), dx + " " + dz);
			}
		}
	}
}
