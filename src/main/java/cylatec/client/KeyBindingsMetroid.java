/*
 * Holds the missile key binding, on R by default; it is null until ClientProxy runs init.
 */
package cylatec.client;

import net.minecraft.client.settings.KeyBinding;

import org.lwjgl.input.Keyboard;

public class KeyBindingsMetroid {

	public static KeyBinding missile;

	public static void init(){
		missile = new KeyBinding("key.missile", Keyboard.KEY_R, "key.categories.mc3");
	}
}
