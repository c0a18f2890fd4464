// Stand-in for Forge's class.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.entity.EntityLivingBase;

public class RenderLivingEvent extends Event {
	public final EntityLivingBase entity;
	public final double x, y, z;

	public RenderLivingEvent(EntityLivingBase entity, double x, double y, double z) {
		this.entity = entity;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * Not marked cancelable here, unlike Forge's Pre event.
	 */
	public static class Pre extends RenderLivingEvent {
		public Pre(EntityLivingBase entity, double x, double y, double z) { super(entity, x, y, z); }
	}
}
