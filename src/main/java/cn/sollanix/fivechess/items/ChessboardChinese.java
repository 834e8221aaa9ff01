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

/**
 * Right-click item that builds a 12x11 Chinese chess board in front of the player, resets its
 * pieces, or removes it, depending on the block looked at.
 */
public class ChessboardChinese extends ChessItem {
    public static Block block;

    /**
     * Board layer as [row][column], with row following z and column following x. The outer ring is
     * the border (cb_), and the inner 10 rows by 9 columns are the points of the board (cl_), with
     * black's half on rows 1 to 5 and red's half on rows 6 to 10. The palaces are columns 4 to 6 of
     * rows 1 to 3 and of rows 8 to 10, and the river lies between rows 5 and 6. Every "cb_" name
     * here must match what getFirstBlockOfChessBoard walks over.
     */
    public static String[][] chessBoard = {
            {"cb_nw_chinese", "cb_n_chinese", "cb_n_chinese", "cb_n_chinese", "cb_n_chinese", "cb_n_chinese", "cb_n_chinese", "cb_n_chinese", "cb_n_chinese", "cb_n_chinese", "cb_ne_chinese"},
            {"cb_w_chinese", "cl_nw_chinese", "cl_n_chinese", "cl_n_chinese", "cl_n91_chinese", "cl_n_chinese", "cl_n93_chinese", "cl_n_chinese", "cl_n_chinese", "cl_ne_chinese", "cb_e_chinese"},
            {"cb_w_chinese", "cl_w_chinese", "cl_cs_chinese", "cl_cs_chinese", "cl_cs_chinese", "cl_n95_chinese", "cl_cs_chinese", "cl_cs_chinese", "cl_cs_chinese", "cl_e_chinese", "cb_e_chinese"},
            {"cb_w_chinese", "cl_w_chinese", "cl_cb_chinese", "cl_cs_chinese", "cl_n97_chinese", "cl_cs_chinese", "cl_n99_chinese", "cl_cs_chinese", "cl_cb_chinese", "cl_e_chinese", "cb_e_chinese"},
            {"cb_w_chinese", "cl_wb_chinese", "cl_cs_chinese", "cl_cb_chinese", "cl_cs_chinese", "cl_cb_chinese", "cl_cs_chinese", "cl_cb_chinese", "cl_cs_chinese", "cl_eb_chinese", "cb_e_chinese"},
            {"cb_w_chinese", "cl_w_chinese", "cl_chu1_chinese", "cl_he1_chinese", "cl_cs_chinese", "cl_cs_chinese", "cl_cs_chinese", "cl_han1_chinese", "cl_jie1_chinese", "cl_e_chinese", "cb_e_chinese"},
            {"cb_w_chinese", "cl_w_chinese", "cl_chu2_chinese", "cl_he2_chinese", "cl_cs_chinese", "cl_cs_chinese", "cl_cs_chinese", "cl_han2_chinese", "cl_jie2_chinese", "cl_e_chinese", "cb_e_chinese"},
            {"cb_w_chinese", "cl_wb_chinese", "cl_cs_chinese", "cl_cb_chinese", "cl_cs_chinese", "cl_cb_chinese", "cl_cs_chinese", "cl_cb_chinese", "cl_cs_chinese", "cl_eb_chinese", "cb_e_chinese"},
            {"cb_w_chinese", "cl_w_chinese", "cl_cb_chinese", "cl_cs_chinese", "cl_s91_chinese", "cl_cs_chinese", "cl_s93_chinese", "cl_cs_chinese", "cl_cb_chinese", "cl_e_chinese", "cb_e_chinese"},
            {"cb_w_chinese", "cl_w_chinese", "cl_cs_chinese", "cl_cs_chinese", "cl_cs_chinese", "cl_s95_chinese", "cl_cs_chinese", "cl_cs_chinese", "cl_cs_chinese", "cl_e_chinese", "cb_e_chinese"},
            {"cb_w_chinese", "cl_sw_chinese", "cl_s_chinese", "cl_s_chinese", "cl_s97_chinese", "cl_s_chinese", "cl_s99_chinese", "cl_s_chinese", "cl_s_chinese", "cl_se_chinese", "cb_e_chinese"},
            {"cb_sw_chinese", "cb_s_chinese", "cb_s_chinese", "cb_s_chinese", "cb_s_chinese", "cb_s_chinese", "cb_s_chinese", "cb_s_chinese", "cb_s_chinese", "cb_s_chinese", "cb_se_chinese"}
    };
    /**
     * Starting pieces, on the same 12x11 grid as chessBoard. An empty string means no piece, and
     * the border ring is always empty.
     */
    public static String[][] chessPiece = {
            {"", "", "", "", "", "", "", "", "", "", ""},
            {"", "black_chariot", "black_horse", "black_bishop", "black_guard", "black_gerneral", "black_guard", "black_bishop", "black_horse", "black_chariot", ""},
            {"", "", "", "", "", "", "", "", "", "", ""},
            {"", "", "black_cannon", "", "", "", "", "", "black_cannon", "", ""},
            {"", "black_soldier", "", "black_soldier", "", "black_soldier", "", "black_soldier", "", "black_soldier", ""},
            {"", "", "", "", "", "", "", "", "", "", ""},
            {"", "", "", "", "", "", "", "", "", "", ""},
            {"", "red_soldier", "", "red_soldier", "", "red_soldier", "", "red_soldier", "", "red_soldier", ""},
            {"", "", "red_cannon", "", "", "", "", "", "red_cannon", "", ""},
            {"", "", "", "", "", "", "", "", "", "", ""},
            {"", "red_chariot", "red_horse", "red_bishop", "red_guard", "red_gerneral", "red_guard", "red_bishop", "red_horse", "red_chariot", ""},
            {"", "", "", "", "", "", "", "", "", "", ""}
    };

    /**
     * Same 12x11 shape as chessBoard. ChessItem.doMovePiece puts black's captures on the "x" slots
     * and red's captures on the "o" slots.
     */
    public static String[][] capturedPiece = {
            {"x", "x", "x", "x", "x", "x", "x", "x", "x", "x", "x"},
            {"x", "", "", "", "", "", "", "", "", "", "x"},
            {"x", "", "", "", "", "", "", "", "", "", "x"},
            {"x", "", "", "", "", "", "", "", "", "", "x"},
            {"", "", "", "", "", "", "", "", "", "", ""},
            {"", "", "", "", "", "", "", "", "", "", ""},
            {"", "", "", "", "", "", "", "", "", "", ""},
            {"", "", "", "", "", "", "", "", "", "", ""},
            {"o", "", "", "", "", "", "", "", "", "", "o"},
            {"o", "", "", "", "", "", "", "", "", "", "o"},
            {"o", "", "", "", "", "", "", "", "", "", "o"},
            {"o", "o", "o", "o", "o", "o", "o", "o", "o", "o", "o"}
    };

    public ChessboardChinese(String unLocalizedName, CreativeTabs tab) {
        this.func_77655_b(unLocalizedName);
        this.func_77637_a(tab);
        // Stack size of one.
        this.func_77625_d(1);

    }

    // right click on a block: does nothing
    @Override
    public boolean func_180614_a(ItemStack stack, EntityPlayer playerIn, World worldIn, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ) {
        return false;
    }

    // right click in the air
    @Override
    public ItemStack func_77659_a(ItemStack itemStackIn, World worldIn, EntityPlayer playerIn) {

        // The board is built relative to the block hit by a ray up to 100 blocks long.
        MovingObjectPosition posLookingAt = playerIn.func_174822_a(100, 1);
        BlockPos pos = posLookingAt.func_178782_a();
        String strAction = "BuildChessBoard";
        // Yaw is turned into quarter turns 0..3. Example: yaw 90 gives 1.5, which floors to 1. Yaw
        // -90 gives -0.5, which floors to -1, and -1 & 3 is 3.
        int rotation = MathHelper.func_76128_c(playerIn.field_70177_z * 4F / 360F + 0.5D) & 3;

        String blockName = getBlockName(worldIn, pos);
        // Only looking at a board's point or border changes the action. Any other block becomes
        // the ground for a new board.
        if (this.left(blockName, 3).equals("cl_") && blockName.contains("chinese")) {
            // destroy chess pieces
            pos = getFirstBlockOfChessBoard(worldIn, pos);
            strAction = "DestroyChessPieces";
        } else if (this.left(blockName, 3).equals("cb_") && blockName.contains("chinese")) {
            // destroy chess board
            pos = getFirstBlockOfChessBoard(worldIn, pos);
            strAction = "DestroyChessBoard";
        }

        if (strAction.equals("BuildChessBoard")) {
            // don't build on top of other boards or special blocks
            if (!canPlaceBlockAt(worldIn, pos)) {
                return itemStackIn;
            }

            // bounding box of the new board, depending on the player's facing
            int x1, x2, y, z1, z2;
            // Rotation only moves the box around the target so that the target is one of its
            // corners. The layout is never rotated: row 0 is always at the smallest z and column 0
            // at the smallest x. Example for rotation 0 with target (100,64,200): x runs 90..100
            // and z runs 200..211.
            if (rotation == 0) {
                x1 = pos.func_177958_n() - (chessBoard[0].length - 1);
                x2 = pos.func_177958_n();
                y = pos.func_177956_o();
                z1 = pos.func_177952_p();
                z2 = pos.func_177952_p() + (chessBoard.length - 1);
            } else if (rotation == 1) {
                x1 = pos.func_177958_n() - (chessBoard[0].length - 1);
                x2 = pos.func_177958_n();
                y = pos.func_177956_o();
                z1 = pos.func_177952_p() - (chessBoard.length - 1);
                z2 = pos.func_177952_p();
            } else if (rotation == 2) {
                x1 = pos.func_177958_n();
                x2 = pos.func_177958_n() + (chessBoard[0].length - 1);
                y = pos.func_177956_o();
                z1 = pos.func_177952_p() - (chessBoard.length - 1);
                z2 = pos.func_177952_p();
            } else {
                x1 = pos.func_177958_n();
                x2 = pos.func_177958_n() + (chessBoard[0].length - 1);
                y = pos.func_177956_o();
                z1 = pos.func_177952_p();
                z2 = pos.func_177952_p() + (chessBoard.length - 1);
            }
            for (int z = z1; z <= z2; z++) {
                for (int x = x1; x <= x2; x++) {
                    Block block = FiveChessBlocks.getBlockByName(chessBoard[z - z1][x - x1]);
                    // The board sits one block above the target and the pieces two above.
                    // substring(5) drops the "tile." prefix of the unlocalized block name.
                    place(playerIn, x, y + 1, z, "fivechess:" + block.func_149739_a().substring(5), "destroy");
                    if (!chessPiece[z - z1][x - x1].equals("")) {
                        place(playerIn, x, y + 2, z, "fivechess:" + chessPiece[z - z1][x - x1], "destroy");
                    }
                }
            }
        } else {
            // calculate bounding box
            int x1 = pos.func_177958_n();
            int x2 = pos.func_177958_n() + (chessBoard[0].length - 1);
            int y = pos.func_177956_o();
            int z1 = pos.func_177952_p();
            int z2 = pos.func_177952_p() + (chessBoard.length - 1);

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
                        if (!chessPiece[z - z1][x - x1].equals("")) {
                            place(playerIn, x, y + 1, z, "fivechess:" + chessPiece[z - z1][x - x1], "destroy");
                        }
                    }
                }
            }
        }
        return itemStackIn;
    }

    // walk back to the north-west corner of the board
    public static BlockPos getFirstBlockOfChessBoard(World worldIn, BlockPos pos) {
        String blockName = getBlockName(worldIn, pos);
        if (blockName.substring(0, 3).equals("cb_")) {
            // find chess board
            blockName = getBlockName(worldIn, pos);
            // Corners and the far edges jump a whole board width (10) or height (11) at once.
            // Example: cb_se at (110,64,211) moves to (100,64,200). The order matters. The e jump
            // lands on the w edge and the s jump lands on the n edge, so the w and n loops must
            // come after them.
            while (blockName.equals("cb_se_chinese")) {
                pos = new BlockPos(pos.func_177958_n() - (chessBoard[0].length - 1), pos.func_177956_o(), pos.func_177952_p() - (chessBoard.length - 1));
                blockName = getBlockName(worldIn, pos);
            }
            while (blockName.equals("cb_ne_chinese")) {
                pos = new BlockPos(pos.func_177958_n() - (chessBoard[0].length - 1), pos.func_177956_o(), pos.func_177952_p());
                blockName = getBlockName(worldIn, pos);
            }
            while (blockName.equals("cb_sw_chinese")) {
                pos = new BlockPos(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p() - (chessBoard.length - 1));
                blockName = getBlockName(worldIn, pos);
            }
            while (blockName.equals("cb_e_chinese")) {
                pos = new BlockPos(pos.func_177958_n() - (chessBoard[0].length - 1), pos.func_177956_o(), pos.func_177952_p());
                blockName = getBlockName(worldIn, pos);
            }
            while (blockName.equals("cb_s_chinese")) {
                pos = new BlockPos(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p() - (chessBoard.length - 1));
                blockName = getBlockName(worldIn, pos);
            }
            // The w and n edges step one block at a time toward the corner. They stop at cb_nw
            // because its name differs.
            while (blockName.equals("cb_w_chinese")) {
                pos = new BlockPos(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p() - 1);
                blockName = getBlockName(worldIn, pos);
            }
            while (blockName.equals("cb_n_chinese")) {
                pos = new BlockPos(pos.func_177958_n() - 1, pos.func_177956_o(), pos.func_177952_p());
                blockName = getBlockName(worldIn, pos);
            }
        } else if (blockName.startsWith("cl_") && blockName.contains("chinese")) {
            // find chess pieces
            while (blockName.startsWith("cl_")) {
                // From a point, walk north to the cb_n border row, then west along it to cb_nw, or
                // to the column with no point below it where a broken corner stood.
                pos = new BlockPos(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p() - 1);
                blockName = getBlockName(worldIn, pos);
            }
            while (!blockName.equals("cb_nw_chinese") && getBlockName(worldIn, pos.func_177970_e(1)).startsWith("cl_")) {
                pos = new BlockPos(pos.func_177958_n() - 1, pos.func_177956_o(), pos.func_177952_p());
                blockName = getBlockName(worldIn, pos);
            }
        }
        return pos;
    }

    /**
     * Refuses targets whose names mark other boards or special blocks, so a new board is not built
     * over them.
     */
    public boolean canPlaceBlockAt(World worldIn, BlockPos pos) {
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
            // It's a reversi board.
            return false;
        } else if (blockName.contains("chess")) {
            // It's a chess board or a chess piece.
            return false;
        } else {
            return true;
        }
    }
}
