/*
 * Hooks Iron's Spellbooks spellcaster mobs and this mod's skinwalker into Epic Fight. register
 * wires five listeners. Entity-patch registration maps each of seven looked-up spellcaster types
 * to a patch class and an armature through PatchModel. Attribute modification gives those types
 * Epic Fight's combat attributes, attribute creation and a spawn egg cover the skinwalker, and a
 * reload listener adds GishSpellProfileManager. Spellcaster types are found by id inside the
 * handlers, so an absent one is skipped rather than failing, and each id is listed in both
 * registerEntityPatches and modifyAttributes.
 */
package com.mirotor.efxisns.compat.irons_spellbooks;

import com.mirotor.efxisns.EpicFightXIronsSpellsMobs;
import com.mirotor.efxisns.data.GishSpellProfileManager;
import com.mirotor.efxisns.entity.GishEntity;
import com.mirotor.efxisns.registry.EfxisnsEntities;
import com.mirotor.efxisns.registry.EfxisnsItems;

import io.redspace.ironsspellbooks.entity.mobs.abstract_spell_casting_mob.AbstractSpellCastingMob;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AddReloadListenerEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;

import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.event.EpicFightEventHooks;
import yesman.epicfight.api.event.types.registry.EntityPatchRegistryEvent;
import yesman.epicfight.api.model.Armature;
import yesman.epicfight.gameasset.Armatures;
import yesman.epicfight.registry.entries.EpicFightAttributes;

public final class IronsSpellbooksEntityCompat {
    /**
     * Ids of the Iron's Spellbooks entities to patch; they are resolved against the entity
     * registry only inside the event handlers below.
     */
    private static final ResourceLocation PRIEST = ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "priest");

    private static final ResourceLocation CRYOMANCER = ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "cryomancer");

    private static final ResourceLocation PYROMANCER = ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "pyromancer");

    private static final ResourceLocation ARCHEVOKER = ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "archevoker");

    private static final ResourceLocation NECROMANCER = ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "necromancer");

    private static final ResourceLocation APOTHECARIST = ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "apothecarist");

    private static final ResourceLocation CULTIST = ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "cultist");

    /**
     * Holds static members only; the private constructor keeps it from being instantiated.
     */
    private IronsSpellbooksEntityCompat() {
    }

    /**
     * Entity and item registers are attached before the listeners, since createAttributes,
     * registerEntityPatches and buildCreativeTabs read the SKINWALKER entries through get().
     */
    public static void register(IEventBus modEventBus) {
        EfxisnsEntities.register(modEventBus);
        EfxisnsItems.register(modEventBus);
        modEventBus.addListener(IronsSpellbooksEntityCompat::createAttributes);
        modEventBus.addListener(IronsSpellbooksEntityCompat::modifyAttributes);
        modEventBus.addListener(IronsSpellbooksEntityCompat::buildCreativeTabs);
        // AddReloadListenerEvent is posted on the game bus rather than the mod bus, so this one
        // listener goes to NeoForge.EVENT_BUS.
        NeoForge.EVENT_BUS.addListener(IronsSpellbooksEntityCompat::addReloadListeners);
        // The string is the id this handler is registered under in Epic Fight's entity-patch hook.
        EpicFightEventHooks.Registry.ENTITY_PATCH.registerEvent(IronsSpellbooksEntityCompat::registerEntityPatches,
                "epicfightxironsspellsmobs:irons_spellbooks_entity_patches");
    }

    /**
     * The seven spellcasters go through the lookup-and-skip path in registerSpellcaster, while the
     * skinwalker is this mod's own type and is registered directly without a lookup.
     */
    private static void registerEntityPatches(EntityPatchRegistryEvent event) {
        registerSpellcaster(event, PRIEST, "priest", PatchModel.VILLAGER);
        registerSpellcaster(event, CRYOMANCER, "cryomancer", PatchModel.VILLAGER);
        registerSpellcaster(event, PYROMANCER, "pyromancer", PatchModel.VILLAGER);
        registerSpellcaster(event, ARCHEVOKER, "archevoker", PatchModel.ILLAGER);
        registerSpellcaster(event, NECROMANCER, "necromancer", PatchModel.SKELETON);
        registerSpellcaster(event, APOTHECARIST, "apothecarist", PatchModel.PIGLIN);
        registerSpellcaster(event, CULTIST, "cultist", PatchModel.CULTIST);

        // The factory returns null when the entity is not a GishEntity, so a GishPatch is built
        // only for Gish instances.
        event.registerEntityPatchUnsafe(EfxisnsEntities.SKINWALKER.get(),
                entity -> entity instanceof GishEntity gish ? new GishPatch(gish) : null);
        Armatures.registerEntityTypeArmature(EfxisnsEntities.SKINWALKER.get(), Armatures.BIPED);
    }

    /**
     * Looks up the type by id, then registers a patch factory and an armature for it. Example: for
     * CULTIST the factory builds IronSpellbooksCultistPatch and the armature is BIPED; name
     * appears only in the warning.
     */
    private static void registerSpellcaster(EntityPatchRegistryEvent event, ResourceLocation id, String name,
                                            PatchModel patchModel) {
        // orElse(null) turns a missing registry entry into null, as when no entity with that id is
        // registered.
        EntityType<?> entityType = BuiltInRegistries.ENTITY_TYPE.getOptional(id).orElse(null);
        if (entityType == null) {
            EpicFightXIronsSpellsMobs.LOGGER.warn("Iron's Spells {} entity type was not found; skipping Epic Fight compatibility.", name);
            return;
        }

        // The captured patchModel fixes which patch class every entity of this type gets; entities
        // that are not AbstractSpellCastingMob get null.
        event.registerEntityPatchUnsafe(entityType, entity -> {
            if (!(entity instanceof AbstractSpellCastingMob spellcaster)) {
                return null;
            }
            // The switch expression names all five PatchModel constants with no default, so adding
            // a constant without a case here stops compilation.
            return switch (patchModel) {
                case VILLAGER -> new PriestVillagerPatch(spellcaster);
                case ILLAGER -> new IronSpellbooksIllagerPatch(spellcaster);
                case CULTIST -> new IronSpellbooksCultistPatch(spellcaster);
                case SKELETON -> new IronSpellbooksSkeletonPatch(spellcaster);
                case PIGLIN -> new IronSpellbooksPiglinPatch(spellcaster);
            };
        });
        // The armature comes from the same PatchModel as the patch class, which keeps the two
        // paired.
        Armatures.registerEntityTypeArmature(entityType, patchModel.armature());
    }

    /**
     * The skinwalker is the only type given a full attribute set here; the spellcasters only get
     * additions in modifyAttributes.
     */
    private static void createAttributes(EntityAttributeCreationEvent event) {
        event.put(EfxisnsEntities.SKINWALKER.get(), GishEntity.prepareAttributes().build());
    }

    /**
     * INSTANCE is one shared manager, added once per reload-listener event.
     */
    private static void addReloadListeners(AddReloadListenerEvent event) {
        event.addListener(GishSpellProfileManager.INSTANCE);
    }

    /**
     * Lists the same seven ids as registerEntityPatches, so each patched spellcaster also receives
     * the Epic Fight attributes.
     */
    private static void modifyAttributes(EntityAttributeModificationEvent event) {
        addHumanoidAttributes(event, PRIEST);
        addHumanoidAttributes(event, CRYOMANCER);
        addHumanoidAttributes(event, PYROMANCER);
        addHumanoidAttributes(event, ARCHEVOKER);
        addHumanoidAttributes(event, NECROMANCER);
        addHumanoidAttributes(event, APOTHECARIST);
        addHumanoidAttributes(event, CULTIST);
    }

    /**
     * Adds nine Epic Fight attributes to one type and returns silently when the id is not
     * registered; unlike registerSpellcaster, nothing is logged.
     */
    private static void addHumanoidAttributes(EntityAttributeModificationEvent event, ResourceLocation id) {
        EntityType<?> entityType = BuiltInRegistries.ENTITY_TYPE.getOptional(id).orElse(null);
        if (entityType == null) {
            return;
        }
        // The add methods need a LivingEntity type but the lookup yields EntityType<?>; because of
        // erasure the cast checks nothing at runtime.
        @SuppressWarnings("unchecked")
        EntityType<? extends LivingEntity> livingEntityType = (EntityType<? extends LivingEntity>) entityType;
        addAttribute(event, livingEntityType, EpicFightAttributes.WEIGHT);
        addAttribute(event, livingEntityType, EpicFightAttributes.ARMOR_NEGATION);
        addAttribute(event, livingEntityType, EpicFightAttributes.IMPACT);
        addAttribute(event, livingEntityType, EpicFightAttributes.MAX_STRIKES);
        addAttribute(event, livingEntityType, EpicFightAttributes.STUN_ARMOR);
        addAttribute(event, livingEntityType, EpicFightAttributes.OFFHAND_ATTACK_SPEED);
        addAttribute(event, livingEntityType, EpicFightAttributes.OFFHAND_MAX_STRIKES);
        addAttribute(event, livingEntityType, EpicFightAttributes.OFFHAND_ARMOR_NEGATION);
        addAttribute(event, livingEntityType, EpicFightAttributes.OFFHAND_IMPACT);
    }

    /**
     * Adds the attribute only when the type lacks it. Example: if the priest type already has
     * WEIGHT, that call is skipped and the other eight are still added.
     */
    private static void addAttribute(EntityAttributeModificationEvent event,
                                     EntityType<? extends LivingEntity> entityType,
                                     Holder<Attribute> attribute) {
        if (!event.has(entityType, attribute)) {
            event.add(entityType, attribute);
        }
    }

    /**
     * Runs for each creative tab being built; the spawn egg goes only into the spawn-egg tab.
     */
    private static void buildCreativeTabs(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.SPAWN_EGGS) {
            event.accept(EfxisnsItems.SKINWALKER_SPAWN_EGG.get());
        }
    }

    /**
     * Selects both the patch class, in registerSpellcaster's switch, and the armature; VILLAGER,
     * ILLAGER and CULTIST share BIPED and differ only in patch class.
     */
    private enum PatchModel {
        VILLAGER(Armatures.BIPED),
        ILLAGER(Armatures.BIPED),
        CULTIST(Armatures.BIPED),
        SKELETON(Armatures.SKELETON),
        PIGLIN(Armatures.PIGLIN);

        private final AssetAccessor<? extends Armature> armature;

        PatchModel(AssetAccessor<? extends Armature> armature) {
            this.armature = armature;
        }

        private AssetAccessor<? extends Armature> armature() {
            return this.armature;
        }
    }
}
