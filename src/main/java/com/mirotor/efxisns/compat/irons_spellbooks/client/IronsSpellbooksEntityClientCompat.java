/*
 * Registers client renderers for several Iron's Spellbooks mobs and for this mod's skinwalker
 * entity. register adds a vanilla renderer for the skinwalker on the mod event bus. It also adds a
 * listener to Epic Fight's patched-entity registry. That listener pairs each spellbook mob id with
 * an IronSpellbooksHumanoidPatchRenderer built from a chosen mesh and texture, and gives the
 * skinwalker a SkinwalkerPatchRenderer. Spellbook mob ids are looked up when the listener runs,
 * and an id that is not registered is skipped. All textures come from this mod's own namespace.
 */
package com.mirotor.efxisns.compat.irons_spellbooks.client;

import com.mirotor.efxisns.registry.EfxisnsEntities;

import java.util.function.Function;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.client.event.EpicFightClientEventHooks;
import yesman.epicfight.api.client.event.types.registry.RegisterPatchedRenderersEvent;
import yesman.epicfight.api.client.model.Meshes;
import yesman.epicfight.client.mesh.VillagerMesh;
import yesman.epicfight.client.renderer.patched.entity.PatchedEntityRenderer;

public final class IronsSpellbooksEntityClientCompat {
	/**
	 * These ids must match the entity ids registered under the irons_spellbooks namespace. If one
	 * does not match, its renderer is skipped without any error.
	 */
	private static final ResourceLocation PRIEST = ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "priest");
	private static final ResourceLocation CRYOMANCER = ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "cryomancer");
	private static final ResourceLocation PYROMANCER = ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "pyromancer");
	private static final ResourceLocation ARCHEVOKER = ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "archevoker");
	private static final ResourceLocation NECROMANCER = ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "necromancer");
	private static final ResourceLocation APOTHECARIST = ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "apothecarist");
	private static final ResourceLocation CULTIST = ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "cultist");

	/**
	 * For example, "priest" resolves to
	 * epicfightxironsspellsmobs:textures/entity/irons_spellbooks/priest.png.
	 */
	private static final ResourceLocation PRIEST_TEXTURE = ironsSpellbooksTexture("priest");
	private static final ResourceLocation CRYOMANCER_TEXTURE = ironsSpellbooksTexture("cryomancer");
	private static final ResourceLocation PYROMANCER_TEXTURE = ironsSpellbooksTexture("pyromancer");
	private static final ResourceLocation ARCHEVOKER_TEXTURE = ironsSpellbooksTexture("archevoker");
	private static final ResourceLocation NECROMANCER_TEXTURE = ironsSpellbooksTexture("necromancer");
	/**
	 * This is the texture for the outer layer mesh. Of the spellbook mobs registered here, only
	 * the necromancer has one.
	 */
	private static final ResourceLocation NECROMANCER_CLOTHING_TEXTURE = ironsSpellbooksTexture("necromancer_clothing");
	private static final ResourceLocation APOTHECARIST_TEXTURE = ironsSpellbooksTexture("apothecarist");
	private static final ResourceLocation CULTIST_TEXTURE = ironsSpellbooksTexture("cultist");

	/**
	 * This mesh is obtained through Meshes.getOrCreate under this mod's id, and its loader builds
	 * a VillagerMesh from the skinned mesh data. The priest, cryomancer and pyromancer all share
	 * it.
	 */
	private static final AssetAccessor<VillagerMesh> ROOMY_VILLAGER_MESH =
			Meshes.getOrCreate(ResourceLocation.fromNamespaceAndPath("epicfightxironsspellsmobs", "entity/roomy_zombie_villager"),
					jsonModelLoader -> jsonModelLoader.loadSkinnedMesh((location, armature, vertices, indices) ->
							new VillagerMesh(location, armature, vertices, indices)));

	private IronsSpellbooksEntityClientCompat() {
	}

	public static void register(IEventBus modEventBus) {
		modEventBus.addListener(IronsSpellbooksEntityClientCompat::registerVanillaRenderers);
		EpicFightClientEventHooks.Registry.ADD_PATCHED_ENTITY.registerEvent(IronsSpellbooksEntityClientCompat::registerRenderers, "epicfightxironsspellsmobs:irons_spellbooks_entity_renderers");
	}

	private static void registerVanillaRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// The skinwalker also needs this vanilla renderer; its Epic Fight renderer is added
		// separately in registerRenderers.
		event.registerEntityRenderer(EfxisnsEntities.SKINWALKER.get(), SkinwalkerRenderer::new);
	}

	/**
	 * Each factory ignores its entityType argument and builds a new renderer with a fixed mesh and
	 * texture.
	 */
	private static void registerRenderers(RegisterPatchedRenderersEvent.AddEntity event) {
		registerRenderer(event, PRIEST, entityType ->
				new IronSpellbooksHumanoidPatchRenderer<>(ROOMY_VILLAGER_MESH, PRIEST_TEXTURE));
		registerRenderer(event, CRYOMANCER, entityType ->
				new IronSpellbooksHumanoidPatchRenderer<>(ROOMY_VILLAGER_MESH, CRYOMANCER_TEXTURE));
		registerRenderer(event, PYROMANCER, entityType ->
				new IronSpellbooksHumanoidPatchRenderer<>(ROOMY_VILLAGER_MESH, PYROMANCER_TEXTURE));
		registerRenderer(event, ARCHEVOKER, entityType ->
				new IronSpellbooksHumanoidPatchRenderer<>(Meshes.ILLAGER, ARCHEVOKER_TEXTURE));
		// The necromancer uses the skeleton mesh as its body, with the biped outer-layer mesh
		// drawn over it in the clothing texture.
		registerRenderer(event, NECROMANCER, entityType ->
				new IronSpellbooksHumanoidPatchRenderer<>(Meshes.SKELETON, NECROMANCER_TEXTURE,
						Meshes.BIPED_OUTLAYER, NECROMANCER_CLOTHING_TEXTURE));
		registerRenderer(event, APOTHECARIST, entityType ->
				new IronSpellbooksHumanoidPatchRenderer<>(Meshes.PIGLIN, APOTHECARIST_TEXTURE));
		registerRenderer(event, CULTIST, entityType ->
				new IronSpellbooksHumanoidPatchRenderer<>(Meshes.ILLAGER, CULTIST_TEXTURE));
		// The skinwalker is this mod's own type, so it is registered directly without an id
		// lookup.
		event.addPatchedEntityRenderer(EfxisnsEntities.SKINWALKER.get(), entityType -> new SkinwalkerPatchRenderer());
	}

	private static ResourceLocation ironsSpellbooksTexture(String name) {
		return ResourceLocation.fromNamespaceAndPath("epicfightxironsspellsmobs", "textures/entity/irons_spellbooks/" + name + ".png");
	}

	private static void registerRenderer(RegisterPatchedRenderersEvent.AddEntity event, ResourceLocation id,
										 Function<EntityType<?>, PatchedEntityRenderer> rendererFactory) {
		// The entity type registry falls back to a default entry for unknown ids, so look up without the fallback
		EntityType<?> entityType = BuiltInRegistries.ENTITY_TYPE.getOptional(id).orElse(null);
		// When the id is not registered, nothing is added for it, and the other mobs still
		// register.
		if (entityType != null) {
			event.addPatchedEntityRenderer(entityType, rendererFactory);
		}
	}
}
