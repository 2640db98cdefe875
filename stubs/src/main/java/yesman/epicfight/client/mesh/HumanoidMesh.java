// Stand-in for Epic Fight's humanoid mesh.
package yesman.epicfight.client.mesh;

import net.minecraft.resources.ResourceLocation;

import yesman.epicfight.api.client.model.SkinnedMesh;

public class HumanoidMesh extends SkinnedMesh {
	public HumanoidMesh(ResourceLocation location, String armature, float[] vertices, int[] indices) {
		super(location, armature, vertices, indices);
	}
}
