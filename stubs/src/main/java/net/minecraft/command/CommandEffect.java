// Stand-in for Minecraft 1.8's /effect command: not the game. The stand-in has no potion effects,
// so the command always fails.
package net.minecraft.command;

public class CommandEffect extends CommandBase {
	@Override
	public void func_71515_b(ICommandSender sender, String[] args) throws CommandException {
		throw new CommandException("commands.effect.usage");
	}
}
