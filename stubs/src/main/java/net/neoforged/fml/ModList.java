// Stand-in for NeoForge's list of loaded mods; the host says which ids are loaded.
package net.neoforged.fml;

import java.util.Collection;
import java.util.Set;

public class ModList {
	private static final ModList INSTANCE = new ModList();
	private Set<String> loaded = Set.of();

	public static ModList get() {
		return INSTANCE;
	}

	public void setLoadedMods(Collection<String> modIds) {
		loaded = Set.copyOf(modIds);
	}

	public boolean isLoaded(String modId) {
		return loaded.contains(modId);
	}
}
