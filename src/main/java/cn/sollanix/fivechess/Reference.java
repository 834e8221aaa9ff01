/*
 * Holds the mod id, name, version and proxy class names used by the @Mod and @SidedProxy
 * annotations, plus the shared creative tab.
 */
package cn.sollanix.fivechess;

public class Reference {
	public static final String MOD_ID = "fivechess";
	public static final String MOD_NAME = "Five kinds of chessgame Mod";
	public static final String VERSION = "1.3";
	public static final String CLIENT_PROXY_CLASS = "cn.sollanix.fivechess.proxy.ClientProxy";
	public static final String SERVER_PROXY_CLASS = "cn.sollanix.fivechess.proxy.CommonProxy";
	public static ChessTab chessTab = new ChessTab("chessTab");
}
