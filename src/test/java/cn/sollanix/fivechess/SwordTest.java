/*
 * Checks the sky dagger on a server-side game: hitting sets the target burning, using it fires a
 * fireball along the look, and holding it makes the holder sprint. A separate client world checks
 * that the client adds no fireball itself.
 */
package cn.sollanix.fivechess;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SwordTest {
	static Game game;

	@BeforeAll
	static void start() throws Exception {
		game = new Game(Side.SERVER);
	}

	@Test
	void theSwordBurnsLaunchesAFireballAlongTheLookAndMakesTheHolderSprint() {
		game.act("hold fivechess:sky_dagger", "yaw 90");
		assertEquals("target burns for 10 s", game.act("attack").trim());
		// The player stands at 0.5 64 0.5, so the fireball starts 1.5 higher; yaw 90 gives the
		// look -1, 0, 0, which appears here as -0.10.
		assertEquals("spawned EntityLargeFireball at 0.50 65.50 0.50 acceleration -0.10 0.00 0.00", game.act("use").trim());
		String held = game.act("tick");
		assertTrue(held.startsWith("sprinting true") && held.contains("particle flame"), held);
	}

	@Test
	void theClientSpawnsNoFireballOfItsOwn() {
		World client = new World(true) {
			@Override
			public boolean func_72838_d(Entity entity) {
				throw new AssertionError("the client spawned " + entity);
			}
		};
		Item dagger = Item.REGISTRY.get("fivechess:sky_dagger");
		dagger.func_77659_a(new ItemStack(dagger, 1), client, new EntityPlayer(client));
	}
}
