// Stand-in for Mobs Plus's mesh.
package net.kenji.epic_fight_mobs_plus.client.meshes;

import net.minecraft.resources.ResourceLocation;

import yesman.epicfight.api.client.model.SkinnedMesh;

public class MobsPlusMesh extends SkinnedMesh {
	public MobsPlusMesh(ResourceLocation location) {
		super(location, null, new float[0], new int[0]);
	}
}
