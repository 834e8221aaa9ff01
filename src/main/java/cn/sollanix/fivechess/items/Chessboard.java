/*
 * Item that, on a right click in the air, builds, clears or resets a 10x10 chess board made of
 * blocks at the block the player is looking at. The name of the target block chooses the action.
 * Plain ground builds the board layout one layer up and its pieces on the layer above that. A
 * border block removes both layers, and a square clears the piece layer and puts the starting
 * pieces back. The clear and reset paths first walk back to the board's north-west corner with
 * getFirstBlockOfChessBoard, because they always lay out their box eastward and southward from
 * that corner. Subclasses can pass other layouts and block-name words through the protected
 * constructor.
 */
package cn.sollanix.fivechess.items;

import cn.sollanix.fivechess.init.FiveChessBlocks;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class Chessboard extends ChessItem {
    public static Block block;

    /**
     * Block names for the board layer, indexed [row][column]. Rows grow along +z and columns along
     * +x, so row 0 is the north edge and column 0 is the west edge whichever way the player faced.
     * The outer ring holds border blocks named by their compass side, and the inner 8x8 alternates
     * two square colours, starting with white at [1][1].
     */
    public static String[][] chessBoard = {
            {"cb_nw_reversi", "cb_n_reversi", "cb_n_reversi", "cb_n_reversi", "cb_n_reversi", "cb_n_reversi", "cb_n_reversi", "cb_n_reversi", "cb_n_reversi", "cb_ne_reversi"},
            {"cb_w_reversi", "cl_white_chess", "cl_black_chess", "cl_white_chess", "cl_black_chess", "cl_white_chess", "cl_black_chess", "cl_white_chess", "cl_black_chess", "cb_e_reversi"},
            {"cb_w_reversi", "cl_black_chess", "cl_white_chess", "cl_black_chess", "cl_white_chess", "cl_black_chess", "cl_white_chess", "cl_black_chess", "cl_white_chess", "cb_e_reversi"},
            {"cb_w_reversi", "cl_white_chess", "cl_black_chess", "cl_white_chess", "cl_black_chess", "cl_white_chess", "cl_black_chess", "cl_white_chess", "cl_black_chess", "cb_e_reversi"},
            {"cb_w_reversi", "cl_black_chess", "cl_white_chess", "cl_black_chess", "cl_white_chess", "cl_black_chess", "cl_white_chess", "cl_black_chess", "cl_white_chess", "cb_e_reversi"},
            {"cb_w_reversi", "cl_white_chess", "cl_black_chess", "cl_white_chess", "cl_black_chess", "cl_white_chess", "cl_black_chess", "cl_white_chess", "cl_black_chess", "cb_e_reversi"},
            {"cb_w_reversi", "cl_black_chess", "cl_white_chess", "cl_black_chess", "cl_white_chess", "cl_black_chess", "cl_white_chess", "cl_black_chess", "cl_white_chess", "cb_e_reversi"},
            {"cb_w_reversi", "cl_white_chess", "cl_black_chess", "cl_white_chess", "cl_black_chess", "cl_white_chess", "cl_black_chess", "cl_white_chess", "cl_black_chess", "cb_e_reversi"},
            {"cb_w_reversi", "cl_black_chess", "cl_white_chess", "cl_black_chess", "cl_white_chess", "cl_black_chess", "cl_white_chess", "cl_black_chess", "cl_white_chess", "cb_e_reversi"},
            {"cb_sw_reversi", "cb_s_reversi", "cb_s_reversi", "cb_s_reversi", "cb_s_reversi", "cb_s_reversi", "cb_s_reversi", "cb_s_reversi", "cb_s_reversi", "cb_se_reversi"}
    };
    /**
     * Piece block names for the layer above the board, in the same 10x10 shape; an empty string
     * means no piece. Black's back rank is row 1 with pawns on row 2, white's pawns are on row 7
     * with the back rank on row 8, and the border ring holds nothing.
     */
    public static String[][] chessPiece = {
            {"", "", "", "", "", "", "", "", "", ""},
            {"", "chess_black_rook", "chess_black_knight", "chess_black_bishop", "chess_black_queen", "chess_black_king", "chess_black_bishop", "chess_black_knight", "chess_black_rook", ""},
            {"", "chess_black_pawn", "chess_black_pawn", "chess_black_pawn", "chess_black_pawn", "chess_black_pawn", "chess_black_pawn", "chess_black_pawn", "chess_black_pawn", ""},
            {"", "", "", "", "", "", "", "", "", ""},
            {"", "", "", "", "", "", "", "", "", ""},
            {"", "", "", "", "", "", "", "", "", ""},
            {"", "", "", "", "", "", "", "", "", ""},
            {"", "chess_white_pawn", "chess_white_pawn", "chess_white_pawn", "chess_white_pawn", "chess_white_pawn", "chess_white_pawn", "chess_white_pawn", "chess_white_pawn", ""},
            {"", "chess_white_rook", "chess_white_knight", "chess_white_bishop", "chess_white_queen", "chess_white_king", "chess_white_bishop", "chess_white_knight", "chess_white_rook", ""},
            {"", "", "", "", "", "", "", "", "", ""}
    };

    public static String[][] capturedPiece = {
            {"x", "x", "x", "x", "x", "x", "x", "x", "x", "x"},
            {"x", "", "", "", "", "", "", "", "", "x"},
            {"x", "", "", "", "", "", "", "", "", "x"},
            {"x", "", "", "", "", "", "", "", "", "x"},
            {"", "", "", "", "", "", "", "", "", ""},
            {"", "", "", "", "", "", "", "", "", ""},
            {"o", "", "", "", "", "", "", "", "", "o"},
            {"o", "", "", "", "", "", "", "", "", "o"},
            {"o", "", "", "", "", "", "", "", "", "o"},
            {"o", "o", "o", "o", "o", "o", "o", "o", "o", "o"}
    };

    /**
     * The layout this item builds, and the words its blocks are named by: a border block is
     * "cb_" + direction + "_" + borderName, and a square starts with "cl_" and holds squareName.
     */
    private final String[][] board;
    /**
     * Read cell by cell together with board, so it needs at least as many rows and columns as
     * board or the build and reset loops index out of range.
     */
    private final String[][] pieces;
    private final String borderName;
    private final String squareName;

    /**
     * Default item: the 10x10 chess layout above, with border block names ending in "_reversi" and
     * square block names containing "chess".
     */
    public Chessboard(String unLocalizedName, CreativeTabs tab) {
        this(unLocalizedName, tab, chessBoard, chessPiece, "reversi", "chess");
    }

    /**
     * Lets a subclass reuse the build, clear and reset logic with another layout; board and pieces
     * are stored by reference, not copied.
     */
    protected Chessboard(String unLocalizedName, CreativeTabs tab, String[][] board, String[][] pieces,
                         String borderName, String squareName) {
        this.board = board;
        this.pieces = pieces;
        this.borderName = borderName;
        this.squareName = squareName;
        // These three calls set the unlocalized name, the creative tab and a maximum stack size of
        // one.
        this.func_77655_b(unLocalizedName);
        this.func_77637_a(tab);
        this.func_77625_d(1);

    }

    // right click on a block: does nothing
    @Override
    public boolean func_180614_a(ItemStack stack, EntityPlayer playerIn, World worldIn, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ) {
        // Returns false without doing anything; all the work happens in the air-click method
        // below.
        return false;
    }

    // right click in the air
    @Override
    public ItemStack func_77659_a(ItemStack itemStackIn, World worldIn, EntityPlayer playerIn) {

        // Traces the player's line of sight up to 100 blocks; the block it hits is the anchor for
        // every action.
        MovingObjectPosition posLookingAt = playerIn.func_174822_a(100, 1);
        BlockPos pos = posLookingAt.func_178782_a();
        String strAction = "BuildChessBoard";
        // Turns yaw into a quarter from 0 to 3 by rounding to the nearest multiple of 90 degrees.
        // Yaw 100 gives floor(1.11 + 0.5) = 1, and yaw -90 gives floor(-0.5) = -1, which & 3 maps
        // to 3.
        int rotation = MathHelper.func_76128_c(playerIn.field_70177_z * 4F / 360F + 0.5D) & 3;

        String blockName = getBlockName(worldIn, pos);
        // A square of this board's kind means reset the pieces, a border block of its kind means
        // remove the board, and any other block keeps the default build action.
        if (this.left(blockName, 3).equals("cl_") && blockName.contains(squareName)) {
            // destroy chess pieces
            pos = getFirstBlockOfChessBoard(worldIn, pos, board, borderName, squareName);
            strAction = "DestroyChessPieces";
        } else if (this.left(blockName, 3).equals("cb_") && blockName.contains(borderName)) {
            // destroy chess board
            pos = getFirstBlockOfChessBoard(worldIn, pos, board, borderName, squareName);
            strAction = "DestroyChessBoard";
        }

        if (strAction.equals("BuildChessBoard")) {
            // don't build on top of other boards or special blocks
            if (!canPlaceBlockAt(worldIn, pos)) {
                // Returns the stack unchanged and places nothing when the target block is refused.
                return itemStackIn;
            }

            // bounding box of the new board, depending on the player's facing
            int x1, x2, y, z1, z2;
            // Each case makes the target block one corner of a box of board[0].length columns by
            // board.length rows; the rotation only picks which corner, so the board spreads ahead
            // of the player and to their right. Example: facing south (rotation 0) at target
            // (50,64,50), x runs from 41 to 50 and z runs from 50 to 59.
            if (rotation == 0) {
                x1 = pos.func_177958_n() - (board[0].length - 1);
                x2 = pos.func_177958_n();
                y = pos.func_177956_o();
                z1 = pos.func_177952_p();
                z2 = pos.func_177952_p() + (board.length - 1);
            } else if (rotation == 1) {
                x1 = pos.func_177958_n() - (board[0].length - 1);
                x2 = pos.func_177958_n();
                y = pos.func_177956_o();
                z1 = pos.func_177952_p() - (board.length - 1);
                z2 = pos.func_177952_p();
            } else if (rotation == 2) {
                x1 = pos.func_177958_n();
                x2 = pos.func_177958_n() + (board[0].length - 1);
                y = pos.func_177956_o();
                z1 = pos.func_177952_p() - (board.length - 1);
                z2 = pos.func_177952_p();
            } else {
                x1 = pos.func_177958_n();
                x2 = pos.func_177958_n() + (board[0].length - 1);
                y = pos.func_177956_o();
                z1 = pos.func_177952_p();
                z2 = pos.func_177952_p() + (board.length - 1);
            }
            // The layout itself is never turned: row z - z1 and column x - x1 always map
            // north-to-south and west-to-east, which keeps the compass names of the border blocks
            // correct for the corner walk.
            for (int z = z1; z <= z2; z++) {
                for (int x = x1; x <= x2; x++) {
                    Block block = FiveChessBlocks.getBlockByName(board[z - z1][x - x1]);
                    // Board blocks go one above the target. The substring drops the five-character
                    // "tile." prefix of the block's unlocalized name to get the id placed under
                    // the fivechess domain.
                    place(playerIn, x, y + 1, z, "fivechess:" + block.func_149739_a().substring(5), "destroy");
                    if (!pieces[z - z1][x - x1].equals("")) {
                        // Pieces go two above the target, directly on top of their square; empty
                        // cells skip the call.
                        place(playerIn, x, y + 2, z, "fivechess:" + pieces[z - z1][x - x1], "destroy");
                    }
                }
            }
        } else {
            // calculate bounding box
            int x1 = pos.func_177958_n();
            int x2 = pos.func_177958_n() + (board[0].length - 1);
            int y = pos.func_177956_o();
            int z1 = pos.func_177952_p();
            int z2 = pos.func_177952_p() + (board.length - 1);

            if (strAction.equals("DestroyChessBoard")) {
                // destroy chess board
                fill(playerIn, x1, y + 1, z1, x2, y + 1, z2, "minecraft:air", "destroy");
                fill(playerIn, x1, y, z1, x2, y, z2, "minecraft:air", "replace");
            } else {
                // destroy chess pieces
                fill(playerIn, x1, y + 1, z1, x2, y + 1, z2, "minecraft:air", "destroy");

                // restore chess pieces to the starting layout
                for (int z = z1; z <= z2; z++) {
                    for (int x = x1; x <= x2; x++) {
                        if (!pieces[z - z1][x - x1].equals("")) {
                            // Pieces return at y + 1, right on the board. This matches the y + 2
                            // of the build path, which was measured from the block under the
                            // board.
                            place(playerIn, x, y + 1, z, "fivechess:" + pieces[z - z1][x - x1], "destroy");
                        }
                    }
                }
            }
        }
        return itemStackIn;
    }

    /**
     * Corner lookup for the default layout, callable without an item instance.
     */
    public static BlockPos getFirstBlockOfChessBoard(World worldIn, BlockPos pos) {
        return getFirstBlockOfChessBoard(worldIn, pos, chessBoard, "reversi", "chess");
    }

    // walk back to the north-west corner of the board
    static BlockPos getFirstBlockOfChessBoard(World worldIn, BlockPos pos, String[][] board, String borderName,
                                              String squareName) {
        // A block that is neither a border block nor a matching square leaves pos unchanged.
        String blockName = getBlockName(worldIn, pos);
        if (blockName.substring(0, 3).equals("cb_")) {
            // find chess board
            blockName = getBlockName(worldIn, pos);
            // Corners and the far edges jump a whole board width or height at once. Example: on the
            // 10x10 board, cb_se at (109,64,209) moves to (100,64,200). The order matters. The e jump
            // lands on the w edge and the s jump lands on the n edge, so the w and n loops must come
            // after them.
            while (blockName.equals("cb_se_" + borderName)) {
                pos = new BlockPos(pos.func_177958_n() - (board[0].length - 1), pos.func_177956_o(), pos.func_177952_p() - (board.length - 1));
                blockName = getBlockName(worldIn, pos);
            }
            while (blockName.equals("cb_ne_" + borderName)) {
                pos = new BlockPos(pos.func_177958_n() - (board[0].length - 1), pos.func_177956_o(), pos.func_177952_p());
                blockName = getBlockName(worldIn, pos);
            }
            while (blockName.equals("cb_sw_" + borderName)) {
                pos = new BlockPos(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p() - (board.length - 1));
                blockName = getBlockName(worldIn, pos);
            }
            while (blockName.equals("cb_e_" + borderName)) {
                pos = new BlockPos(pos.func_177958_n() - (board[0].length - 1), pos.func_177956_o(), pos.func_177952_p());
                blockName = getBlockName(worldIn, pos);
            }
            while (blockName.equals("cb_s_" + borderName)) {
                pos = new BlockPos(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p() - (board.length - 1));
                blockName = getBlockName(worldIn, pos);
            }
            // From any west-edge block, steps north one block at a time until it leaves the cb_w
            // run, which on a whole board is the cb_nw corner. Example: cb_e at (109,64,205) first
            // jumps to cb_w at (100,64,205), then this loop walks to (100,64,200).
            while (blockName.equals("cb_w_" + borderName)) {
                pos = new BlockPos(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p() - 1);
                blockName = getBlockName(worldIn, pos);
            }
            // Along the north edge, steps west one block at a time until it reaches the corner.
            while (blockName.equals("cb_n_" + borderName)) {
                pos = new BlockPos(pos.func_177958_n() - 1, pos.func_177956_o(), pos.func_177952_p());
                blockName = getBlockName(worldIn, pos);
            }
        } else if (blockName.startsWith("cl_") && blockName.contains(squareName)) {
            // find chess pieces
            while (blockName.startsWith("cl_")) {
                // From a square, walk north to the cb_n border row, then west along it to cb_nw, or
                // to the column with no square below it where a broken corner stood.
                pos = new BlockPos(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p() - 1);
                blockName = getBlockName(worldIn, pos);
            }
            // Example: from a square at (104,64,203), the loop above stops on cb_n at
            // (104,64,200), and this loop steps west until it reaches cb_nw at (100,64,200).
            while (!blockName.equals("cb_nw_" + borderName) && getBlockName(worldIn, pos.func_177970_e(1)).startsWith("cl_")) {
                pos = new BlockPos(pos.func_177958_n() - 1, pos.func_177956_o(), pos.func_177952_p());
                blockName = getBlockName(worldIn, pos);
            }
        }
        return pos;
    }

    public boolean canPlaceBlockAt(World worldIn, BlockPos pos) {
        // Only the one block at pos is tested; the blocks above it across the board's area are not
        // checked here.
        String blockName = getBlockName(worldIn, pos);
        if (blockName.contains("chinese")) {
            // It's chinese chess board.
            return false;
        } else if (this.left(blockName, 4).equals("red_")) {
            // It's red special cube.
            return false;
        } else if (this.left(blockName, 6).equals("black_")) {
            // It's black special cube.
            return false;
        } else if (blockName.contains("_block")) {
            // It's in chess store room.
            return false;
        } else if (blockName.contains("_reversi")) {
            // It's a chess board.
            return false;
        } else {
            // Any name that matches none of the patterns above allows a build.
            return true;
        }
    }
}
