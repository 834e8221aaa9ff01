package cn.sollanix.fivechess.proxy;

import cn.sollanix.fivechess.init.FiveChessBlocks;
import cn.sollanix.fivechess.init.FiveChessItems;

/**
 * Proxy for the client side: binds the inventory models of every block and item.
 */
public class ClientProxy extends CommonProxy {
	@Override
	public void registerRenders() {
		FiveChessBlocks.registerRenders();
		FiveChessItems.registerRenders();
	}
}
