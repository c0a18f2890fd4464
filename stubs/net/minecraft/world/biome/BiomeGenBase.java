// Stand-in for the game's class.
package net.minecraft.world.biome;

/**
 * Concrete here; the game's class is abstract.
 */
public class BiomeGenBase {
	public static final BiomeGenBase[] field_76773_a = new BiomeGenBase[256];
	public String field_76791_y;

	public BiomeGenBase(int id) { field_76773_a[id] = this; }

	public BiomeGenBase func_76735_a(String name) {
		field_76791_y = name;
		return this;
	}
}
