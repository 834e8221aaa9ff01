package cn.sollanix.fivechess.command;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.BlockPos;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

/**
 * setblock x y z block meta mode, run in the sender's world. Mode "destroy" breaks the old block
 * first; "replace" just sets the new one.
 */
public class CommandSetBlock extends CommandBase {
	@Override
	public void func_71515_b(ICommandSender sender, String[] args) throws CommandException {
		setBlock(sender.func_130014_f_(), parsePos(args, 0), parseState(args[3], args[4]), args[5]);
	}

	static void setBlock(World worldIn, BlockPos pos, IBlockState state, String mode) {
		if (mode.equals("destroy")) {
			worldIn.func_175655_b(pos, true);
		}
		worldIn.func_180501_a(pos, state, 2);
	}

	/**
	 * The state of a block name such as "fivechess:cp_b_block" for a meta. An unknown name throws.
	 */
	static IBlockState parseState(String name, String meta) throws CommandException {
		Block block = Block.func_149684_b(name);
		if (block == null) {
			throw new CommandException("commands.setblock.notFound", name);
		}
		return block.func_176203_a((int) parseNumber(meta));
	}

	static BlockPos parsePos(String[] args, int first) throws CommandException {
		return new BlockPos(MathHelper.func_76128_c(parseNumber(args[first])),
				MathHelper.func_76128_c(parseNumber(args[first + 1])), MathHelper.func_76128_c(parseNumber(args[first + 2])));
	}

	static double parseNumber(String text) throws CommandException {
		try {
			return Double.parseDouble(text);
		} catch (NumberFormatException e) {
			throw new CommandException("commands.generic.num.invalid", text);
		}
	}
}
