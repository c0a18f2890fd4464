// Stand-in for the game's class.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class ModelRenderer {
	public final List<ModelRenderer> children = new ArrayList<ModelRenderer>();
	public boolean field_78809_i;
	public float field_78795_f, field_78796_g, field_78808_h;
	private float x, y, z;

	public ModelRenderer(ModelBase model, int u, int v) {}

	public void func_78789_a(float x, float y, float z, int w, int h, int d) {}

	public void func_78793_a(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void func_78787_b(int w, int h) {}

	public void func_78792_a(ModelRenderer child) { children.add(child); }

	/**
	 * No boxes are drawn here, because func_78789_a stores nothing; only the pushes, translations
	 * and rotations reach GL, unlike the game's renderer.
	 */
	public void func_78785_a(float scale) {
		GL11.glPushMatrix();
		GL11.glTranslatef(x * scale, y * scale, z * scale);
		GL11.glRotatef((float) Math.toDegrees(field_78808_h), 0, 0, 1);
		GL11.glRotatef((float) Math.toDegrees(field_78796_g), 0, 1, 0);
		GL11.glRotatef((float) Math.toDegrees(field_78795_f), 1, 0, 0);
		for (ModelRenderer child : children) child.func_78785_a(scale);
		GL11.glPopMatrix();
	}
}
