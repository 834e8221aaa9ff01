package cn.sollanix.fivechess.command;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.EnumParticleTypes;

/**
 * particle name x y z dx dy dz speed count: spawns count particles in the sender's world, in one
 * call to the world.
 */
public class CommandParticle extends CommandBase {
	@Override
	public void func_71515_b(ICommandSender sender, String[] args) throws CommandException {
		for (EnumParticleTypes type : EnumParticleTypes.values()) {
			if (type.func_179346_b().equals(args[0])) {
				sender.func_130014_f_().func_175739_a(type, CommandSetBlock.parseNumber(args[1]),
						CommandSetBlock.parseNumber(args[2]), CommandSetBlock.parseNumber(args[3]),
						(int) CommandSetBlock.parseNumber(args[8]), CommandSetBlock.parseNumber(args[4]),
						CommandSetBlock.parseNumber(args[5]), CommandSetBlock.parseNumber(args[6]),
						CommandSetBlock.parseNumber(args[7]));
				return;
			}
		}
		throw new CommandException("commands.particle.notFound", args[0]);
	}
}
