// Stand-in for the game's start, as FML loads the mod. Arguments: username, biome name, y.
package net.minecraft.client.main;

import java.util.Objects;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.common.gameevent.TickEvent;
import cylatec.MC3;
import cylatec.client.ClientProxy;
import cylatec.init.MC3Items;
import cylatec.utils.ClientUtil;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.MusicTicker;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;

public class Main {
	private static String music;

	public static void load() {
		MC3.proxy = new ClientProxy();
		new MC3().preInit(new FMLPreInitializationEvent());
	}

	/**
	 * Unlike the game's main, which parses options and runs its loop, this posts forty scripted
	 * ticks and then exits.
	 */
	public static void main(String[] args) throws Exception {
		Display.setDisplayMode(new DisplayMode(854, 480));
		Display.create();
		Minecraft mc = new Minecraft(args[0]);
		load();
		for (int i = 0; i < 20; i++) music(mc, MusicTicker.MusicType.MENU);
		for (BiomeGenBase b : BiomeGenBase.field_76773_a)
			if (b != null && b.field_76791_y.equals(args[1])) mc.field_71441_e = new World(b);
		EntityPlayer player = mc.field_71439_g = new EntityPlayer(mc.field_71441_e, new GameProfile(UUID.randomUUID(), args[0]));
		mc.field_71441_e.field_73010_i.add(player);
		player.field_70163_u = Double.parseDouble(args[2]);
		player.func_70062_b(3, new ItemStack(MC3Items.powerSuit));
		player.func_70095_a(true);
		EventBus fml = FMLCommonHandler.instance().bus();
		boolean ball = false;
		for (int i = 0; i < 40; i++) {
			fml.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
			fml.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
			player.field_70142_S = player.field_70165_t;
			player.field_70165_t += 0.2;
			fml.post(new TickEvent.RenderTickEvent(TickEvent.Phase.START, 0.5F));
			ball = MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre(player, 0, 0, -3));
			music(mc, MusicTicker.MusicType.GAME);
		}
		System.out.println("player drawn as a morph ball: " + ball);
		System.exit(0);
	}

	/** As the game's patched music ticker does; prints each change. */
	private static void music(Minecraft mc, MusicTicker.MusicType type) {
		ClientUtil.getMetroidMusic(type, mc);
		if (!Objects.equals(music, ClientUtil.currentBGMName)) System.out.println("music: " + (music = ClientUtil.currentBGMName));
	}
}
