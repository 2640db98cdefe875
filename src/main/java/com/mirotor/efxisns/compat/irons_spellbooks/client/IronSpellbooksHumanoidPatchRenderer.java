/*
 * Draws an Epic Fight patched living entity as a skinned humanoid mesh with a fixed texture, plus
 * an optional second mesh and texture drawn over it with the same pose. render picks a render type
 * from the entity's visibility and glow state, and returns before touching the pose stack when
 * none applies. Otherwise it pushes the stack, applies the entity transform and computes the
 * armature pose matrices once. The base mesh, the overlay mesh and the held-item layer all share
 * those matrices, and the stack is popped at the end. Before each mesh is drawn, a prepare-model
 * event is posted, and a listener can cancel that draw.
 */
package com.mirotor.efxisns.compat.irons_spellbooks.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.client.event.EpicFightClientEventHooks;
import yesman.epicfight.api.client.event.types.render.PrepareModelEvent;
import yesman.epicfight.api.model.Armature;
import yesman.epicfight.api.utils.math.OpenMatrix4f;
import yesman.epicfight.client.mesh.HumanoidMesh;
import yesman.epicfight.client.renderer.patched.entity.PatchedEntityRenderer;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class IronSpellbooksHumanoidPatchRenderer<AM extends HumanoidMesh> extends PatchedEntityRenderer<LivingEntity, LivingEntityPatch<LivingEntity>, EntityRenderer<LivingEntity>, AM> {
	private final AssetAccessor<AM> meshProvider;
	private final ResourceLocation texture;
	/**
	 * The overlay is drawn only when both this mesh and overlayTexture are non-null; the
	 * two-argument constructor leaves both null, so no overlay is drawn.
	 */
	private final AssetAccessor<? extends HumanoidMesh> overlayMeshProvider;
	private final ResourceLocation overlayTexture;
	/**
	 * Each renderer owns one layer instance, which is reused on every frame.
	 */
	private final IronSpellbooksPotionItemInHandLayer itemInHandLayer = new IronSpellbooksPotionItemInHandLayer();

	public IronSpellbooksHumanoidPatchRenderer(AssetAccessor<AM> meshProvider, ResourceLocation texture) {
		this(meshProvider, texture, null, null);
	}

	public IronSpellbooksHumanoidPatchRenderer(AssetAccessor<AM> meshProvider, ResourceLocation texture,
											   AssetAccessor<? extends HumanoidMesh> overlayMeshProvider, ResourceLocation overlayTexture) {
		this.meshProvider = meshProvider;
		this.texture = texture;
		this.overlayMeshProvider = overlayMeshProvider;
		this.overlayTexture = overlayTexture;
	}

	@Override
	public void render(LivingEntity entity, LivingEntityPatch<LivingEntity> entitypatch, EntityRenderer<LivingEntity> renderer, MultiBufferSource buffer, PoseStack poseStack, int packedLight, float partialTicks) {
		// The base renderer's work runs first, even when the visibility checks below end up
		// drawing nothing.
		super.render(entity, entitypatch, renderer, buffer, poseStack, packedLight, partialTicks);

		Minecraft minecraft = Minecraft.getInstance();
		boolean bodyVisible = !entity.isInvisible();
		boolean translucentToPlayer = !bodyVisible && minecraft.player != null && !entity.isInvisibleTo(minecraft.player);
		boolean glowing = minecraft.shouldEntityAppearGlowing(entity);
		// There are three cases, checked in order. A visible body gets an opaque cutout. An
		// invisible entity the local player can still see is drawn translucent. An entity that is
		// hidden but glowing is drawn only as an outline. For example, an invisible entity that
		// the player cannot see but that glows falls through to the outline type.
		RenderType renderType = bodyVisible ? RenderType.entityCutoutNoCull(this.texture) :
				translucentToPlayer ? RenderType.itemEntityTranslucentCull(this.texture) :
				glowing ? RenderType.outline(this.texture) : null;
		if (renderType == null) {
			return;
		}

		Armature armature = entitypatch.getArmature();
		// The early return above comes before this push, so every push here is matched by the pop
		// at the end of the method.
		poseStack.pushPose();
		this.mulPoseStack(poseStack, armature, entity, entitypatch, partialTicks);
		this.setArmaturePose(entitypatch, armature, partialTicks);
		// These matrices are read once, after setArmaturePose. Both meshes and the held items use
		// them, so everything moves with the same pose.
		OpenMatrix4f[] poses = armature.getPoseMatrices();
		AM mesh = this.getDefaultMesh().get();
		drawMesh(entity, entitypatch, buffer, poseStack, packedLight, partialTicks, armature, poses, mesh, renderType, translucentToPlayer);

		if (this.overlayMeshProvider != null && this.overlayTexture != null) {
			// The overlay gets the same visibility-based choice of render type as the base mesh,
			// so both layers always appear in the same style.
			RenderType overlayRenderType = bodyVisible ? RenderType.entityCutoutNoCull(this.overlayTexture) :
					translucentToPlayer ? RenderType.itemEntityTranslucentCull(this.overlayTexture) :
					glowing ? RenderType.outline(this.overlayTexture) : null;
			if (overlayRenderType != null) {
				HumanoidMesh overlayMesh = this.overlayMeshProvider.get();
				drawMesh(entity, entitypatch, buffer, poseStack, packedLight, partialTicks, armature, poses, overlayMesh, overlayRenderType, translucentToPlayer);
			}
		}

		// No vanilla layer is passed, and bob and rotations are zero. The items are drawn inside
		// the pushed pose, so they follow the transformed armature.
		this.itemInHandLayer.renderLayer(entity, entitypatch, null, poseStack, buffer, packedLight, poses, 0.0F, 0.0F, 0.0F, partialTicks);

		if (Minecraft.getInstance().getEntityRenderDispatcher().shouldRenderHitBoxes()) {
			entitypatch.getClientAnimator().renderDebuggingInfoForAllLayers(poseStack, buffer, partialTicks);
		}

		poseStack.popPose();
	}

	private void drawMesh(LivingEntity entity, LivingEntityPatch<LivingEntity> entitypatch, MultiBufferSource buffer,
						  PoseStack poseStack, int packedLight, float partialTicks, Armature armature, OpenMatrix4f[] poses,
						  HumanoidMesh mesh, RenderType renderType, boolean translucentToPlayer) {
		mesh.initialize();
		PrepareModelEvent prepareModelEvent = new PrepareModelEvent(this, mesh, entitypatch, buffer, poseStack, packedLight, partialTicks);

		if (!EpicFightClientEventHooks.Render.PREPARE_MODEL_TO_RENDER.post(prepareModelEvent).isCanceled()) {
			// Alpha 0.15 goes with the translucent render type, so a player who can see an
			// invisible entity sees it faintly. Every other case draws fully opaque.
			float alpha = translucentToPlayer ? 0.15F : 1.0F;

			mesh.draw(poseStack, buffer, renderType, packedLight, 1.0F, 1.0F, 1.0F, alpha, getOverlayCoord(entity), armature, poses);
		}
	}

	private int getOverlayCoord(LivingEntity entity) {
		// The overlay row is the hurt row only while hurtTime is above 5. For example, hurtTime 10
		// tints the entity, and hurtTime 5 does not.
		return OverlayTexture.pack(0, OverlayTexture.v(entity.hurtTime > 5));
	}

	@Override
	public AssetAccessor<AM> getDefaultMesh() {
		// render draws its base mesh from this accessor.
		return this.meshProvider;
	}
}
