/*
 * Mod entry point. During pre-initialization it creates and registers the items, then builds the
 * biomes, then runs the side's proxy init. On the client, that last step sets up the key binding
 * and the event handlers.
 */
package cylatec;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import cylatec.biomes.BiomeRegistry;
import cylatec.init.MC3Items;

@Mod(modid = "mc3", name = "MC3", version = "1.0")
public class MC3 {

	@SidedProxy(clientSide = "cylatec.client.ClientProxy", serverSide = "cylatec.CommonProxy")
	public static CommonProxy proxy;

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event){
		MC3Items.init();
		BiomeRegistry.init();
		proxy.init();
	}
}
