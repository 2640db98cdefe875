/*
 * Draws the items held by a patched living entity. While an Iron's Spellbooks spell-casting mob is
 * drinking a potion, a plain potion replaces whatever is in its main hand. Each non-empty hand
 * whose item the patch reports as valid is drawn through the Epic Fight item renderer chosen for
 * that stack, using the armature pose matrices it is given.
 */
package com.mirotor.efxisns.compat.irons_spellbooks.client;

import com.mojang.blaze3d.vertex.PoseStack;

import io.redspace.ironsspellbooks.entity.mobs.abstract_spell_casting_mob.AbstractSpellCastingMob;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import yesman.epicfight.api.utils.math.OpenMatrix4f;
import yesman.epicfight.client.events.engine.RenderEngine;
import yesman.epicfight.client.renderer.patched.layer.PatchedItemInHandLayer;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class IronSpellbooksPotionItemInHandLayer extends PatchedItemInHandLayer<LivingEntity, LivingEntityPatch<LivingEntity>, EntityModel<LivingEntity>> {
	@Override
	protected void renderLayer(LivingEntityPatch<LivingEntity> entitypatch, LivingEntity entity,
			RenderLayer<LivingEntity, EntityModel<LivingEntity>> layer, PoseStack poseStack, MultiBufferSource buffer,
			int packedLight, OpenMatrix4f[] poses, float bob, float yRot,
			float xRot, float partialTicks) {
		// While the mob is drinking, its real main-hand item is not drawn and no validity check is
		// made. A new potion stack is built on every call.
		if (isDrinkingPotion(entity)) {
			renderItem(new ItemStack(Items.POTION), entitypatch, InteractionHand.MAIN_HAND, poses, buffer, poseStack, packedLight, partialTicks);
		} else {
			ItemStack mainHandItem = entity.getMainHandItem();
			if (!mainHandItem.isEmpty() && entitypatch.isMainhandItemValid()) {
				renderItem(mainHandItem, entitypatch, InteractionHand.MAIN_HAND, poses, buffer, poseStack, packedLight, partialTicks);
			}
		}

		// The off hand is checked on its own, whether or not the mob is drinking.
		ItemStack offhandItem = entity.getOffhandItem();
		if (!offhandItem.isEmpty() && entitypatch.isOffhandItemValid()) {
			renderItem(offhandItem, entitypatch, InteractionHand.OFF_HAND, poses, buffer, poseStack, packedLight, partialTicks);
		}
	}

	private void renderItem(ItemStack stack, LivingEntityPatch<LivingEntity> entitypatch, InteractionHand hand,
							OpenMatrix4f[] poses, MultiBufferSource buffer, PoseStack poseStack, int packedLight, float partialTicks) {
		// The item renderer is looked up for each stack, so different items can use different
		// renderers.
		RenderEngine.getInstance().getItemRenderer(stack)
				.renderItemInHand(stack, entitypatch, hand, poses, buffer, poseStack, packedLight, partialTicks);
	}

	private static boolean isDrinkingPotion(LivingEntity entity) {
		// Any entity that is not an AbstractSpellCastingMob gives false, so for those entities
		// only the normal hand items are drawn.
		return entity instanceof AbstractSpellCastingMob spellcaster && spellcaster.isDrinkingPotion();
	}
}
