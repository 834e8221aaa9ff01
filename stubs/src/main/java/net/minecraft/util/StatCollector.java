// Stand-in for Minecraft 1.8's translation table: not the game. It holds the en_US.lang files
// that the loader read; a key that none has stands for itself.
package net.minecraft.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class StatCollector {
	private static final Properties table = new Properties();

	public static void load(String domain) {
		try (InputStream in = StatCollector.class.getResourceAsStream("/assets/" + domain + "/lang/en_US.lang")) {
			if (in != null) {
				table.load(new InputStreamReader(in, StandardCharsets.UTF_8));
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public static String func_74838_a(String key) {
		return table.getProperty(key, key);
	}
}
