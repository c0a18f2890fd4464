package cylatec.client.gui;

import net.minecraft.client.gui.GuiScreen;

public class GuiCredits extends GuiScreen {

	public final Data data;

	public GuiCredits(Data data){
		this.data = data;
	}

	public static class Data {
		/** The track that plays while it shows. */
		public final String music;

		public Data(String music){
			this.music = music;
		}
	}
}
