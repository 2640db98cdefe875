/*
 * Draws the skinwalker entity with Epic Fight's humanoid rendering, taking the texture and the
 * choice of slim or standard mesh from each entity through SkinwalkerSkinResolver. The steps match
 * the Iron's Spellbooks humanoid renderer, but without an overlay mesh. A render type is chosen
 * from visibility and glow, then the pose stack is pushed and transformed and pose matrices are
 * computed once. Those matrices are shared by the body mesh and the held-item layer, and the stack
 * is popped at the end.
 */
package com.mirotor.efxisns.compat.irons_spellbooks.client;

import com.mirotor.efxisns.entity.SkinwalkerEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;

import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.client.event.EpicFightClientEventHooks;
import yesman.epicfight.api.client.event.types.render.PrepareModelEvent;
import yesman.epicfight.api.client.model.Meshes;
import yesman.epicfight.api.model.Armature;
import yesman.epicfight.api.utils.math.OpenMatrix4f;
import yesman.epicfight.client.mesh.HumanoidMesh;
import yesman.epicfight.client.renderer.patched.entity.PatchedEntityRenderer;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class SkinwalkerPatchRenderer extends PatchedEntityRenderer<LivingEntity, LivingEntityPatch<LivingEntity>, EntityRenderer<LivingEntity>, HumanoidMesh> {
	private final IronSpellbooksPotionItemInHandLayer itemInHandLayer = new IronSpellbooksPotionItemInHandLayer();

	@Override
	public void render(LivingEntity entity, LivingEntityPatch<LivingEntity> entitypatch, EntityRenderer<LivingEntity> renderer, MultiBufferSource buffer, PoseStack poseStack, int packedLight, float partialTicks) {
		// For any entity that is not a skinwalker, the method returns even before super.render, so
		// nothing at all is drawn for it.
		if (!(entity instanceof SkinwalkerEntity skinwalker)) {
			return;
		}

		super.render(entity, entitypatch, renderer, buffer, poseStack, packedLight, partialTicks);

		Minecraft minecraft = Minecraft.getInstance();
		boolean bodyVisible = !entity.isInvisible();
		boolean translucentToPlayer = !bodyVisible && minecraft.player != null && !entity.isInvisibleTo(minecraft.player);
		boolean glowing = minecraft.shouldEntityAppearGlowing(entity);
		// The texture is resolved for each entity on every frame. The visible, translucent and
		// outline cases follow the same order as in the Iron's Spellbooks humanoid renderer.
		RenderType renderType = bodyVisible
				? RenderType.entityCutoutNoCull(SkinwalkerSkinResolver.texture(skinwalker))
				: translucentToPlayer ? RenderType.itemEntityTranslucentCull(SkinwalkerSkinResolver.texture(skinwalker))
				: glowing ? RenderType.outline(SkinwalkerSkinResolver.texture(skinwalker)) : null;
		// Returning here comes before pushPose, so the stack stays balanced.
		if (renderType == null) {
			return;
		}

		Armature armature = entitypatch.getArmature();
		poseStack.pushPose();
		this.mulPoseStack(poseStack, armature, entity, entitypatch, partialTicks);
		this.setArmaturePose(entitypatch, armature, partialTicks);
		OpenMatrix4f[] poses = armature.getPoseMatrices();
		// The mesh is picked per entity: a slim skin uses ALEX and any other uses BIPED.
		// getDefaultMesh is not used for drawing here.
		HumanoidMesh baseMesh = this.getMesh(skinwalker).get();
		drawMesh(entity, entitypatch, buffer, poseStack, packedLight, partialTicks, armature, poses, baseMesh,
				renderType, translucentToPlayer);

		// Held items are drawn with the same pose matrices as the body, inside the pushed pose.
		this.itemInHandLayer.renderLayer(entity, entitypatch, null, poseStack, buffer, packedLight, poses, 0.0F, 0.0F, 0.0F, partialTicks);

		if (Minecraft.getInstance().getEntityRenderDispatcher().shouldRenderHitBoxes()) {
			entitypatch.getClientAnimator().renderDebuggingInfoForAllLayers(poseStack, buffer, partialTicks);
		}

		poseStack.popPose();
	}

	private AssetAccessor<? extends HumanoidMesh> getMesh(SkinwalkerEntity entity) {
		return SkinwalkerSkinResolver.slim(entity) ? Meshes.ALEX : Meshes.BIPED;
	}

	private void drawMesh(LivingEntity entity, LivingEntityPatch<LivingEntity> entitypatch, MultiBufferSource buffer,
						  PoseStack poseStack, int packedLight, float partialTicks, Armature armature, OpenMatrix4f[] poses,
						  HumanoidMesh mesh, RenderType renderType, boolean translucentToPlayer) {
		mesh.initialize();
		PrepareModelEvent prepareModelEvent = new PrepareModelEvent(this, mesh, entitypatch, buffer, poseStack, packedLight, partialTicks);

		if (!EpicFightClientEventHooks.Render.PREPARE_MODEL_TO_RENDER.post(prepareModelEvent).isCanceled()) {
			// Alpha 0.15 matches the translucent render type; every other case is drawn fully
			// opaque.
			float alpha = translucentToPlayer ? 0.15F : 1.0F;

			mesh.draw(poseStack, buffer, renderType, packedLight, 1.0F, 1.0F, 1.0F, alpha, getOverlayCoord(entity), armature, poses);
		}
	}

	private int getOverlayCoord(LivingEntity entity) {
		// The hurt overlay row is used only while hurtTime is above 5. For example, hurtTime 6
		// tints the entity, and hurtTime 5 does not.
		return OverlayTexture.pack(0, OverlayTexture.v(entity.hurtTime > 5));
	}

	@Override
	public AssetAccessor<HumanoidMesh> getDefaultMesh() {
		// BIPED is reported as the default mesh, even though render may draw ALEX for slim skins.
		return Meshes.BIPED;
	}
}
