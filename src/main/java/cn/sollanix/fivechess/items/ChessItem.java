/*
 * Moves board pieces and captures them by issuing setblock and fill commands as the player, for
 * two board kinds: one found through ChessboardChinese and one through Chessboard. A move first
 * locates the board origin from the block under the source square. If the target holds a block, a
 * copy of it is placed in the first free capture slot on the mover's side, and then the source is
 * cleared and the piece placed at the target. Name checks, same-board tests, string helpers and
 * block-name helpers support these moves, and placeBlockAt copies a stack's BlockEntityTag into a
 * placed block of the static type.
 */
package cn.sollanix.fivechess.items;

import cn.sollanix.fivechess.command.CommandFill;
import cn.sollanix.fivechess.command.CommandParticle;
import cn.sollanix.fivechess.command.CommandSetBlock;
import cn.sollanix.fivechess.init.FiveChessBlocks;

import java.util.Arrays;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.command.CommandException;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.ChatStyle;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

public class ChessItem extends Item {
    /**
     * Shared by every ChessItem; placeBlockAt only applies stack NBT when the placed block is this
     * exact instance, so it must be assigned before placement.
     */
    public static Block block;

    /**
     * Capture zones are rows of the board grid relative to the origin, raised one block. Red
     * captures fill from z 11 down to 8 and x 10 down to 0, in cells marked "o". Any other mover's
     * captures fill from z 0 up to 3 and x 0 up to 10, in cells marked "x".
     */
    public void doMovePiece(World worldIn, EntityPlayer playerIn, String nameChessPiece,
                            int posXS, int posYS, int posZS, int posXO, int posYO, int posZO) {
        String nameCapturedPiece = "";
        // The block below the source square is used to find the board origin, because the piece
        // stands one block above the board.
        BlockPos pos
                = ChessboardChinese.getFirstBlockOfChessBoard(worldIn, new BlockPos(posXS, posYS - 1, posZS));
        // A non-empty target means a capture; its block name, without the five-character prefix,
        // is reused as "fivechess:" plus that name so the same piece reappears in the zone.
        if (!worldIn.func_175623_d(new BlockPos(posXO, posYO, posZO))) {
            nameCapturedPiece = getBlockName(worldIn, posXO, posYO, posZO);
            // The colour test uses only the first three characters, so any piece name starting
            // with "red" counts as red.
            if (left(nameChessPiece, 3).equals("red")) {
                l1:
                for (int z = 11; z > 7; z--) {
                    for (int x = 10; x >= 0; x--) {
                        // A slot is used only if the grid marks it for this side and the world
                        // position above it is empty. The labelled break stops after the first
                        // placement, so at most one captured piece is placed per move.
                        if (ChessboardChinese.capturedPiece[z][x].equals("o")
                                && worldIn.func_175623_d(new BlockPos(pos.func_177958_n() + x,
                                pos.func_177956_o() + 1, pos.func_177952_p() + z))) {
                            place(playerIn, (pos.func_177958_n() + x), (pos.func_177956_o() + 1),
                                    (pos.func_177952_p() + z),
                                    "fivechess:" + nameCapturedPiece, "destroy");
                            break l1;
                        }
                    }
                }
            } else {
                l2:
                for (int z = 0; z < 4; z++) {
                    for (int x = 0; x < 11; x++) {
                        if (ChessboardChinese.capturedPiece[z][x].equals("x")
                                && worldIn.func_175623_d(new BlockPos(pos.func_177958_n() + x,
                                pos.func_177956_o() + 1, pos.func_177952_p() + z))) {
                            place(playerIn, pos.func_177958_n() + x, pos.func_177956_o() + 1,
                                    pos.func_177952_p() + z,
                                    "fivechess:" + nameCapturedPiece, "destroy");
                            break l2;
                        }
                    }
                }
            }
        }
        // Clearing the source before placing the target keeps the piece from being duplicated when
        // source and target differ.
        fill(playerIn, posXS, posYS, posZS, posXS, posYS, posZS, "minecraft:air", "replace");
        place(playerIn, posXO, posYO, posZO,
                "fivechess:" + nameChessPiece, "destroy");
    }

    /**
     * Same flow as doMovePiece for the other board. White is any name whose first eleven
     * characters are "chess_white"; its captures fill z 9 down to 7 and x 9 down to 0 in "o"
     * cells, and others fill z 0 to 3 and x 0 to 9 in "x" cells.
     */
    public void doMoveChessPiece(World worldIn, EntityPlayer playerIn, String nameChessPiece,
                                 int posXS, int posYS, int posZS, int posXO, int posYO, int posZO) {
        String nameCapturedPiece = "";
        BlockPos pos
                = Chessboard.getFirstBlockOfChessBoard(worldIn, new BlockPos(posXS, posYS - 1, posZS));
        if (!worldIn.func_175623_d(new BlockPos(posXO, posYO, posZO))) {
            nameCapturedPiece = getBlockName(worldIn, posXO, posYO, posZO);
            if (left(nameChessPiece, 11).equals("chess_white")) {
                l1:
                for (int z = 9; z > 6; z--) {
                    for (int x = 9; x >= 0; x--) {
                        if (Chessboard.capturedPiece[z][x].equals("o")
                                && worldIn.func_175623_d(new BlockPos(pos.func_177958_n() + x,
                                pos.func_177956_o() + 1, pos.func_177952_p() + z))) {
                            place(playerIn, (pos.func_177958_n() + x), (pos.func_177956_o() + 1),
                                    (pos.func_177952_p() + z),
                                    "fivechess:" + nameCapturedPiece, "destroy");
                            break l1;
                        }
                    }
                }
            } else {
                l2:
                for (int z = 0; z < 4; z++) {
                    for (int x = 0; x < 10; x++) {
                        if (Chessboard.capturedPiece[z][x].equals("x")
                                && worldIn.func_175623_d(new BlockPos(pos.func_177958_n() + x,
                                pos.func_177956_o() + 1, pos.func_177952_p() + z))) {
                            place(playerIn, pos.func_177958_n() + x, pos.func_177956_o() + 1,
                                    pos.func_177952_p() + z,
                                    "fivechess:" + nameCapturedPiece, "destroy");
                            break l2;
                        }
                    }
                }
            }
        }
        fill(playerIn, posXS, posYS, posZS, posXS, posYS, posZS, "minecraft:air", "replace");
        place(playerIn, posXO, posYO, posZO,
                "fivechess:" + nameChessPiece, "destroy");
    }

    public Boolean isChineseChessBlock(String name) {
        // Names starting with "cb_" are rejected before any list lookup, even if a list contains
        // them.
        if (left(name, 3).equals("cb_")) {
            return false;
        } else {
            if (Arrays.asList(FiveChessBlocks.nameChinese).contains(name)) {
                return true;
            } else if (Arrays.asList(FiveChessBlocks.nameChinesePiece).contains(name)) {
                return true;
            } else {
                return false;
            }
        }
    }

    public Boolean isChessBlock(String name) {
        if (left(name, 3).equals("cb_")) {
            return false;
        } else {
            if (Arrays.asList(FiveChessBlocks.nameChess).contains(name)) {
                return true;
            } else if (Arrays.asList(FiveChessBlocks.nameChessPiece).contains(name)) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * The origin comes from the source position as given, not the block below it. The target
     * passes only if X is origin+1 to origin+9, Z is origin+1 to origin+12 and Y equals the
     * origin's Y. For an origin at (100, 64, 200), (105, 64, 212) passes and (105, 64, 213) fails.
     */
    public Boolean isSameChineseBoard(World worldIn, int posXS, int posYS, int posZS, int posXO, int posYO, int posZO) {
        BlockPos pos = ChessboardChinese.getFirstBlockOfChessBoard(worldIn,
                new BlockPos(posXS, posYS, posZS));
        if (posXO >= pos.func_177958_n() + 1 && posXO <= pos.func_177958_n() + 9) {
            if (posZO >= pos.func_177952_p() + 1 && posZO <= pos.func_177952_p() + 12) {
                if (posYO != pos.func_177956_o()) {
                    return false;
                }
            } else {
                return false;
            }
        } else
            return false;
        return true;
    }

    /**
     * Same test as isSameChineseBoard with an 8 by 8 range: X and Z must be origin+1 to origin+8,
     * and Y must equal the origin's Y.
     */
    public Boolean isSameChessBoard(World worldIn, int posXS, int posYS, int posZS, int posXO, int posYO, int posZO) {
        BlockPos pos = Chessboard.getFirstBlockOfChessBoard(worldIn,
                new BlockPos(posXS, posYS, posZS));
        if (posXO >= pos.func_177958_n() + 1 && posXO <= pos.func_177958_n() + 8) {
            if (posZO >= pos.func_177952_p() + 1 && posZO <= pos.func_177952_p() + 8) {
                if (posYO != pos.func_177956_o()) {
                    return false;
                }
            } else {
                return false;
            }
        } else
            return false;
        return true;
    }

    /**
     * Runs the fill command as the player with arguments start, end, material, a fixed "1", then
     * the action; a CommandException is caught and dropped, so callers get no sign of failure.
     */
    public static void fill(EntityPlayer playerIn, int posSX, int posSY, int posSZ,
                            int posEX, int posEY, int posEZ, String material, String action) {
        CommandFill fill = new CommandFill();
        String[] command = {posSX + "", posSY + "", posSZ + "",
                posEX + "", posEY + "", posEZ + "",
                material, "1", action};
        try {
            fill.func_71515_b(playerIn, command);
        } catch (CommandException e) {
        }
    }

    public static void fill(EntityPlayer playerIn, BlockPos posS, BlockPos posE,
                            String material, String action) {
        CommandFill fill = new CommandFill();
        String[] command = {posS.func_177958_n() + "", posS.func_177956_o() + "", posS.func_177952_p() + "",
                posE.func_177958_n() + "", posE.func_177956_o() + "", posE.func_177952_p() + "",
                material, "1", action};
        try {
            fill.func_71515_b(playerIn, command);
        } catch (CommandException e) {
        }
    }

    /**
     * Builds setblock arguments from the position, material, a fixed "1" and the action, and runs
     * them as the player; a command failure is swallowed.
     */
    public static void place(EntityPlayer playerIn, BlockPos pos, String material, String action) {
        CommandSetBlock setBlock = new CommandSetBlock();
        String[] command = {pos.func_177958_n() + "", pos.func_177956_o() + "", pos.func_177952_p() + "",
                material, "1", action};
        try {
            setBlock.func_71515_b(playerIn, command);
        } catch (CommandException e) {
        }
    }

    public static void place(EntityPlayer playerIn, int posX, int posY, int posZ, String material, String action) {
        CommandSetBlock setBlock = new CommandSetBlock();
        String[] command = {posX + "", posY + "",
                posZ + "", material, "1", action};
        try {
            setBlock.func_71515_b(playerIn, command);
        } catch (CommandException e) {
        }
    }

    /**
     * Unlike fill and place, a failed particle command prints its arguments to standard output.
     */
    public static void spawnParticle(EntityPlayer playerIn, String[] command) {
        CommandParticle particle = new CommandParticle();
        try {
            particle.func_71515_b(playerIn, command);
        } catch (CommandException e) {
            System.out.print(Arrays.toString(command) + "\r\n");
        }
    }

    /**
     * Pads a short string with spaces so substring cannot throw, then trims. left("red_ju", 3)
     * gives "red"; left("ab", 3) pads to "ab   ", takes "ab " and trims to "ab". A negative i
     * still throws.
     */
    public static String left(String str, int i) {
        if (i > str.length()) {
            for (int j = 0; j < i; j++) {
                str = str + " ";
            }
        }
        return str.substring(0, i).trim();
    }

    /**
     * Mirror of left: pads on the front, takes the last i characters and trims, so right("ab", 3)
     * gives "ab".
     */
    public static String right(String str, int i) {
        if (i > str.length()) {
            for (int j = 0; j < i; j++) {
                str = " " + str;
            }
        }
        return str.substring(str.length() - i, str.length()).trim();
    }

    public static Block getBlock(World worldIn, BlockPos pos) {
        IBlockState iblockstate = worldIn.func_180495_p(pos);
        return iblockstate.func_177230_c();
    }

    public static String getBlockName(World worldIn, BlockPos pos){
        // Drops the first five characters of the block's unlocalized name, the "tile." prefix,
        // leaving the registry key that the move methods prefix with "fivechess:".
        return worldIn.func_180495_p(pos).func_177230_c().func_149739_a().substring(5);
    }

    public static String getBlockName(World worldIn, int posX, int posY, int posZ){
        BlockPos pos = new BlockPos(posX, posY, posZ);
        return worldIn.func_180495_p(pos).func_177230_c().func_149739_a().substring(5);
    }

    public static String getBlockName(Block block){
        //返回关键词部分
        return block.func_149739_a().substring(5);
    }

    /**
     * The chat message is only sent when worldIn is the client-side world, in red bold text
     * through a translation component, so message may be a translation key.
     */
    public void sendMessageToPlayer(World worldIn, EntityPlayer playerIn, String message) {
        //发送信息
        // A client joined to a remote server has no server of its own.
        if (MinecraftServer.func_71276_C() != null) {
            MinecraftServer.func_71276_C().func_71221_J();
        }
        if (worldIn.field_72995_K) {
            playerIn.func_146105_b(new ChatComponentTranslation(message).func_150255_a
                    (new ChatStyle().func_150238_a(EnumChatFormatting.RED).func_150227_a(true)));//字体红色，字体加粗
        }
    }

    public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ, IBlockState newState)
    {
        // Flag 3 both notifies neighbours and sends the change to clients; if the world refuses
        // the state, nothing else runs and false is returned.
        if (!world.func_180501_a(pos, newState, 3))
        {
            return false;
        }
        IBlockState state = world.func_180495_p(pos);
        // The state is read back so the NBT and placement callback run only if the block actually
        // placed is the shared static block.
        if (state.func_177230_c() == block)
        {
            setTileEntityNBT(world, pos, stack);
            block.func_180633_a(world, pos, state, player, stack);
        }
        return true;
    }

    public static boolean setTileEntityNBT(World worldIn, BlockPos pos, ItemStack stack)
    {
        // Type id 10 is the NBT compound type, so a BlockEntityTag of any other type is ignored.
        if (stack.func_77942_o() && stack.func_77978_p().func_150297_b("BlockEntityTag", 10))
        {
            TileEntity tileentity = worldIn.func_175625_s(pos);
            if (tileentity != null)
            {
                NBTTagCompound nbttagcompound = new NBTTagCompound();
                // The tile entity's current data is written first, so stack keys override it and
                // other keys are kept. The copy keeps that data to tell whether the merge changed it.
                tileentity.func_145841_b(nbttagcompound);
                NBTTagCompound nbttagcompound1 = (NBTTagCompound)nbttagcompound.func_74737_b();
                NBTTagCompound nbttagcompound2 = (NBTTagCompound)stack.func_77978_p().func_74781_a("BlockEntityTag");
                nbttagcompound.func_179237_a(nbttagcompound2);
                // The position keys are written after the merge, so a stack tag cannot move the
                // tile entity to other coordinates.
                nbttagcompound.func_74768_a("x", pos.func_177958_n());
                nbttagcompound.func_74768_a("y", pos.func_177956_o());
                nbttagcompound.func_74768_a("z", pos.func_177952_p());
                // The tile entity is reloaded and marked changed only when the merged data differs
                // from what it held; the method returns true only in that case.
                if (!nbttagcompound.equals(nbttagcompound1))
                {
                    tileentity.func_145839_a(nbttagcompound);
                    tileentity.func_70296_d();
                    return true;
                }
            }
        }
        return false;
    }
}
