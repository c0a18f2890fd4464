// Stand-in for the game's class.
package net.minecraft.client.settings;

import java.util.HashMap;
import java.util.Map;

public class KeyBinding {
	private static final Map<Integer, KeyBinding> byKey = new HashMap<Integer, KeyBinding>();
	private boolean pressed;

	/**
	 * The description and category are dropped here, whereas the game keeps them for its controls
	 * list.
	 */
	public KeyBinding(String description, int keyCode, String category) { byKey.put(keyCode, this); }

	public static void func_74510_a(int keyCode, boolean pressed) {
		if (byKey.containsKey(keyCode)) byKey.get(keyCode).pressed = pressed;
	}

	public boolean func_151470_d() { return pressed; }
}
