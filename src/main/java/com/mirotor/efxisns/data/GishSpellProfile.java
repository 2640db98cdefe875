/*
 * Holds the combat tuning and spell lists for a gish mob, built either from hardcoded defaults or
 * from one JSON object in which every missing key falls back to those defaults. fromJson reads
 * top-level keys, a nested "melee" object and a nested "spells" object. Intervals and spell
 * quality are validated. Spell ids are resolved against Iron's spell registry, and unknown or
 * disabled spells are skipped with a warning. Malformed data throws JsonParseException, which
 * fails the whole profile.
 */
package com.mirotor.efxisns.data;

import com.mirotor.efxisns.EpicFightXIronsSpellsMobs;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;

/**
 * The three Optional components have no builtin value. GishEntity applies them to the goal only
 * when present, so an empty one leaves the goal's own setting in place.
 */
public record GishSpellProfile(
        ResourceLocation id,
        double speedModifier,
        int spellAttackIntervalMin,
        int spellAttackIntervalMax,
        float meleePreferredRange,
        int meleeAttackIntervalMin,
        int meleeAttackIntervalMax,
        float meleeMoveSpeedModifier,
        boolean drinksPotions,
        Optional<SpellQuality> spellQuality,
        Optional<Float> spellcastingRange,
        Optional<Boolean> allowFleeing,
        List<AbstractSpell> attackSpells,
        List<AbstractSpell> defenseSpells,
        List<AbstractSpell> movementSpells,
        List<AbstractSpell> supportSpells
) {
    /**
     * Fallback profile used for any key a JSON file omits and for entity types with no loaded
     * profile. List.of keeps the repeated entry, so the attack list has four entries with
     * BLOOD_NEEDLES twice.
     */
    public static GishSpellProfile builtinDefault(ResourceLocation id) {
        return new GishSpellProfile(
                id,
                1.15,
                20,
                36,
                5.0F,
                10,
                30,
                1.5F,
                true,
                Optional.empty(),
                Optional.empty(),
                Optional.empty(),
                List.of(
                        SpellRegistry.BLOOD_NEEDLES_SPELL.get(),
                        SpellRegistry.BLOOD_NEEDLES_SPELL.get(),
                        SpellRegistry.WITHER_SKULL_SPELL.get(),
                        SpellRegistry.BLOOD_SLASH_SPELL.get()
                ),
                List.of(SpellRegistry.RAY_OF_SIPHONING_SPELL.get()),
                List.of(),
                List.of()
        );
    }

    public static GishSpellProfile fromJson(ResourceLocation id, JsonObject json) {
        // A fresh fallback is built for each profile, so every absent key takes the builtin value.
        GishSpellProfile fallback = builtinDefault(id);
        Interval spellInterval = readInterval(json, "spell_attack_interval", fallback.spellAttackIntervalMin(), fallback.spellAttackIntervalMax());
        // A missing "melee" or "spells" object is treated as empty, so each lookup inside it falls
        // back to the default.
        JsonObject melee = GsonHelper.getAsJsonObject(json, "melee", new JsonObject());
        // Example: "melee": {"attack_interval": {"min": 15}} yields min 15 and max 30, the
        // fallback maximum.
        Interval meleeInterval = readInterval(melee, "attack_interval", fallback.meleeAttackIntervalMin(), fallback.meleeAttackIntervalMax());

        JsonObject spells = GsonHelper.getAsJsonObject(json, "spells", new JsonObject());
        return new GishSpellProfile(
                id,
                GsonHelper.getAsDouble(json, "speed_modifier", fallback.speedModifier()),
                spellInterval.min(),
                spellInterval.max(),
                GsonHelper.getAsFloat(melee, "preferred_range", fallback.meleePreferredRange()),
                meleeInterval.min(),
                meleeInterval.max(),
                GsonHelper.getAsFloat(melee, "move_speed_modifier", fallback.meleeMoveSpeedModifier()),
                GsonHelper.getAsBoolean(json, "drink_potions", fallback.drinksPotions()),
                readSpellQuality(json),
                readOptionalFloat(json, "spellcasting_range"),
                readOptionalBoolean(json, "allow_fleeing"),
                readSpellList(spells, "attack", fallback.attackSpells(), id),
                readSpellList(spells, "defense", fallback.defenseSpells(), id),
                readSpellList(spells, "movement", fallback.movementSpells(), id),
                readSpellList(spells, "support", fallback.supportSpells(), id)
        );
    }

    /**
     * If the key is absent or JSON null, the fallback pair is returned unchecked. Otherwise min
     * and max each default separately, and validation runs after that merge. Example:
     * "spell_attack_interval": {"min": 40} gives 40 and 36, fails min <= max, and throws.
     */
    private static Interval readInterval(JsonObject json, String name, int fallbackMin, int fallbackMax) {
        if (!GsonHelper.isValidNode(json, name)) return new Interval(fallbackMin, fallbackMax);
        JsonObject interval = GsonHelper.getAsJsonObject(json, name);
        int min = GsonHelper.getAsInt(interval, "min", fallbackMin);
        int max = GsonHelper.getAsInt(interval, "max", fallbackMax);
        if (min < 1 || max < 1 || min > max) {
            throw new JsonParseException("Invalid " + name + " interval: min and max must be positive and min must be <= max");
        }
        return new Interval(min, max);
    }

    /**
     * Unlike the intervals, both min and max are required once the object is present. getAsFloat
     * without a default throws if either one is missing. Only their order is checked, not their
     * range.
     */
    private static Optional<SpellQuality> readSpellQuality(JsonObject json) {
        if (!GsonHelper.isValidNode(json, "spell_quality")) return Optional.empty();
        JsonObject spellQuality = GsonHelper.getAsJsonObject(json, "spell_quality");
        float min = GsonHelper.getAsFloat(spellQuality, "min");
        float max = GsonHelper.getAsFloat(spellQuality, "max");
        if (min > max) {
            throw new JsonParseException("Invalid spell_quality interval: min must be <= max");
        }
        return Optional.of(new SpellQuality(min, max));
    }

    /**
     * Absent or null gives empty. A present value of the wrong type throws instead of being
     * ignored.
     */
    private static Optional<Float> readOptionalFloat(JsonObject json, String name) {
        return GsonHelper.isValidNode(json, name) ? Optional.of(GsonHelper.getAsFloat(json, name)) : Optional.empty();
    }

    private static Optional<Boolean> readOptionalBoolean(JsonObject json, String name) {
        return GsonHelper.isValidNode(json, name) ? Optional.of(GsonHelper.getAsBoolean(json, name)) : Optional.empty();
    }

    /**
     * An absent key returns the default list, but a present empty array returns an empty list. So
     * "attack": [] removes the default attack spells. Order and duplicates in the array are kept.
     */
    private static List<AbstractSpell> readSpellList(JsonObject spells, String name, List<AbstractSpell> fallback, ResourceLocation profileId) {
        if (!GsonHelper.isValidNode(spells, name)) return fallback;

        JsonArray array = GsonHelper.getAsJsonArray(spells, name);
        List<AbstractSpell> resolved = new ArrayList<>();
        for (JsonElement element : array) {
            // A non-primitive element, such as an object or array, throws here.
            String rawSpellId = GsonHelper.convertToString(element, name + " spell");
            ResourceLocation spellId = ResourceLocation.tryParse(rawSpellId);
            // A malformed id fails the whole profile, while a well-formed but unknown id only
            // drops that entry below.
            if (spellId == null) {
                throw new JsonParseException("Invalid spell id '" + rawSpellId + "' in gish spell profile " + profileId);
            }
            if (!SpellRegistry.REGISTRY.containsKey(spellId)) {
                EpicFightXIronsSpellsMobs.LOGGER.warn("Skipping unknown Iron's spell {} in gish spell profile {}", spellId, profileId);
                continue;
            }
            AbstractSpell spell = SpellRegistry.getSpell(spellId);
            if (!spell.isEnabled()) {
                EpicFightXIronsSpellsMobs.LOGGER.warn("Skipping disabled Iron's spell {} in gish spell profile {}", spellId, profileId);
                continue;
            }
            resolved.add(spell);
        }
        // The returned list cannot be modified, like the List.of fallbacks.
        return List.copyOf(resolved);
    }

    /**
     * Internal pair carrying a validated or fallback interval out of readInterval.
     */
    private record Interval(int min, int max) {
    }

    /**
     * Public because it appears in the record's spellQuality component. min <= max is enforced
     * only when it is read from JSON.
     */
    public record SpellQuality(float min, float max) {
    }
}
