// Stand-in for Epic Fight's item-in-hand layer.
package yesman.epicfight.client.renderer.patched.layer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;

import yesman.epicfight.api.utils.math.OpenMatrix4f;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public abstract class PatchedItemInHandLayer<E extends LivingEntity, T extends LivingEntityPatch<E>, M extends EntityModel<E>> {
	public void renderLayer(E entity, T entitypatch, RenderLayer<E, M> layer, PoseStack poseStack, MultiBufferSource buffer, int packedLight,
							OpenMatrix4f[] poses, float bob, float yRot, float xRot, float partialTicks) {
		renderLayer(entitypatch, entity, layer, poseStack, buffer, packedLight, poses, bob, yRot, xRot, partialTicks);
	}

	protected abstract void renderLayer(T entitypatch, E entity, RenderLayer<E, M> layer, PoseStack poseStack, MultiBufferSource buffer,
										int packedLight, OpenMatrix4f[] poses, float bob, float yRot, float xRot, float partialTicks);
}
