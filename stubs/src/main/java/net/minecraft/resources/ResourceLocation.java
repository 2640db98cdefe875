// Stand-in for Minecraft's namespaced id.
package net.minecraft.resources;

import org.jetbrains.annotations.Nullable;

public record ResourceLocation(String namespace, String path) {
	public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
		ResourceLocation id = tryBuild(namespace, path);
		if (id == null) {
			throw new IllegalArgumentException("Invalid id " + namespace + ":" + path);
		}
		return id;
	}

	public static ResourceLocation withDefaultNamespace(String path) {
		return fromNamespaceAndPath("minecraft", path);
	}

	@Nullable
	public static ResourceLocation tryParse(String id) {
		int colon = id.indexOf(':');
		// An id that starts with a colon gives null here; Minecraft reads it as that path in the
		// minecraft namespace.
		return colon < 0 ? tryBuild("minecraft", id) : tryBuild(id.substring(0, colon), id.substring(colon + 1));
	}

	@Nullable
	private static ResourceLocation tryBuild(String namespace, String path) {
		return namespace.matches("[a-z0-9_.-]+") && path.matches("[a-z0-9_./-]+") ? new ResourceLocation(namespace, path) : null;
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}
}
