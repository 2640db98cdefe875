// Stand-in for Epic Fight's villager mesh.
package yesman.epicfight.client.mesh;

import net.minecraft.resources.ResourceLocation;

public class VillagerMesh extends HumanoidMesh {
	public VillagerMesh(ResourceLocation location, String armature, float[] vertices, int[] indices) {
		super(location, armature, vertices, indices);
	}
}
