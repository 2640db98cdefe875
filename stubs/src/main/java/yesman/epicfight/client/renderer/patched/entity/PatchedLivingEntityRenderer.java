// Stand-in for Epic Fight's patched living renderer: draws its default mesh with the vanilla renderer's texture.
package yesman.epicfight.client.renderer.patched.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

import yesman.epicfight.api.client.model.SkinnedMesh;
import yesman.epicfight.api.model.Armature;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public abstract class PatchedLivingEntityRenderer<E extends LivingEntity, T extends LivingEntityPatch<E>, M extends EntityModel<E>,
		R extends LivingEntityRenderer<E, M>, AM extends SkinnedMesh> extends PatchedEntityRenderer<E, T, R, AM> {
	protected PatchedLivingEntityRenderer(EntityRendererProvider.Context context, EntityType<E> entityType) {
	}

	/**
	 * Unlike Epic Fight, this draws only the default mesh with the armature's unchanged pose
	 * matrices and renders no layers, so held items and armour never appear.
	 */
	@Override
	public void render(E entity, T entitypatch, R renderer, MultiBufferSource buffer, PoseStack poseStack, int packedLight, float partialTicks) {
		Armature armature = entitypatch.getArmature();
		AM mesh = getDefaultMesh().get();
		mesh.initialize();
		mesh.draw(poseStack, buffer, RenderType.entityCutoutNoCull(renderer.getTextureLocation(entity)), packedLight, 1.0F, 1.0F, 1.0F, 1.0F,
				OverlayTexture.pack(0, OverlayTexture.v(entity.hurtTime > 0)), armature, armature.getPoseMatrices());
	}
}
