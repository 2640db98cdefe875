/*
 * Draws a SkinwalkerEntity with a player-shaped model, choosing between a wide-arm and a slim-arm
 * model on every frame and taking the texture from SkinwalkerSkinResolver. The constructor pair
 * bakes both models once and keeps them, and render swaps the active model just before handing off
 * to the standard mob rendering.
 */
package com.mirotor.efxisns.compat.irons_spellbooks.client;

import com.mirotor.efxisns.entity.SkinwalkerEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SkinwalkerRenderer extends MobRenderer<SkinwalkerEntity, PlayerModel<SkinwalkerEntity>> {
    private final PlayerModel<SkinwalkerEntity> wideModel;
    private final PlayerModel<SkinwalkerEntity> slimModel;

    public SkinwalkerRenderer(EntityRendererProvider.Context context) {
        // The wide model is built here and passed on, so one instance serves both as the model
        // handed to super and as the stored wideModel field.
        this(context, new PlayerModel<>(context.bakeLayer(ModelLayers.PLAYER), false));
    }

    private SkinwalkerRenderer(EntityRendererProvider.Context context, PlayerModel<SkinwalkerEntity> wideModel) {
        super(context, wideModel, 0.5F);
        this.wideModel = wideModel;
        // The slim model is baked once here and reused, not rebuilt per frame.
        this.slimModel = new PlayerModel<>(context.bakeLayer(ModelLayers.PLAYER_SLIM), true);
    }

    @Override
    public void render(SkinwalkerEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // The model field must be set before super.render, which draws whatever model is current.
        // Re-picking every frame means a change in SkinwalkerSkinResolver.slim takes effect on the
        // next frame.
        this.model = SkinwalkerSkinResolver.slim(entity) ? this.slimModel : this.wideModel;
        super.render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation getTextureLocation(SkinwalkerEntity entity) {
        return SkinwalkerSkinResolver.texture(entity);
    }
}
