// Stand-in for the game's class.
package net.minecraft.client;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class Minecraft {
	private static Minecraft instance;
	public final TextureManager field_71446_o = new TextureManager();
	public EntityPlayer field_71439_g;
	public final GameSettings field_71474_y = new GameSettings();
	public GuiScreen field_71462_r;
	public World field_71441_e;
	public final FontRenderer field_71466_p = new FontRenderer();
	private final ResourceManager resources = new ResourceManager();
	private final Session session;

	public Minecraft(String username) {
		session = () -> username;
		instance = this;
	}

	public static Minecraft func_71410_x() { return instance; }

	public ResourceManager func_110442_L() { return resources; }

	public Session func_110432_I() { return session; }

	public interface Session {
		String func_111285_a();
	}

	public static class GameSettings {
		public final KeyBinding field_74313_G = new KeyBinding("key.use", -99, "key.categories.gameplay");
	}

	public static class ResourceManager {
		public Resource func_110536_a(ResourceLocation location) throws IOException {
			InputStream in = Minecraft.class.getResourceAsStream("/assets/" + location.domain + "/" + location.path);
			if (in == null) throw new FileNotFoundException(location.toString());
			return () -> in;
		}
	}

	public interface Resource {
		InputStream func_110527_b();
	}

	public class TextureManager {
		public ResourceLocation bound;

		/**
		 * Only opens and closes the resource, then records it. The game's manager loads a GL
		 * texture and, rather than throwing, falls back to a missing-texture image.
		 */
		public void func_110577_a(ResourceLocation location) {
			try {
				resources.func_110536_a(location).func_110527_b().close();
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			bound = location;
		}
	}

	public static class FontRenderer {
		/**
		 * Wraps at a fixed 6 units per character, ignoring § codes, where the game measures each
		 * glyph.
		 */
		public List func_78271_c(String text, int width) {
			List<String> lines = new ArrayList<String>();
			String line = null;
			for (String word : text.split(" ", -1)) {
				if (line == null) line = word;
				else if (6 * (line + " " + word).replaceAll("\u00a7.", "").length() > width) {
					lines.add(line);
					line = word;
				} else line += " " + word;
			}
			lines.add(line);
			return lines;
		}
	}
}
