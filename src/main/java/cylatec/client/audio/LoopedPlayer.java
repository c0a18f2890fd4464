/*
 * Streams one sound resource in a loop on a daemon thread. Each pass opens a fresh stream from the
 * game's resource manager and copies it in 4096-byte chunks to a single Java Sound line. That line
 * is opened from the first stream's format and reused, so a later pass in another format would
 * still be written to it. end() only sets a flag, checked before every chunk and pass. closed
 * turns true in finally, after the line is closed, whether playback ended or threw.
 */
package cylatec.client.audio;

import java.io.BufferedInputStream;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.SourceDataLine;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

/** Plays its sound over and over until end(); then, or on any failure, closes. */
public class LoopedPlayer extends Thread {

	public volatile boolean closed;
	private volatile boolean ended;
	private final ResourceLocation sound;

	public LoopedPlayer(ResourceLocation sound){
		this.sound = sound;
		setDaemon(true);
	}

	public void end(){
		ended = true;
	}

	@Override
	public void run(){
		SourceDataLine line = null;
		try{
			byte[] buffer = new byte[4096];
			while(!ended){
				AudioInputStream in = AudioSystem.getAudioInputStream(new BufferedInputStream(
						Minecraft.func_71410_x().func_110442_L().func_110536_a(sound).func_110527_b()));
				if(line == null){
					line = AudioSystem.getSourceDataLine(in.getFormat());
					line.open(in.getFormat());
					line.start();
				}
				for(int n; !ended && (n = in.read(buffer)) > 0;)
					line.write(buffer, 0, n);
				in.close();
			}
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			if(line != null)
				line.close();
			closed = true;
		}
	}
}
