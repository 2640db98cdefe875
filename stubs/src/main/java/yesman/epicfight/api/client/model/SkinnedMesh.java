// Stand-in for Epic Fight's skinned mesh: drawing records one line (mesh, render type, alpha, overlay, armature).
package yesman.epicfight.api.client.model;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import yesman.epicfight.api.model.Armature;
import yesman.epicfight.api.utils.math.OpenMatrix4f;

public class SkinnedMesh {
	private final ResourceLocation location;
	private boolean initialized;

	public SkinnedMesh(ResourceLocation location, String armature, float[] vertices, int[] indices) {
		this.location = location;
	}

	public void initialize() {
		initialized = true;
	}

	public void draw(PoseStack poseStack, MultiBufferSource buffer, RenderType renderType, int packedLight,
					 float r, float g, float b, float a, int overlay, Armature armature, OpenMatrix4f[] poses) {
		if (!initialized) {
			throw new IllegalStateException("Mesh " + location + " drawn before it was initialized");
		}
		// Drawing only appends a text line to the buffer here, while Epic Fight's mesh writes
		// vertex data.
		buffer.add("mesh " + location + " " + renderType + " alpha=" + a + " overlay=" + overlay + " armature=" + armature);
	}

	@Override
	public String toString() {
		return location.toString();
	}
}
