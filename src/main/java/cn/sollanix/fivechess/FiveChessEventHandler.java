/*
 * Listens for player logins on the FML bus, where preInit registers it; the handler does nothing.
 */
package cn.sollanix.fivechess;

import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

public class FiveChessEventHandler {
	@SubscribeEvent
	public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
	}

}
