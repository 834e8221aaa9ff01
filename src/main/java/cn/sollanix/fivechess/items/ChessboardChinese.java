package cn.sollanix.fivechess.items;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

/**
 * Right-click item that builds a 12x11 Chinese chess board in front of the player, resets its
 * pieces, or removes it, depending on the block looked at, as Chessboard does for chess.
 */
public class ChessboardChinese extends Chessboard {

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
        super(unLocalizedName, tab, chessBoard, chessPiece, "chinese", "chinese");
    }

    public static BlockPos getFirstBlockOfChessBoard(World worldIn, BlockPos pos) {
        return getFirstBlockOfChessBoard(worldIn, pos, chessBoard, "chinese", "chinese");
    }

    /**
     * Refuses targets whose names mark other boards or special blocks, so a new board is not built
     * over them.
     */
    public boolean canPlaceBlockAt(World worldIn, BlockPos pos) {
        // Besides what Chessboard refuses, a chess board or a chess piece.
        return !getBlockName(worldIn, pos).contains("chess") && super.canPlaceBlockAt(worldIn, pos);
    }
}
