package cylatec.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;

import org.lwjgl.util.vector.Matrix4f;
import org.lwjgl.util.vector.Vector3f;

public class Util {

	private static final Map<UUID, BallRot> ballRots = new HashMap<UUID, BallRot>();

	/** Rolls the ball by the distance moved since the last tick; its radius is 13/32. */
	public static void updateBallRot(EntityPlayer player){
		UUID id = player.func_146103_bH().getId();
		BallRot rot = ballRots.get(id);
		if(rot == null)
			ballRots.put(id, rot = new BallRot());
		rot.before = rot.at(1);
		double dx = player.field_70165_t - player.field_70142_S;
		double dz = player.field_70161_v - player.field_70136_U;
		double dist = Math.sqrt(dx * dx + dz * dz);
		rot.angle = (float)(dist * 32 / 13);
		// At right angles to the motion, in model space (x and y flipped).
		if(dist > 0)
			rot.axis.set((float)(-dz / dist), 0, (float)(-dx / dist));
	}

	public static Matrix4f getBallRot(UUID id, float partial){
		BallRot rot = ballRots.get(id);
		return rot == null ? new Matrix4f() : rot.at(partial);
	}

	private static class BallRot {
		Matrix4f before = new Matrix4f();
		Vector3f axis = new Vector3f(0, 1, 0);
		float angle;

		/** The orientation partial of the way through the last step. */
		Matrix4f at(float partial){
			return Matrix4f.mul(new Matrix4f().rotate(angle * partial, axis), before, null);
		}
	}
}
