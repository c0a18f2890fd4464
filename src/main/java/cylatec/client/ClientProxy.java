/*
 * Client setup: creates the missile key, then registers a tick handler on FML's bus and one event
 * handler on both FML's and Forge's buses, since it listens for both kinds of event.
 */
package cylatec.client;

import cpw.mods.fml.common.FMLCommonHandler;

import cylatec.CommonProxy;

import net.minecraftforge.common.MinecraftForge;

public class ClientProxy extends CommonProxy {

	/**
	 * Menu track names; the tests expect whichever is picked to end in ".title".
	 */
	public static String[] menuMusic = {"mc3:mp1.title", "mc3:mp2.title"};

	@Override
	public void init(){
		KeyBindingsMetroid.init();
		MetroidClientEventHandler events = new MetroidClientEventHandler();
		FMLCommonHandler.instance().bus().register(new MetroidClientTickHandler());
		FMLCommonHandler.instance().bus().register(events);
		MinecraftForge.EVENT_BUS.register(events);
	}
}
