// Stand-in for the game's class.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.biome.BiomeGenBase;

public class World {
	public final List field_73010_i = new ArrayList();
	private final BiomeGenBase biome;

	public World(BiomeGenBase biome) { this.biome = biome; }

	/**
	 * Coordinates ignored: one biome everywhere.
	 */
	public BiomeGenBase func_72807_a(int x, int z) { return biome; }
}
