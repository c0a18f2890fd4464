// Stand-in for the game's class.
package net.minecraft.client.gui;

public class GuiScreen {
	public boolean func_73868_f() { return true; }
}
