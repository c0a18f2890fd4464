package cylatec.client.audio;

import net.minecraft.client.audio.MusicTicker;
import net.minecraft.util.ResourceLocation;

public enum MC3Music {

	/** Silence, so the game's own music stays quiet while the mod plays. */
	EMPTY(new MusicTicker.MusicType(new ResourceLocation("mc3:empty"), Integer.MAX_VALUE, Integer.MAX_VALUE));

	public final MusicTicker.MusicType music;

	MC3Music(MusicTicker.MusicType music){
		this.music = music;
	}
}
