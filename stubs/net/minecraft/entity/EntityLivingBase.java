// Stand-in for the game's class.
package net.minecraft.entity;

import net.minecraft.item.ItemStack;

public class EntityLivingBase extends Entity {
	/** 0 the hand, 1..4 armour from the feet up */
	protected final ItemStack[] equipment = new ItemStack[5];

	public ItemStack func_70694_bm() { return equipment[0]; }

	public void func_70062_b(int slot, ItemStack stack) { equipment[slot] = stack; }
}
