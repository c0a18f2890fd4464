// Stand-in for the game's class.
package net.minecraft.util;

public class ResourceLocation {
	public final String domain, path;

	/**
	 * Unlike the game, the domain is not lowercased.
	 */
	public ResourceLocation(String location) {
		domain = location.contains(":") ? location.split(":")[0] : "minecraft";
		path = location.substring(location.indexOf(':') + 1);
	}

	public String toString() { return domain + ":" + path; }
}
