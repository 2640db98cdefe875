// Stand-in for Minecraft's registry: a map of ids to values, in registration order.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

public class Registry<T> {
	/** Every registry made so far, in the order the host posts their registration events. */
	public static final List<Registry<?>> REGISTRIES = new ArrayList<>();

	private final ResourceLocation name;
	private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
	private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();

	public Registry(ResourceLocation name) {
		this.name = name;
		REGISTRIES.add(this);
	}

	/**
	 * Registration stays open for good here; Minecraft freezes its built-in registries after
	 * startup.
	 */
	public <V extends T> V register(ResourceLocation id, V value) {
		if (byId.putIfAbsent(id, value) != null) {
			throw new IllegalStateException("Duplicate " + name + " entry " + id);
		}
		byValue.put(value, id);
		return value;
	}

	public Optional<T> getOptional(ResourceLocation id) {
		return Optional.ofNullable(byId.get(id));
	}

	@Nullable
	public T get(ResourceLocation id) {
		return byId.get(id);
	}

	@Nullable
	public ResourceLocation getKey(T value) {
		return byValue.get(value);
	}

	public boolean containsKey(ResourceLocation id) {
		return byId.containsKey(id);
	}

	public Set<ResourceLocation> keySet() {
		return byId.keySet();
	}

	@Override
	public String toString() {
		return name.toString();
	}
}
