package cn.sollanix.fivechess.proxy;

/**
 * Proxy for the server side. A server draws nothing, so it binds no models.
 */
public class CommonProxy {
	public void registerRenders() {
	}
}
