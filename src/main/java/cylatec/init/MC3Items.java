/*
 * Creates three items, two plain Items and one ItemMetroidArmor, and registers them under fixed
 * names. The static fields are null until MC3.preInit calls init.
 */
package cylatec.init;

import cpw.mods.fml.common.registry.GameRegistry;

import cylatec.armor.ItemMetroidArmor;

import net.minecraft.item.Item;

public class MC3Items {

	public static Item beam;
	public static Item gfGun;
	public static Item powerSuit;

	public static void init(){
		beam = new Item();
		gfGun = new Item();
		powerSuit = new ItemMetroidArmor();
		GameRegistry.registerItem(beam, "beam");
		GameRegistry.registerItem(gfGun, "gfGun");
		GameRegistry.registerItem(powerSuit, "powerSuit");
	}
}
