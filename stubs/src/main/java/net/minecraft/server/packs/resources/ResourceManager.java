// Stand-in for Minecraft's resource manager over one data-pack folder (data/<namespace>/...).
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;

public class ResourceManager {
	private final Path dataFolder;

	public ResourceManager(Path packFolder) {
		this.dataFolder = packFolder.resolve("data");
	}

	/** Files under data/<namespace>/<directory>/ ending in suffix, keyed <namespace>:<path without suffix>. */
	public Map<ResourceLocation, Path> listResources(String directory, String suffix) {
		// Keys here drop the directory and the suffix; Minecraft's listResources keeps both and
		// leaves trimming them to its JSON listener.
		Map<ResourceLocation, Path> found = new TreeMap<>((a, b) -> a.toString().compareTo(b.toString()));
		if (!Files.isDirectory(dataFolder)) {
			return found;
		}
		try (Stream<Path> namespaces = Files.list(dataFolder)) {
			for (Path namespace : namespaces.toList()) {
				Path root = namespace.resolve(directory);
				if (!Files.isDirectory(root)) {
					continue;
				}
				try (Stream<Path> files = Files.walk(root)) {
					files.filter(file -> file.toString().endsWith(suffix)).forEach(file -> {
						String path = root.relativize(file).toString().replace('\\', '/');
						ResourceLocation id = ResourceLocation.tryParse(namespace.getFileName() + ":" + path.substring(0, path.length() - suffix.length()));
						if (id != null) {
							found.put(id, file);
						}
					});
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return found;
	}
}
