/*
 * Starts a LoopedPlayer and returns it still running; the caller must end() it.
 */
package cylatec.client.audio;

import net.minecraft.util.ResourceLocation;

public class LoopingSounds {

	/** Starts "domain:a.b" looping from the resource domain:sounds/a/b.wav. */
	public static LoopedPlayer playSound(String name){
		// For example, "mc3:mp1.title" becomes "mc3:sounds/mp1/title.wav"; dots in the domain turn
		// to slashes too, and a name without ':' gets no "sounds/".
		LoopedPlayer player = new LoopedPlayer(new ResourceLocation(name.replace('.', '/').replaceFirst(":", ":sounds/") + ".wav"));
		player.start();
		return player;
	}
}
