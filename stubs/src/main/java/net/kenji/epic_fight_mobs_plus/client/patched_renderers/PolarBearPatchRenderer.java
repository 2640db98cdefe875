// Stand-in for Mobs Plus's polar bear renderer.
package net.kenji.epic_fight_mobs_plus.client.patched_renderers;

import net.kenji.epic_fight_mobs_plus.client.MobsPlusMeshes;
import net.kenji.epic_fight_mobs_plus.client.meshes.MobsPlusMesh;
import net.kenji.epic_fight_mobs_plus.gameasset.mob_patches.PolarBearPatch;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.PolarBear;

import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.client.renderer.patched.entity.PatchedLivingEntityRenderer;

public class PolarBearPatchRenderer extends PatchedLivingEntityRenderer<PolarBear, PolarBearPatch, EntityModel<PolarBear>,
		LivingEntityRenderer<PolarBear, EntityModel<PolarBear>>, MobsPlusMesh> {
	@SuppressWarnings({"unchecked", "rawtypes"})
	public PolarBearPatchRenderer(EntityRendererProvider.Context context, EntityType<?> entityType) {
		super(context, (EntityType) entityType);
	}

	@Override
	public AssetAccessor<MobsPlusMesh> getDefaultMesh() {
		return MobsPlusMeshes.POLAR_BEAR;
	}
}
