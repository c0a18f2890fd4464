/*
 * JUnit tests run in a real LWJGL window. setUp creates the display and loads the mod through Main
 * only for the first test, since mc is static, then resets the screen, world, bound texture, music
 * and modelview before every test. Tests drive the mod by posting events to the FML and Forge
 * buses, or by calling ClientUtil and the morph-ball model directly. They read the results from
 * static fields, the bound texture and the GL modelview matrix.
 */
package cylatec;

import static cylatec.biomes.BiomeRegistry.*;
import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.common.gameevent.TickEvent;

import cylatec.armor.ItemMetroidArmor;
import cylatec.client.MetroidClientEventHandler;
import cylatec.client.MetroidClientTickHandler;
import cylatec.client.audio.LoopedPlayer;
import cylatec.client.audio.MC3Music;
import cylatec.client.gui.GuiCredits;
import cylatec.client.models.entity.ModelMorphBall;
import cylatec.init.MC3Items;
import cylatec.utils.ClientUtil;
import cylatec.utils.Util;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.MusicTicker.MusicType;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.main.Main;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;

import org.apache.commons.io.Charsets;
import org.junit.Before;
import org.junit.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;
import org.lwjgl.util.vector.Matrix4f;
import org.lwjgl.util.vector.Vector3f;

/** In a GL context, the mod loaded once as Main loads it. */
public class MC3Test {

	/**
	 * Code of the game-settings "key.use" binding, so func_74510_a(USE_KEY, ...) presses
	 * field_74313_G.
	 */
	static final int USE_KEY = -99;
	static Minecraft mc;
	ModelMorphBall model = new ModelMorphBall();
	/**
	 * Receives GL's 4x4 modelview in column-major order, where index 13 is the y translation.
	 */
	FloatBuffer modelview = BufferUtils.createFloatBuffer(16);

	@Before
	public void setUp() throws Exception {
		// Loading again would register every handler a second time, and each posted event would
		// then run twice.
		if(mc == null){
			Display.setDisplayMode(new DisplayMode(64, 64));
			Display.create();
			mc = new Minecraft("Steve");
			Main.load();
		}
		// Cleared so that a screen, world or texture left by one test cannot steer the next.
		mc.field_71462_r = null;
		mc.field_71441_e = null;
		mc.field_71446_o.bound = null;
		music(MusicType.GAME); // ends any track, clears the state
		// The matrix tests compare the whole modelview, so each test must start from the identity.
		GL11.glLoadIdentity();
	}

	/**
	 * A new random UUID each call keeps Util's per-UUID ball rotations from carrying over between
	 * players.
	 */
	EntityPlayer player(){
		return new EntityPlayer(mc.field_71441_e, new GameProfile(UUID.randomUUID(), "Alex"));
	}

	/**
	 * Sets a world of that biome and a new local player at height y; the player is not put in
	 * field_73010_i, so client ticks don't roll its ball.
	 */
	EntityPlayer enter(BiomeGenBase biome, double y){
		mc.field_71441_e = new World(biome);
		mc.field_71439_g = player();
		mc.field_71439_g.field_70163_u = y;
		return mc.field_71439_g;
	}

	/**
	 * Runs one music update and returns the track name ClientUtil then holds.
	 */
	String music(MusicType type){
		ClientUtil.getMetroidMusic(type, mc);
		return ClientUtil.currentBGMName;
	}

	/**
	 * Puts the item in slot 0 with func_70062_b, or clears the slot for null, before asking
	 * ClientUtil.
	 */
	boolean holding(EntityPlayer player, Item item){
		player.func_70062_b(0, item == null ? null : new ItemStack(item));
		return ClientUtil.isHoldingBeam(player);
	}

	/**
	 * Adds the part and then, depth first, all of its descendants.
	 */
	static void collect(ModelRenderer part, Set<Object> parts){
		parts.add(part);
		for(ModelRenderer child : part.children)
			collect(child, parts);
	}

	@Test
	public void loadedModSetsFireRollsBallsSetsPartialAndDrawsSneakingSuitAsMorphBall(){
		mc.field_71441_e = new World(null);
		EntityPlayer player = player();
		mc.field_71441_e.field_73010_i.add(player);
		player.func_70062_b(3, new ItemStack(MC3Items.powerSuit));
		player.func_70095_a(true);
		UUID id = player.func_146103_bH().getId();
		EventBus fml = FMLCommonHandler.instance().bus();
		// Presses the use key, so the START tick below copies true into fire.
		KeyBinding.func_74510_a(USE_KEY, true);
		fml.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		assertTrue(MetroidClientTickHandler.fire);
		// No END tick has run for this UUID yet, so getBallRot returns the identity and m00 is
		// exactly 1.
		assertEquals(1, Util.getBallRot(id, 0.5F).m00, 0);
		// A quarter of the ball's circumference along x: 90 degrees about z.
		player.field_70165_t = Math.PI / 2 * 13 / 32;
		// The END tick turns the ball by distance·32/13 = π/2 about the z axis; at partial 0.5
		// that is π/4, so m00 = cos(π/4).
		fml.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
		assertEquals(Math.cos(Math.PI / 4), Util.getBallRot(id, 0.5F).m00, 1e-6);
		// Once the previous x has caught up, the next END tick sees no move. The angle drops to 0
		// while before keeps the full π/2 turn, so at partial 0 the size of m01 is sin(π/2) = 1.
		player.field_70142_S = player.field_70165_t;
		fml.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
		assertEquals(1, Math.abs(Util.getBallRot(id, 0).m01), 1e-6);
		fml.post(new TickEvent.RenderTickEvent(TickEvent.Phase.START, 0.25F));
		assertEquals(0.25F, MetroidClientEventHandler.partial, 0);
		// The handler is expected to cancel the event, so post reports true, and drawing the ball
		// binds the suit's texture.
		assertTrue(MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre(player, 0, 0, -3)));
		assertEquals(ItemMetroidArmor.MORPHBALL, mc.field_71446_o.bound);
		player.func_70095_a(false);
		// After func_70095_a(false), the handler returns early and the event is not canceled.
		assertFalse(MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre(player, 0, 0, -3)));
	}

	/**
	 * Every declared field of the model, static ones included, must be a renderer reachable from
	 * centerCube. Any other kind of field, or a field part left unattached, makes the two sets
	 * differ.
	 */
	@Test
	public void everyPartOfTheModelHangsUnderCenterCube() throws Exception {
		Set<Object> fields = new HashSet<Object>(), parts = new HashSet<Object>();
		for(Field f : ModelMorphBall.class.getDeclaredFields()){
			f.setAccessible(true);
			fields.add(f.get(model));
			if(f.getName().equals("centerCube"))
				collect((ModelRenderer)f.get(model), parts);
		}
		assertEquals(fields, parts);
	}

	@Test
	public void playerInArmourGetsTextureAndTurnsAboutBallCentre(){
		EntityPlayer player = player();
		player.func_70062_b(3, new ItemStack(MC3Items.powerSuit));
		player.field_70165_t = 0.3;
		Util.updateBallRot(player);
		MetroidClientEventHandler.partial = 0.5F;
		model.func_78088_a(player, 0, 0, 0, 0, 0, 0.0625F);
		assertEquals(ItemMetroidArmor.MORPHBALL, mc.field_71446_o.bound);
		// Matrix4f.mul(m, r, m) post-multiplies, so the expected steps are: lift by 35/32, then
		// turn by the ball rotation at 0.5, then shift by -11/32 on each axis.
		Matrix4f m = new Matrix4f().translate(new Vector3f(0, 35F / 32F, 0));
		Matrix4f.mul(m, Util.getBallRot(player.func_146103_bH().getId(), 0.5F), m).translate(new Vector3f(-11F / 32F, -11F / 32F, -11F / 32F));
		// This is read after render returns, so the model must leave that transform on the matrix.
		GL11.glGetFloat(GL11.GL_MODELVIEW_MATRIX, modelview);
		FloatBuffer expected = FloatBuffer.allocate(16);
		m.store(expected);
		// Each of the 16 entries may differ by at most 1e-5.
		for(int i = 0; i < 16; i++)
			assertEquals(expected.get(i), modelview.get(i), 1e-5F);
	}

	@Test
	public void othersDrawUntranslatedAndNothingIsBoundWithoutArmour(){
		// A plain Entity must get no lift, so the y translation stays 0.
		model.func_78088_a(new Entity(), 0, 0, 0, 0, 0, 0.0625F);
		GL11.glGetFloat(GL11.GL_MODELVIEW_MATRIX, modelview);
		assertEquals(0, modelview.get(13), 0);
		// A player without the suit binds nothing; bound was cleared in setUp.
		model.func_78088_a(player(), 0, 0, 0, 0, 0, 0.0625F);
		assertNull(mc.field_71446_o.bound);
	}

	@Test
	public void beamFiresForOthersOrOnFireOrMissileGunOnUseKey(){
		// enter makes this player mc's local player, the only one the fire flag and the keys apply
		// to.
		EntityPlayer local = enter(null, 64);
		MetroidClientTickHandler.fire = false;
		KeyBinding.func_74510_a(Keyboard.KEY_R, false);
		KeyBinding.func_74510_a(USE_KEY, true);
		// A player other than the local one counts as firing its beam with no input at all.
		assertTrue(holding(player(), MC3Items.beam));
		// The local player needs fire or the R binding; the use key alone is not enough.
		assertFalse(holding(local, MC3Items.beam));
		MetroidClientTickHandler.fire = true;
		assertTrue(holding(local, MC3Items.beam));
		MetroidClientTickHandler.fire = false;
		// R is KeyBindingsMetroid's missile key. It alone enables the beam, and together with the
		// use key it enables gfGun.
		KeyBinding.func_74510_a(Keyboard.KEY_R, true);
		assertTrue(holding(local, MC3Items.beam));
		assertTrue(holding(local, MC3Items.gfGun));
		KeyBinding.func_74510_a(USE_KEY, false);
		// Releasing the use key turns gfGun off even while R is still down.
		assertFalse(holding(local, MC3Items.gfGun));
		assertFalse(holding(local, null));
	}

	@Test
	public void musicPrefersCreditsThenMenuThenBiomeUnlessPaused(){
		enter(biomeChozoRuins, 64);
		// A credits screen's own track wins, even when MENU is asked for.
		mc.field_71462_r = new GuiCredits(new GuiCredits.Data("mc3:credits"));
		assertEquals("mc3:credits", music(MusicType.MENU));
		mc.field_71462_r = null;
		// With no screen, MENU picks one of ClientProxy's ".title" tracks.
		assertTrue(music(MusicType.MENU).endsWith(".title"));
		mc.field_71462_r = new GuiScreen();
		// This GuiScreen's func_73868_f gives true, and then the given type is passed straight
		// back.
		assertSame(MusicType.GAME, ClientUtil.getMetroidMusic(MusicType.GAME, mc));
		mc.field_71462_r = null;
		// With no screen during play, the biome's track is chosen and EMPTY is returned, so the
		// game's own music stays silent.
		assertSame(MC3Music.EMPTY.music, ClientUtil.getMetroidMusic(MusicType.GAME, mc));
		assertEquals("mc3:mp1.chozo_ruins", ClientUtil.currentBGMName);
	}

	@Test
	public void deepTrackAt24OrBelowAndAt48InTorvus(){
		// Both limits are inclusive: Tallon's deep track plays at y ≤ 24 and Torvus's at y ≤ 48,
		// and each pair checks both sides.
		Object[][] cases = {{biomeTallonOverworld, 24, "mp1.phazon_mines"}, {biomeTallonOverworld, 25, "mp1.tallon_overworld"},
				{biomeTorvusBog, 48, "mp2.torvus_underwater"}, {biomeTorvusBog, 49, "mp2.torvus"}};
		for(Object[] c : cases){
			enter((BiomeGenBase)c[0], (Integer)c[1]);
			assertEquals("mc3:" + c[2], music(MusicType.GAME));
		}
	}

	@Test
	public void trackKeptWhileUnchangedEndedOnChangeMenuPickClearedOnLeaving() throws Exception {
		music(MusicType.MENU);
		LoopedPlayer menu = ClientUtil.currentBGM;
		// Asking again for the same track must keep the running player rather than start a new
		// one.
		for(int i = 0; i < 20; i++)
			music(MusicType.MENU);
		assertSame(menu, ClientUtil.currentBGM);
		enter(biomeIngHive, 64);
		assertEquals("mc3:mp2.ing_hive", music(MusicType.GAME));
		assertEquals(-1, ClientUtil.menuMus);
		// The track change must end the menu player, whose thread should finish within this
		// 5-second join.
		menu.join(5000);
		assertTrue(menu.closed);
		assertFalse(ClientUtil.currentBGM.closed);
	}

	@Test
	public void failedTrackClosesAndStartsAgain() throws Exception {
		// No resource exists for this track, so the player's thread fails to open it and sets
		// closed.
		mc.field_71462_r = new GuiCredits(new GuiCredits.Data("mc3:missing"));
		music(MusicType.GAME);
		LoopedPlayer failed = ClientUtil.currentBGM;
		failed.join(5000);
		assertTrue(failed.closed);
		// A closed player is replaced on the next call, even though the track name has not
		// changed.
		assertEquals("mc3:missing", music(MusicType.GAME));
		assertNotSame(failed, ClientUtil.currentBGM);
	}

	@Test
	public void loadTextDropsBomCentresEachPieceAndFillsIn() throws Exception {
		List<Object> list = new ArrayList<Object>();
		ClientUtil.loadText(new ResourceLocation("mc3:test.txt"), list, true, Charsets.UTF_16LE);
		// Only the first six entries are compared exactly; entry 6 is matched by pattern because
		// its run of X may be 3 to 6 long.
		assertEquals("[[C]word word word word word word word word word, , [C]word, ,     Steve, ]", list.subList(0, 6).toString());
		assertTrue(((String)list.get(6)).matches("\u00a7f\u00a7kX{3,6}Secret"));
	}

	@Test
	public void ropeSagsMidwayAndRestoresGlState(){
		ClientUtil.renderRope(0, 0, 0, 4, 0, 0, 10);
		// drawn keeps only the last draw's vertices, so every check below is on the final strip.
		List<double[]> v = Tessellator.field_78398_a.drawn;
		assertEquals(50, v.size());
		// Second strip: even vertices 0.125 above the rope.
		assertEquals(0.125, v.get(0)[1], 1e-9);
		assertEquals(0.125, v.get(48)[1], 1e-9);
		// Vertex 25 is the odd one of the middle pair, the 12th of pairs 0 to 24; it lies on the
		// rope, which must sag to -2 there.
		assertEquals(-2, v.get(25)[1], 1e-6);
		// Index 3 is the red component in the recorded layout x, y, z, r, g, b, a.
		assertEquals(0.35, v.get(2)[3], 1e-6);
		// renderRope must leave all three of these enabled once it has drawn.
		assertTrue(GL11.glIsEnabled(GL11.GL_TEXTURE_2D) && GL11.glIsEnabled(GL11.GL_LIGHTING) && GL11.glIsEnabled(GL11.GL_CULL_FACE));
	}

	@Test
	public void readXmlGivesNullForMalformedAndReadsNoExternalEntity(){
		// The unclosed <b> makes the document malformed, and null is expected for that.
		assertNull(ClientUtil.readXML(new ByteArrayInputStream("<a><b></a>".getBytes())));
		String xml = "<!DOCTYPE a [<!ENTITY e SYSTEM \"" + getClass().getResource("/assets/mc3/test.txt") + "\">]><a>&e;<b/></a>";
		// The entity names a readable resource, so empty text content shows it was not expanded
		// into the document.
		assertEquals("", ClientUtil.readXML(new ByteArrayInputStream(xml.getBytes())).getDocumentElement().getTextContent());
	}
}
