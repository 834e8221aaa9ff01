package cn.sollanix.fivechess;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SwordTest {
	static Game game;

	@BeforeAll
	static void start() throws Exception {
		game = new Game(Side.CLIENT);
	}

	@Test
	void theSwordBurnsLaunchesAFireballAlongTheLookAndMakesTheHolderSprint() {
		game.act("hold fivechess:sky_dagger", "yaw 90");
		assertEquals("target burns for 10 s", game.act("attack").trim());
		assertEquals("spawned EntityLargeFireball at 0.50 65.50 0.50 acceleration -0.10 0.00 0.00", game.act("use").trim());
		String held = game.act("tick");
		assertTrue(held.startsWith("sprinting true") && held.contains("particle flame"), held);
	}
}
