// Stand-in for Minecraft 1.8's CommandBase: not the game. A command runs as its sender.
package net.minecraft.command;

public abstract class CommandBase {
	public abstract void func_71515_b(ICommandSender sender, String[] args) throws CommandException;
}
