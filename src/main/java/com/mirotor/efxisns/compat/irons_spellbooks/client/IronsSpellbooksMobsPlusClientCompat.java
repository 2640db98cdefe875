/*
 * Adds Epic Fight patched renderers for two Iron's Spellbooks summons. The spectral steed gets
 * SpectralSteedPatchRenderer, and the summoned polar bear reuses PolarBearPatchRenderer. register
 * adds a single listener. The listener looks up each entity id and skips any id that is not
 * registered.
 */
package com.mirotor.efxisns.compat.irons_spellbooks.client;

import net.kenji.epic_fight_mobs_plus.client.patched_renderers.PolarBearPatchRenderer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

import yesman.epicfight.api.client.event.EpicFightClientEventHooks;
import yesman.epicfight.api.client.event.types.registry.RegisterPatchedRenderersEvent;

public final class IronsSpellbooksMobsPlusClientCompat {
	private static final ResourceLocation SPECTRAL_STEED =
			ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "spectral_steed");
	private static final ResourceLocation SUMMONED_POLAR_BEAR =
			ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "summoned_polar_bear");

	private IronsSpellbooksMobsPlusClientCompat() {
	}

	public static void register() {
		EpicFightClientEventHooks.Registry.ADD_PATCHED_ENTITY.registerEvent(
				IronsSpellbooksMobsPlusClientCompat::registerRenderers,
				"epicfightxironsspellsmobs:irons_spellbooks_mobs_plus_renderers");
	}

	private static void registerRenderers(RegisterPatchedRenderersEvent.AddEntity event) {
		// getOptional gives null for an unregistered id instead of a default entry, so the null
		// check below works.
		EntityType<?> spectralSteed = BuiltInRegistries.ENTITY_TYPE.getOptional(SPECTRAL_STEED).orElse(null);
		if (spectralSteed != null) {
			// The factory captures the event and reads its context only when the renderer is
			// built.
			event.addPatchedEntityRenderer(spectralSteed, entityType ->
					new SpectralSteedPatchRenderer(event.getContext(), entityType));
		}

		EntityType<?> summonedPolarBear = BuiltInRegistries.ENTITY_TYPE.getOptional(SUMMONED_POLAR_BEAR).orElse(null);
		if (summonedPolarBear != null) {
			event.addPatchedEntityRenderer(summonedPolarBear, entityType ->
					new PolarBearPatchRenderer(event.getContext(), entityType));
		}
	}
}
