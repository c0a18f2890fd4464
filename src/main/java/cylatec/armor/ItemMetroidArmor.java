/*
 * Suit item that returns the same morph-ball texture for every stack and player, ignoring both
 * arguments. MC3Items registers one instance of it as powerSuit.
 */
package cylatec.armor;

import cylatec.api.item.IMetroidArmor;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/** The suit's chest piece. */
public class ItemMetroidArmor extends Item implements IMetroidArmor {

	public static final ResourceLocation MORPHBALL = new ResourceLocation("mc3:textures/models/morphball.png");

	@Override
	public ResourceLocation morphballTex(ItemStack stack, EntityPlayer player){
		return MORPHBALL;
	}
}
