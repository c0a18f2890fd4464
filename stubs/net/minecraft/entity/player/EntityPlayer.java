// Stand-in for the game's class.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
	private final GameProfile profile;

	/**
	 * The world argument is ignored, unlike the game's constructor.
	 */
	public EntityPlayer(World world, GameProfile profile) { this.profile = profile; }

	public ItemStack func_82169_q(int slot) { return equipment[slot + 1]; }

	public GameProfile func_146103_bH() { return profile; }
}
