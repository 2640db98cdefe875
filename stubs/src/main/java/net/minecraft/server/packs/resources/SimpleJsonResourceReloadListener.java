// Stand-in for Minecraft's JSON reload listener: reads <directory>/*.json and hands the parsed files to apply.
package net.minecraft.server.packs.resources;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.mojang.logging.LogUtils;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.profiling.ProfilerFiller;

public abstract class SimpleJsonResourceReloadListener implements PreparableReloadListener {
	private final Gson gson;
	private final String directory;

	protected SimpleJsonResourceReloadListener(Gson gson, String directory) {
		this.gson = gson;
		this.directory = directory;
	}

	@Override
	public void reload(ResourceManager resourceManager) {
		// Reading and apply run together on the caller's thread here; Minecraft reads the files in
		// a prepare step off the main thread and then applies them.
		Map<ResourceLocation, JsonElement> files = new LinkedHashMap<>();
		resourceManager.listResources(directory, ".json").forEach((id, file) -> {
			try (Reader reader = Files.newBufferedReader(file)) {
				JsonElement json = gson.fromJson(reader, JsonElement.class);
				if (json != null) {
					files.put(id, json);
				}
			} catch (IOException | JsonParseException e) {
				LogUtils.getLogger().error("Couldn't parse data file {} from {}", id, file, e);
			}
		});
		apply(files, resourceManager, ProfilerFiller.EMPTY);
	}

	protected abstract void apply(Map<ResourceLocation, JsonElement> files, ResourceManager resourceManager, ProfilerFiller profiler);
}
