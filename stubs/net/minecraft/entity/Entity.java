// Stand-in for the game's class.
package net.minecraft.entity;

/**
 * Concrete here; the game's Entity is abstract.
 */
public class Entity {
	public double field_70165_t, field_70163_u, field_70161_v, field_70142_S, field_70136_U;
	private boolean sneaking;

	public boolean func_70093_af() { return sneaking; }

	public void func_70095_a(boolean sneaking) { this.sneaking = sneaking; }
}
