/*
 * Runs the three commands on a server-side game with bad input: an unknown block name, a
 * non-numeric coordinate and an unmatched particle call each must throw a CommandException, and
 * the world must be unchanged afterwards.
 */
package cn.sollanix.fivechess;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import cn.sollanix.fivechess.command.CommandFill;
import cn.sollanix.fivechess.command.CommandParticle;
import cn.sollanix.fivechess.command.CommandSetBlock;

import net.minecraft.command.CommandException;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.Test;

class CommandTest {
	@Test
	void anUnknownNameOrABadNumberThrowsAndLeavesTheWorldAsItWas() throws Exception {
		Game game = new Game(Side.SERVER);
		// parseState runs before the loop, so the unknown name throws before any position of the
		// box is set.
		assertThrows(CommandException.class, () -> new CommandFill().func_71515_b(game.main.player,
				new String[] {"0", "64", "0", "2", "64", "2", "fivechess:no_such_block", "1", "destroy"}));
		assertThrows(CommandException.class, () -> new CommandSetBlock().func_71515_b(game.main.player,
				new String[] {"0", "63", "x", "fivechess:cb_l_block", "1", "destroy"}));
		assertThrows(CommandException.class, () -> new CommandParticle().func_71515_b(game.main.player,
				new String[] {"smoke", "0", "64", "0", "0", "0", "0", "1", "1"}));
		// (1, 64, 1) lies inside the fill box, and (0, 63, 0) is the setblock target, whose
		// "destroy" mode would have broken the stone.
		assertEquals("air", game.block(1, 64, 1));
		assertEquals("stone", game.block(0, 63, 0));
	}
}
