// Stand-in for Minecraft's living entity renderer: records its model with the entity's texture.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> {
	protected M model;

	protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
		super(context);
		this.model = model;
	}

	@Override
	public void render(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
		// Here an invisible entity is not drawn at all; Minecraft may still draw it translucent or
		// outlined, runs its layers and also tints dying entities red.
		if (!entity.isInvisible()) {
			buffer.add("model " + model + " " + RenderType.entityCutoutNoCull(getTextureLocation(entity))
					+ " alpha=1.0 overlay=" + OverlayTexture.pack(0, OverlayTexture.v(entity.hurtTime > 0)));
		}
	}
}
