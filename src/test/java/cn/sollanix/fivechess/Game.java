package cn.sollanix.fivechess;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.client.main.Main;
import net.minecraft.util.BlockPos;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Test helper: the stand-in game with the mod loaded on one side, as its start command loads it,
 * and a player acting in it by the game's action lines. The mod can be loaded once a JVM, and the
 * build runs each test class in a JVM of its own.
 */
public class Game {
	public final Main main;

	public Game(Side side) throws ReflectiveOperationException {
		main = new Main(FiveChess.class.getName(), side);
	}

	/** Runs action lines as typed into the game and returns what the game printed. */
	public String act(String... lines) {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			for (String line : lines) {
				main.act(line.split(" "));
			}
		} finally {
			System.setOut(out);
		}
		return printed.toString();
	}

	/** The name of the block at a position, without the mod id; "air" for air. */
	public String block(int x, int y, int z) {
		return main.world.func_180495_p(new BlockPos(x, y, z)).func_177230_c().func_149739_a().substring(5);
	}
}
