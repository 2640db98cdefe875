/*
 * Reload listener that turns each JSON file under the "gish_spell_profiles" data folder into a
 * GishSpellProfile keyed by the file's id. Each reload replaces the whole map. Lookups for ids
 * with no loaded profile get the builtin default.
 */
package com.mirotor.efxisns.data;

import com.mirotor.efxisns.EpicFightXIronsSpellsMobs;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.GsonHelper;
import net.minecraft.util.profiling.ProfilerFiller;

public final class GishSpellProfileManager extends SimpleJsonResourceReloadListener {
    private static final Gson GSON = new Gson();
    public static final GishSpellProfileManager INSTANCE = new GishSpellProfileManager();

    /**
     * Replaced as a whole, never mutated, so readers on other threads see either the previous map
     * or the new one, both unmodifiable.
     */
    private volatile Map<ResourceLocation, GishSpellProfile> profiles = Map.of();

    private GishSpellProfileManager() {
        super(GSON, "gish_spell_profiles");
    }

    @Override
    protected void apply(Map<ResourceLocation, JsonElement> files, ResourceManager resourceManager, ProfilerFiller profiler) {
        Map<ResourceLocation, GishSpellProfile> loaded = new LinkedHashMap<>();
        // Each file is parsed on its own, so one bad file is logged and skipped while the rest
        // still load.
        files.forEach((id, json) -> {
            try {
                loaded.put(id, GishSpellProfile.fromJson(id, GsonHelper.convertToJsonObject(json, "gish spell profile")));
            } catch (IllegalArgumentException | JsonParseException e) {
                EpicFightXIronsSpellsMobs.LOGGER.error("Could not load gish spell profile {}", id, e);
            }
        });
        this.profiles = Map.copyOf(loaded);
        // The count covers only profiles that parsed successfully.
        EpicFightXIronsSpellsMobs.LOGGER.info("Loaded {} gish spell profiles", loaded.size());
    }

    public GishSpellProfile getOrDefault(ResourceLocation id) {
        // The default is built on every call, even when a loaded profile is found. It carries the
        // requested id.
        return profiles.getOrDefault(id, GishSpellProfile.builtinDefault(id));
    }
}
