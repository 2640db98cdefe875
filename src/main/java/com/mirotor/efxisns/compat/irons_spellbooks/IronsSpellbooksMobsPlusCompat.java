/*
 * Gives Epic Fight animal animations to two Iron's Spellbooks summons, the spectral steed and the
 * summoned polar bear, using armatures and patch classes from Epic Fight Mobs Plus. register adds
 * an attribute-modification listener on the mod bus and an entity-patch handler in Epic Fight's
 * hook. Each summon is looked up by id. When it is missing, patching logs a warning and skips it,
 * while attribute modification skips it silently. Six vanilla animals also receive the same nine
 * Epic Fight attributes.
 */
package com.mirotor.efxisns.compat.irons_spellbooks;

import com.mirotor.efxisns.EpicFightXIronsSpellsMobs;

import net.kenji.epic_fight_mobs_plus.gameasset.MobsPlusArmatures;
import net.kenji.epic_fight_mobs_plus.gameasset.mob_patches.PolarBearPatch;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.animal.PolarBear;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;

import yesman.epicfight.api.event.EpicFightEventHooks;
import yesman.epicfight.api.event.types.registry.EntityPatchRegistryEvent;
import yesman.epicfight.gameasset.Armatures;
import yesman.epicfight.registry.entries.EpicFightAttributes;

public final class IronsSpellbooksMobsPlusCompat {
    /**
     * Both ids are in the Iron's Spellbooks namespace and resolve to null when those entities are
     * not registered.
     */
    private static final ResourceLocation SPECTRAL_STEED = ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "spectral_steed");

    private static final ResourceLocation SUMMONED_POLAR_BEAR = ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "summoned_polar_bear");

    private IronsSpellbooksMobsPlusCompat() {
    }

    public static void register(IEventBus modEventBus) {
        modEventBus.addListener(IronsSpellbooksMobsPlusCompat::modifyAttributes);

        // Id string under which Epic Fight keeps this patch-registration handler.
        EpicFightEventHooks.Registry.ENTITY_PATCH.registerEvent(IronsSpellbooksMobsPlusCompat::registerEntityPatches, 
                "epicfightxironsspellsmobs:irons_spellbooks_mobs_plus_entity_patches");
    }

    /**
     * Each summon is handled on its own, so a missing steed does not stop the polar bear from
     * being patched.
     */
    private static void registerEntityPatches(EntityPatchRegistryEvent event) {
        registerSpectralSteed(event);
        registerSummonedPolarBear(event);
    }

    private static void registerSpectralSteed(EntityPatchRegistryEvent event) {
        EntityType<?> spectralSteed = BuiltInRegistries.ENTITY_TYPE.getOptional(SPECTRAL_STEED).orElse(null);
        if (spectralSteed == null) {
            EpicFightXIronsSpellsMobs.LOGGER.warn("Iron's Spells spectral steed entity type was not found; skipping Mobs Plus horse animation compatibility.");
            return;
        }

        // Only AbstractHorse instances get a SpectralSteedPatch; any other entity of this type
        // yields null.
        event.registerEntityPatchUnsafe(spectralSteed,
                entity -> entity instanceof AbstractHorse horse ? new SpectralSteedPatch(horse) : null);
        // Pairs the type with the Mobs Plus horse armature, which SpectralSteedPatch drives with
        // Mobs Plus horse animations.
        Armatures.registerEntityTypeArmature(spectralSteed, MobsPlusArmatures.HORSE);
    }

    private static void registerSummonedPolarBear(EntityPatchRegistryEvent event) {
        EntityType<?> summonedPolarBear = BuiltInRegistries.ENTITY_TYPE.getOptional(SUMMONED_POLAR_BEAR).orElse(null);
        if (summonedPolarBear == null) {
            EpicFightXIronsSpellsMobs.LOGGER.warn("Iron's Spells summoned polar bear entity type was not found; skipping Mobs Plus polar bear animation compatibility.");
            return;
        }

        // The summon reuses the Mobs Plus PolarBearPatch; only PolarBear instances are patched,
        // and others get null.
        event.registerEntityPatchUnsafe(summonedPolarBear,
                entity -> entity instanceof PolarBear polarBear ? new PolarBearPatch(polarBear) : null);
        Armatures.registerEntityTypeArmature(summonedPolarBear, MobsPlusArmatures.POLAR_BEAR);
    }

    /**
     * Vanilla types are passed as constants and need no lookup; the two summon ids go through the
     * id overload, which skips them when absent.
     */
    private static void modifyAttributes(EntityAttributeModificationEvent event) {
        addEpicFightAttributes(event, EntityType.WOLF);
        addEpicFightAttributes(event, EntityType.HORSE);
        addEpicFightAttributes(event, EntityType.SKELETON_HORSE);
        addEpicFightAttributes(event, EntityType.CAT);
        addEpicFightAttributes(event, EntityType.FOX);
        addEpicFightAttributes(event, EntityType.POLAR_BEAR);
        addEpicFightAttributes(event, SPECTRAL_STEED);
        addEpicFightAttributes(event, SUMMONED_POLAR_BEAR);
    }

    /**
     * Typed overload: adds the same nine attributes as IronsSpellbooksEntityCompat, each guarded
     * by addAttribute.
     */
    private static void addEpicFightAttributes(EntityAttributeModificationEvent event,
                                               EntityType<? extends LivingEntity> entityType) {
        addAttribute(event, entityType, EpicFightAttributes.WEIGHT);
        addAttribute(event, entityType, EpicFightAttributes.ARMOR_NEGATION);
        addAttribute(event, entityType, EpicFightAttributes.IMPACT);
        addAttribute(event, entityType, EpicFightAttributes.MAX_STRIKES);
        addAttribute(event, entityType, EpicFightAttributes.STUN_ARMOR);
        addAttribute(event, entityType, EpicFightAttributes.OFFHAND_ATTACK_SPEED);
        addAttribute(event, entityType, EpicFightAttributes.OFFHAND_MAX_STRIKES);
        addAttribute(event, entityType, EpicFightAttributes.OFFHAND_ARMOR_NEGATION);
        addAttribute(event, entityType, EpicFightAttributes.OFFHAND_IMPACT);
    }

    /**
     * Id overload: resolves the type, returns without logging when absent, then casts and hands
     * off to the typed overload.
     */
    private static void addEpicFightAttributes(EntityAttributeModificationEvent event, ResourceLocation id) {
        EntityType<?> entityType = BuiltInRegistries.ENTITY_TYPE.getOptional(id).orElse(null);
        if (entityType == null) {
            return;
        }
        // Because of erasure the registry's EntityType<?> is not verified here as a living type.
        @SuppressWarnings("unchecked")
        EntityType<? extends LivingEntity> livingEntityType = (EntityType<? extends LivingEntity>) entityType;
        addEpicFightAttributes(event, livingEntityType);
    }

    /**
     * Skips an attribute the type already has. Example: if POLAR_BEAR already has IMPACT, only the
     * other eight are added for it.
     */
    private static void addAttribute(EntityAttributeModificationEvent event,
                                     EntityType<? extends LivingEntity> entityType,
                                     Holder<Attribute> attribute) {
        if (!event.has(entityType, attribute)) {
            event.add(entityType, attribute);
        }
    }
}
