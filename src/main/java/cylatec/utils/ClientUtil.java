/*
 * Client-only helpers. isHoldingBeam decides whether an entity counts as firing from its held item
 * and key state. getMetroidMusic picks a looping track by screen, biome and height, keeping one
 * LoopedPlayer and its name in static fields between calls, so the result depends on what the
 * previous call left there. loadText turns a text resource into width-wrapped lines with marker
 * substitutions. renderRope draws a sagging rope as two crossed strips, and readXML parses input
 * with a single builder set up in the static block to skip external entities and DTDs.
 */
package cylatec.utils;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Random;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import cylatec.biomes.BiomeRegistry;
import cylatec.client.ClientProxy;
import cylatec.client.KeyBindingsMetroid;
import cylatec.client.MetroidClientTickHandler;
import cylatec.client.audio.LoopedPlayer;
import cylatec.client.audio.LoopingSounds;
import cylatec.client.audio.MC3Music;
import cylatec.client.gui.GuiCredits;
import cylatec.init.MC3Items;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.MusicTicker;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.BiomeGenBase;

import org.apache.commons.io.Charsets;
import org.lwjgl.opengl.GL11;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

@SideOnly(Side.CLIENT)
public class ClientUtil {

	/**
	 * A null held stack, or any item other than MC3Items.beam or MC3Items.gfGun, gives false.
	 */
	public static boolean isHoldingBeam(EntityLivingBase player){
		//Check Player's Held Item, Determine if Firing
		if(player.func_70694_bm() != null){
			Item i = player.func_70694_bm().func_77973_b();
			if(i == MC3Items.beam){
				// For the beam, any entity other than the client's field_71439_g counts as firing.
				// That one counts only while MetroidClientTickHandler.fire is set or the missile
				// key reports true.
				return player != Minecraft.func_71410_x().field_71439_g || MetroidClientTickHandler.fire || KeyBindingsMetroid.missile.func_151470_d();
			}
			// The gfGun branch checks only a key from the game settings, not the entity.
			if(i == MC3Items.gfGun)
				return Minecraft.func_71410_x().field_71474_y.field_74313_G.func_151470_d();
		}
		return false;
	}
	/**
	 * These statics carry state between getMetroidMusic calls: the looping player it started, the
	 * sound name that player was started with, and the index into ClientProxy.menuMusic, where -1
	 * means none has been picked yet.
	 */
	public static LoopedPlayer currentBGM = null;
	public static String currentBGMName = null;
	public static int menuMus = -1;
    public static MusicTicker.MusicType getMetroidMusic(MusicTicker.MusicType type, Minecraft mc)
    {
    	// Once the player reports closed, all state is cleared. A track that is still wanted is
    	// then started again below instead of being treated as already playing.
    	if(currentBGM != null && currentBGM.closed){ //Reset state once the looped player has closed
    		currentBGM = null;
    		currentBGMName = null;
    		menuMus = -1;
    	}
    	String loopSound = null;
    	boolean isMenu;
    	if(type == MusicTicker.MusicType.MENU){
    		isMenu = true;
    	}
    	else{
    		isMenu = false;
    		// Leaving the menu clears the index, so the next menu visit draws a fresh random
    		// track, while staying in the menu keeps the same one.
    		menuMus = -1;
    	}
    	// Credits music takes precedence over both menu and biome music.
    	if(mc.field_71462_r instanceof GuiCredits){
    		loopSound = ((GuiCredits)mc.field_71462_r).data.music;
    	}
    	else if(isMenu && ClientProxy.menuMusic.length > 0){
    		if(menuMus == -1)
    			menuMus = (int) (Math.random() * ClientProxy.menuMusic.length);
    		loopSound = ClientProxy.menuMusic[menuMus];
    	}
    	else if(mc.field_71462_r == null || !mc.field_71462_r.func_73868_f()){
	        if (mc.field_71441_e != null && mc.field_71439_g != null)
	        {
	            BiomeGenBase biome = mc.field_71441_e.func_72807_a(MathHelper.func_76128_c(mc.field_71439_g.field_70165_t), MathHelper.func_76128_c(mc.field_71439_g.field_70161_v));
	        	if(biome == BiomeRegistry.biomeTallonOverworld){
	        		// In these three biomes a field_70163_u of 24 or less picks the lower track,
	        		// so 24.0 gives it and 24.5 gives the upper one. The two Torvus biomes use 48.
	        		if(mc.field_71439_g.field_70163_u<=24){
	        			loopSound = "mc3:mp1.phazon_mines";
	        		}else{
	        			loopSound = "mc3:mp1.tallon_overworld";
	        		}
	        	}else if(biome == BiomeRegistry.biomeChozoRuins){
	        		if(mc.field_71439_g.field_70163_u<=24){
	        			loopSound = "mc3:mp1.magmoor";
	        		}else{
	        			loopSound = "mc3:mp1.chozo_ruins";
	        		}
	        	}else if(biome == BiomeRegistry.biomePhendranaDrifts){
	        		if(mc.field_71439_g.field_70163_u<=24){
	        			loopSound = "mc3:mp1.magmoor";
	        		}else{
	        			loopSound = "mc3:mp1.phendrana";
	        		}
	        	}else if(biome == BiomeRegistry.biomeTempleGrounds){
	        		loopSound = "mc3:mp2.temple_grounds";
	        	}else if(biome == BiomeRegistry.biomeAgonWastes){
	        		loopSound = "mc3:mp2.agon";
	        	}else if(biome == BiomeRegistry.biomeTorvusBog){
	        		if(mc.field_71439_g.field_70163_u<=48){
	        			loopSound = "mc3:mp2.torvus_underwater";
	        		}else{
	        			loopSound = "mc3:mp2.torvus";
	        		}
	        	}else if(biome == BiomeRegistry.biomeSanctuaryFortress){
	        		loopSound = "mc3:mp2.sanctuary";
	        	}else if(biome == BiomeRegistry.biomeSkyTempleGrounds){
	        		loopSound = "mc3:mp2.sky_temple_grounds";
	        	}else if(biome == BiomeRegistry.biomeDarkAgonWastes){
	        		loopSound = "mc3:mp2.dark_agon";
	        	}else if(biome == BiomeRegistry.biomeDarkTorvusBog){
	        		if(mc.field_71439_g.field_70163_u<=48){
	        			loopSound = "mc3:mp2.dark_torvus_underwater";
	        		}else{
	        			loopSound = "mc3:mp2.dark_torvus";
	        		}
	        	}else if(biome == BiomeRegistry.biomeIngHive){
	        		loopSound = "mc3:mp2.ing_hive";
	        	}
	        }
    	}
    	// A running track is ended when nothing is wanted now or a different name is wanted; the
    	// same name leaves it running.
    	if(currentBGM != null && (loopSound == null || !loopSound.equals(currentBGMName))){
    		currentBGM.end();
    		currentBGM = null;
    	}
    	// A track is started only on a name change, so repeated calls with the same choice do not
    	// restart it.
    	if(loopSound != null && !loopSound.equals(currentBGMName)){
    		currentBGM = LoopingSounds.playSound(loopSound);
    	}
    	currentBGMName = loopSound;
        // When this code picks a track, MC3Music.EMPTY.music replaces the given type; with no
        // pick, the type passes through unchanged.
        return loopSound == null ? type : MC3Music.EMPTY.music;
    }
    
	/**
	 * Any failure to open or read the resource propagates as the declared Exception, and
	 * try-with-resources closes the reader either way.
	 */
	public static void loadText(ResourceLocation file, List list, boolean addLines, Charset charset) throws Exception{
		Minecraft mc = Minecraft.func_71410_x();
		String text = "";
		// Each occurrence of this four-code marker is replaced by its first two codes followed by
		// 3 to 6 X characters.
		String prefix = "" + EnumChatFormatting.WHITE + EnumChatFormatting.OBFUSCATED + EnumChatFormatting.GREEN + EnumChatFormatting.AQUA;
		short wrapWidth = 274;
        try(BufferedReader bufferedreader = new BufferedReader(new InputStreamReader(mc.func_110442_L().func_110536_a(file).func_110527_b(), charset))){
        // The fixed seed gives the same X counts every time the same file is loaded.
        Random random = new Random(8124371L);
        // For UTF-16 charsets, only the first character of the first line is dropped, as a byte
        // order mark.
        boolean removeBOM = charset == Charsets.UTF_16BE || charset == Charsets.UTF_16LE;
        while ((text = bufferedreader.readLine()) != null){
        	if(removeBOM){
        		text = text.substring(1);
        		removeBOM = false;
        	}
        	// The [C] marker is removed before wrapping and put back on each wrapped piece, so
        	// centring survives line breaks.
        	boolean isCentered = text.startsWith("[C]");
        	if(isCentered){
        		text = text.substring(3);
        	}
        	text = text.replaceAll("\t", "    ");
        	text = text.replaceAll("PLAYERNAME", mc.func_110432_I().func_111285_a());
			// Each pass removes one marker, and the inserted text lacks the GREEN and AQUA codes,
			// so no new marker forms and the loop ends.
			while(text.contains(prefix)){
				int i = text.indexOf(prefix);
				String before = text.substring(0, i);
				String after = text.substring(i + prefix.length());
				text = before + 
						EnumChatFormatting.WHITE +
						EnumChatFormatting.OBFUSCATED +
						"XXXXXXXX".substring(0, random.nextInt(4)+3) + 
						after;
			}
			// The text is split at width 274 by mc.field_71466_p.func_78271_c, and each piece
			// becomes one list entry.
			for(Object o : mc.field_71466_p.func_78271_c(text, wrapWidth)){
				if(isCentered){
					list.add("[C]" + o);
				}else{
					list.add(o);
				}
				// With addLines set, an empty entry follows every wrapped piece, not only each
				// source line.
				if(addLines){
					list.add("");
				}
			}
		}
		}
	}
	/**
	 * Draws a rope from the start point along dx, dy, dz as two crossed strips 0.125 wide. The drop is
	 * sag * 0.05 * (1 - x*x) * length, with x running from -1 to 1, so it is zero at both ends and
	 * largest mid-way. For example, sag = 10 and length 4 give 0.5 * 1 * 4 = 2 below the straight
	 * line at the middle.
	 */
	public static void renderRope(double xPos, double yPos, double zPos, double dx, double dy, double dz, double sag) {
        double width = 0.125D;
        sag *= 0.05D;

        Tessellator t = Tessellator.field_78398_a;

        // Texture, lighting and culling are off while the strips draw, so the colours show as
        // given and both sides of each flat strip appear. All three are switched on at the end
        // whatever their earlier state.
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_CULL_FACE);

        t.func_78371_b(GL11.GL_TRIANGLE_STRIP);

        double length = MathHelper.func_76133_a(dx * dx + dy * dy + dz * dz);
        // 24 steps give 25 vertex pairs per strip.
        int res = 24;

        for (int i = 0; i <= res; i++) {
                // The colour alternates with each step, giving the rope light and dark bands.
                if (i % 2 == 0) {
                        t.func_78369_a(0.5F, 0.40F, 0.3F, 1.0F);
                } else {
                        t.func_78369_a(0.35F, 0.28F, 0.21000001F, 1.0F);
                }

                // f runs from 0 to 1 along the rope and x maps it to -1..1. At i = 12, f = 0.5 and
                // x = 0, the point of greatest drop.
                double f = i / (double) res;
                double x = 2 * f - 1;
                
                double yOffset = dy * f - sag * (1 -  x * x) * length;
                
                // One vertex is offset by width in z and the other in x and y; the second strip
                // swaps these offsets, so the two strips cross along the rope.
                t.func_78377_a(xPos + dx * f, yPos + yOffset, zPos + dz * f + width);
                t.func_78377_a(xPos + dx * f + width, yPos + yOffset + width, zPos + dz * f);
        }

        

        t.func_78381_a();

        t.func_78371_b(GL11.GL_TRIANGLE_STRIP);

        for (int i = 0; i <= res; i++) {
                if (i % 2 == 0) {
                        t.func_78369_a(0.5F, 0.40F, 0.3F, 1.0F);
                } else {
                        t.func_78369_a(0.35F, 0.28F, 0.21000001F, 1.0F);
                }

                double f = i / (double) res;
                double x = 2 * f - 1;
                
                double yOffset = dy * f - sag * (1 -  x * x) * length;
                
                t.func_78377_a(xPos + dx * f, yPos + yOffset + width, zPos + dz * f);
                t.func_78377_a(xPos + dx * f + width, yPos + yOffset, zPos + dz * f + width);
        }

        t.func_78381_a();

        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_CULL_FACE);
}
	
    /**
     * This one factory and builder serve every readXML call.
     */
    public static final DocumentBuilderFactory DBF = DocumentBuilderFactory.newInstance();
    public static final DocumentBuilder DB;
    
    static{
    	//Keep the parser from resolving external entities and DTDs
    	try {
			// If one of these settings throws, the settings after it in this block are skipped and
			// only the trace is printed.
			DBF.setFeature("http://xml.org/sax/features/external-general-entities", false);
			DBF.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DBF.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
    	DBF.setExpandEntityReferences(false);
    	DocumentBuilder db;
		try {
			db = DBF.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			db = null;
			e.printStackTrace();
			// readXML cannot work without a builder, so the process exits with status -1.
			System.exit(-1);
		}
    	DB = db;
    }
    
    /**
     * A parse or read error is printed and null is returned, so callers must check for null.
     */
    public static Document readXML(InputStream in){
    	try {
			return DB.parse(in);
		} catch (SAXException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
    }
}
