/*
 * Implemented by suit items; MetroidArmorHelper checks for it, and it supplies the morph-ball
 * texture for a stack and player.
 */
package cylatec.api.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public interface IMetroidArmor {

	ResourceLocation morphballTex(ItemStack stack, EntityPlayer player);
}
