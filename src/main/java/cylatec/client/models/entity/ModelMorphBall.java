/*
 * Builds a fourteen-part block model of a ball and draws it for any entity, with extra steps when
 * the entity is a player. The constructor links every part into a tree rooted at centerCube, and
 * the render method draws only centerCube. For a player, the render method first asks Metroid
 * armor for its texture, then raises the model, applies a per-player matrix from Util.getBallRot
 * and shifts the cube before drawing. The other override zeroes three fields of centerCube on each
 * call.
 */
package cylatec.client.models.entity;

import java.nio.FloatBuffer;

import cylatec.api.item.IMetroidArmor;
import cylatec.armor.MetroidArmorHelper;
import cylatec.client.MetroidClientEventHandler;
import cylatec.utils.Util;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class ModelMorphBall extends ModelBase
{
    //fields
    ModelRenderer centerCube;
    /**
     * leftHalf and rightHalf are each given 6, 13, 13 where centerCube gets 11, 11, 11, and both
     * take -1 on the last two axes; rightHalf takes 6 on the first axis where leftHalf takes -1.
     */
    ModelRenderer leftHalf;
    ModelRenderer rightHalf;
    ModelRenderer centerOrb;
    ModelRenderer leftBump;
    ModelRenderer topBumpL;
    ModelRenderer frontBumpL;
    ModelRenderer backBumpL;
    ModelRenderer bottomBumpL;
    ModelRenderer rightBump;
    ModelRenderer topBumpR;
    ModelRenderer frontBumpR;
    ModelRenderer backBumpR;
    ModelRenderer bottomBumpR;

    public ModelMorphBall()
    {
        // This 128 by 128 matches the 128, 128 passed to func_78787_b on every part, and each pair
        // given to a ModelRenderer constructor, such as 0, 54 for centerCube, must lie inside it.
        field_78090_t = 128;
        field_78089_u = 128;

        centerCube = new ModelRenderer(this, 0, 54);
        centerCube.field_78809_i = false;
        centerCube.func_78789_a(0F, 0F, 0F, 11, 11, 11);
        centerCube.func_78793_a(0F, 0F, 0F);
        centerCube.func_78787_b(128, 128);
        leftHalf = new ModelRenderer(this, 0, 27);
        leftHalf.field_78809_i = false;
        leftHalf.func_78789_a(0F, 0F, 0F, 6, 13, 13);
        leftHalf.func_78793_a(-1F, -1F, -1F);
        leftHalf.func_78787_b(128, 128);
        // Every other part is passed to func_78792_a of centerCube, leftHalf or rightHalf. The
        // parts ending in L hang from leftHalf, and rightBump and the parts ending in R hang from
        // rightHalf.
        centerCube.func_78792_a(leftHalf);
        rightHalf = new ModelRenderer(this, 0, 0);
        rightHalf.field_78809_i = false;
        rightHalf.func_78789_a(0F, 0F, 0F, 6, 13, 13);
        rightHalf.func_78793_a(6F, -1F, -1F);
        rightHalf.func_78787_b(128, 128);
        centerCube.func_78792_a(rightHalf);
        // centerOrb shares the pair 0, 0 with rightHalf; its size 3 with 4, 4, 4 fills the middle
        // of the 11-unit cube, since 4 + 3 + 4 = 11.
        centerOrb = new ModelRenderer(this, 0, 0);
        centerOrb.field_78809_i = false;
        centerOrb.func_78789_a(0F, 0F, 0F, 3, 3, 3);
        centerOrb.func_78793_a(4F, 4F, 4F);
        centerOrb.func_78787_b(128, 128);
        centerCube.func_78792_a(centerOrb);
        leftBump = new ModelRenderer(this, 39, 15);
        leftBump.field_78809_i = false;
        leftBump.func_78789_a(0F, 0F, 0F, 1, 7, 7);
        leftBump.func_78793_a(-1F, 3F, 3F);
        leftBump.func_78787_b(128, 128);
        leftHalf.func_78792_a(leftBump);
        topBumpL = new ModelRenderer(this, 57, 9);
        topBumpL.field_78809_i = false;
        topBumpL.func_78789_a(0F, 0F, 0F, 3, 1, 7);
        // The 13 and -1 values place each top, bottom, front and back bump just past either side
        // of a 13-unit half, and 3 centres a 7-unit bump on it: 3 + 7 + 3 = 13.
        topBumpL.func_78793_a(3F, 13F, 3F);
        topBumpL.func_78787_b(128, 128);
        leftHalf.func_78792_a(topBumpL);
        frontBumpL = new ModelRenderer(this, 78, 0);
        frontBumpL.field_78809_i = false;
        frontBumpL.func_78789_a(0F, 0F, 0F, 3, 7, 1);
        frontBumpL.func_78793_a(3F, 3F, 13F);
        frontBumpL.func_78787_b(128, 128);
        leftHalf.func_78792_a(frontBumpL);
        backBumpL = new ModelRenderer(this, 78, 27);
        backBumpL.field_78809_i = false;
        backBumpL.func_78789_a(0F, 0F, 0F, 3, 7, 1);
        backBumpL.func_78793_a(3F, 3F, -1F);
        backBumpL.func_78787_b(128, 128);
        leftHalf.func_78792_a(backBumpL);
        bottomBumpL = new ModelRenderer(this, 57, 18);
        bottomBumpL.field_78809_i = false;
        bottomBumpL.func_78789_a(0F, 0F, 0F, 3, 1, 7);
        bottomBumpL.func_78793_a(3F, -1F, 3F);
        bottomBumpL.func_78787_b(128, 128);
        leftHalf.func_78792_a(bottomBumpL);
        rightBump = new ModelRenderer(this, 39, 0);
        rightBump.field_78809_i = false;
        rightBump.func_78789_a(0F, 0F, 0F, 1, 7, 7);
        rightBump.func_78793_a(6F, 3F, 3F);
        rightBump.func_78787_b(128, 128);
        rightHalf.func_78792_a(rightBump);
        topBumpR = new ModelRenderer(this, 57, 0);
        topBumpR.field_78809_i = false;
        topBumpR.func_78789_a(0F, 0F, 0F, 3, 1, 7);
        topBumpR.func_78793_a(0F, 13F, 3F);
        topBumpR.func_78787_b(128, 128);
        rightHalf.func_78792_a(topBumpR);
        frontBumpR = new ModelRenderer(this, 78, 9);
        frontBumpR.field_78809_i = false;
        frontBumpR.func_78789_a(0F, 0F, 0F, 3, 7, 1);
        frontBumpR.func_78793_a(0F, 3F, 13F);
        frontBumpR.func_78787_b(128, 128);
        rightHalf.func_78792_a(frontBumpR);
        backBumpR = new ModelRenderer(this, 78, 18);
        backBumpR.field_78809_i = false;
        backBumpR.func_78789_a(0F, 0F, 0F, 3, 7, 1);
        backBumpR.func_78793_a(0F, 3F, -1F);
        backBumpR.func_78787_b(128, 128);
        rightHalf.func_78792_a(backBumpR);
        bottomBumpR = new ModelRenderer(this, 57, 27);
        bottomBumpR.field_78809_i = false;
        bottomBumpR.func_78789_a(0F, 0F, 0F, 3, 1, 7);
        bottomBumpR.func_78793_a(0F, -1F, 3F);
        bottomBumpR.func_78787_b(128, 128);
        rightHalf.func_78792_a(bottomBumpR);
    }
  
    @Override
	public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5){
		// Non-player entities skip the texture step and all transforms, so the cube is drawn
		// wherever the current matrix already places it.
		if (entity instanceof EntityPlayer){
			EntityPlayer player = (EntityPlayer)entity;
			// Only when MetroidArmorHelper accepts this stack is its item cast to IMetroidArmor
			// and asked for a texture; otherwise no texture call is made here.
			ItemStack is = player.func_82169_q(2);
			if(MetroidArmorHelper.isMetroidArmor(is))
				Minecraft.func_71410_x().field_71446_o.func_110577_a(((IMetroidArmor)is.func_77973_b()).morphballTex(is, player));
			// GL applies these transforms to the vertices in reverse order. The cube is first
			// shifted by -11/32 on each axis, then multiplied by the ball matrix, then raised by
			// 35/32, so the matrix turns it about a point 11/32 in from its corner.
			GL11.glTranslatef(0F, 35F/32F, 0F);
			FloatBuffer matrix = BufferUtils.createFloatBuffer(16);
			Util.getBallRot(player.func_146103_bH().getId(), MetroidClientEventHandler.partial).store(matrix);
			// store advances the buffer's position, so it is reset to 0 for glMultMatrix to read
			// all 16 values from the start.
			matrix.position(0);
			GL11.glMultMatrix(matrix);
			// 11/32 is half of 11/16, and centerCube is 11 units on a side.
			GL11.glTranslatef(-11f/32f, -11f/32f, -11f/32f);
		}
    	this.centerCube.func_78785_a(f5);
	}
    
    @Override
    public void func_78087_a(float f, float f1, float f2, float f3, float f4, float f5, Entity entity)
    {
        // These three fields are zeroed on every call, so values set on centerCube elsewhere do
        // not carry into the next draw.
        this.centerCube.field_78795_f = 0;
        this.centerCube.field_78796_g = 0;
        this.centerCube.field_78808_h = 0;
    }

}
