/*
 * Epic Fight patched renderer for horse-type entities carrying a SpectralSteedPatch, drawing them
 * with the Epic Fight Mobs Plus horse mesh in place of a model of its own.
 */
package com.mirotor.efxisns.compat.irons_spellbooks.client;

import com.mirotor.efxisns.compat.irons_spellbooks.SpectralSteedPatch;

import net.kenji.epic_fight_mobs_plus.client.MobsPlusMeshes;
import net.kenji.epic_fight_mobs_plus.client.meshes.MobsPlusMesh;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.horse.AbstractHorse;

import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.client.renderer.patched.entity.PatchedLivingEntityRenderer;

public class SpectralSteedPatchRenderer extends PatchedLivingEntityRenderer<
        AbstractHorse,
        SpectralSteedPatch,
        EntityModel<AbstractHorse>,
        LivingEntityRenderer<AbstractHorse, EntityModel<AbstractHorse>>,
        MobsPlusMesh> {

    public SpectralSteedPatchRenderer(EntityRendererProvider.Context context, EntityType<?> entityType) {
        // Raw cast so any EntityType fits the generic super constructor. The caller is expected to
        // pass a type whose entities are AbstractHorse, because the cast is not checked here.
        super(context, (EntityType) entityType);
    }

    @Override
    public AssetAccessor<MobsPlusMesh> getDefaultMesh() {
        // Raw cast that lets the HORSE accessor be returned as an accessor of MobsPlusMesh.
        return (AssetAccessor) MobsPlusMeshes.HORSE;
    }
}
