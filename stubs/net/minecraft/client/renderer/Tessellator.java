// Stand-in for the game's class.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

public class Tessellator {
	public static final Tessellator field_78398_a = new Tessellator();
	/** The last draw's vertices: x, y, z, r, g, b, a */
	public List<double[]> drawn;
	private List<double[]> vertices;
	private float[] rgba;

	public void func_78371_b(int mode) { vertices = new ArrayList<double[]>(); }

	public void func_78369_a(float r, float g, float b, float a) { rgba = new float[] { r, g, b, a }; }

	public void func_78377_a(double x, double y, double z) { vertices.add(new double[] { x, y, z, rgba[0], rgba[1], rgba[2], rgba[3] }); }

	public int func_78381_a() {
		drawn = vertices;
		return drawn.size();
	}
}
