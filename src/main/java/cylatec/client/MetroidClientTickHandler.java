/*
 * Runs once per client tick phase, and only while a world is loaded. At START, fire copies the
 * pressed state of the game-settings binding field_74313_G. At END, each entry of the world's
 * field_73010_i has its ball rotation advanced through Util, and every entry must be an
 * EntityPlayer or the cast throws. With no world, fire keeps its last value.
 */
package cylatec.client;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import cylatec.utils.Util;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;

public class MetroidClientTickHandler {

	public static boolean fire = false;

	@SubscribeEvent
	public void onClientTick(TickEvent.ClientTickEvent event){
		Minecraft mc = Minecraft.func_71410_x();
		if(mc.field_71441_e == null)
			return;
		if(event.phase == TickEvent.Phase.START)
			fire = mc.field_71474_y.field_74313_G.func_151470_d();
		else
			for(Object player : mc.field_71441_e.field_73010_i)
				Util.updateBallRot((EntityPlayer)player);
	}
}
