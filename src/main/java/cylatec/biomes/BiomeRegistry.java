/*
 * Builds eleven biomes with fixed IDs 100 to 110 and their display names, and keeps each in a
 * public static field for other code to read. The fields stay null until init runs from
 * MC3.preInit.
 */
package cylatec.biomes;

import net.minecraft.world.biome.BiomeGenBase;

public class BiomeRegistry {

	public static BiomeGenBase biomeTallonOverworld, biomeChozoRuins, biomePhendranaDrifts, biomeTempleGrounds,
			biomeAgonWastes, biomeTorvusBog, biomeSanctuaryFortress, biomeSkyTempleGrounds, biomeDarkAgonWastes,
			biomeDarkTorvusBog, biomeIngHive;

	public static void init(){
		biomeTallonOverworld = biome(100, "Tallon Overworld");
		biomeChozoRuins = biome(101, "Chozo Ruins");
		biomePhendranaDrifts = biome(102, "Phendrana Drifts");
		biomeTempleGrounds = biome(103, "Temple Grounds");
		biomeAgonWastes = biome(104, "Agon Wastes");
		biomeTorvusBog = biome(105, "Torvus Bog");
		biomeSanctuaryFortress = biome(106, "Sanctuary Fortress");
		biomeSkyTempleGrounds = biome(107, "Sky Temple Grounds");
		biomeDarkAgonWastes = biome(108, "Dark Agon Wastes");
		biomeDarkTorvusBog = biome(109, "Dark Torvus Bog");
		biomeIngHive = biome(110, "Ing Hive");
	}

	private static BiomeGenBase biome(int id, String name){
		// The result of func_76735_a is what gets stored, so that call must hand back the biome
		// for the fields to hold it.
		return new BiomeGenBase(id).func_76735_a(name);
	}
}
