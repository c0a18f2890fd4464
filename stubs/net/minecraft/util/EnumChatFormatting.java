// Stand-in for the game's class.
package net.minecraft.util;

public enum EnumChatFormatting {
	/**
	 * Just four game codes.
	 */
	WHITE('f'), OBFUSCATED('k'), GREEN('a'), AQUA('b');

	private final char code;

	EnumChatFormatting(char code) { this.code = code; }

	public String toString() { return "\u00a7" + code; }
}
