// Stand-in for the game's class.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

public class MusicTicker {
	public static class MusicType {
		public static final MusicType MENU = new MusicType(null, 0, 0), GAME = new MusicType(null, 0, 0);

		/**
		 * The arguments are dropped, whereas the game's type keeps its sound and delays.
		 */
		public MusicType(ResourceLocation sound, int minDelay, int maxDelay) {}
	}
}
