// Stand-in for FML's class.
package cpw.mods.fml.common.registry;

import net.minecraft.item.Item;

public class GameRegistry {
	public static void registerItem(Item item, String name) {}
}
