/*
 * Client render hooks. Each render tick's START phase stores the partial tick time in a static
 * field. A player with func_70093_af true and IMetroidArmor in func_82169_q(2) has the game's
 * rendering canceled, and the morph-ball model is drawn at the event's position instead.
 */
package cylatec.client;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import cylatec.armor.MetroidArmorHelper;
import cylatec.client.models.entity.ModelMorphBall;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.client.event.RenderLivingEvent;

import org.lwjgl.opengl.GL11;

public class MetroidClientEventHandler {

	/**
	 * Static, so drawing code can read it without the event; 0 until the first render tick starts.
	 */
	public static float partial = 0;
	private final ModelMorphBall morphBall = new ModelMorphBall();

	@SubscribeEvent
	public void onRenderTick(TickEvent.RenderTickEvent event){
		// Only START updates it, so the value holds for the whole frame.
		if(event.phase == TickEvent.Phase.START)
			partial = event.renderTickTime;
	}

	@SubscribeEvent
	public void onRenderLiving(RenderLivingEvent.Pre event){
		// Any other entity, or a player failing either check, returns with the event untouched and
		// is drawn normally.
		if(!(event.entity instanceof EntityPlayer) || !event.entity.func_70093_af()
				|| !MetroidArmorHelper.isMetroidArmor(((EntityPlayer)event.entity).func_82169_q(2)))
			return;
		// Cancelling stops the game's own drawing and makes the bus's post report true.
		event.setCanceled(true);
		// In the model space of the game's living renderer
		GL11.glPushMatrix();
		GL11.glTranslated(event.x, event.y + 1.5078125, event.z);
		GL11.glScalef(-1, -1, 1);
		// Both model calls get zeros for the motion values and 0.0625, one sixteenth, as scale.
		morphBall.func_78087_a(0, 0, 0, 0, 0, 0.0625F, event.entity);
		morphBall.func_78088_a(event.entity, 0, 0, 0, 0, 0, 0.0625F);
		GL11.glPopMatrix();
	}
}
