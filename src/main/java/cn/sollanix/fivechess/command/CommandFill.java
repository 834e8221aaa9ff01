package cn.sollanix.fivechess.command;

import net.minecraft.block.state.IBlockState;
import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

/**
 * fill x1 y1 z1 x2 y2 z2 block meta mode, run in the sender's world: every position of the box,
 * either corner first, is set as CommandSetBlock sets one.
 */
public class CommandFill extends CommandBase {
	@Override
	public void func_71515_b(ICommandSender sender, String[] args) throws CommandException {
		BlockPos from = CommandSetBlock.parsePos(args, 0);
		BlockPos to = CommandSetBlock.parsePos(args, 3);
		IBlockState state = CommandSetBlock.parseState(args[6], args[7]);
		World worldIn = sender.func_130014_f_();
		for (int x = Math.min(from.func_177958_n(), to.func_177958_n()); x <= Math.max(from.func_177958_n(), to.func_177958_n()); x++) {
			for (int y = Math.min(from.func_177956_o(), to.func_177956_o()); y <= Math.max(from.func_177956_o(), to.func_177956_o()); y++) {
				for (int z = Math.min(from.func_177952_p(), to.func_177952_p()); z <= Math.max(from.func_177952_p(), to.func_177952_p()); z++) {
					CommandSetBlock.setBlock(worldIn, new BlockPos(x, y, z), state, args[8]);
				}
			}
		}
	}
}
