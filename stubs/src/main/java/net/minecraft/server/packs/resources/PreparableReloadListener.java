// Stand-in for Minecraft's reload listener; the host runs reload once per data-pack reload.
package net.minecraft.server.packs.resources;

public interface PreparableReloadListener {
	void reload(ResourceManager resourceManager);
}
