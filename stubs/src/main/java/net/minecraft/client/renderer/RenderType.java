// Stand-in for Minecraft's render types: a name and a texture.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public record RenderType(String name, ResourceLocation texture) {
	public static RenderType entityCutoutNoCull(ResourceLocation texture) {
		return new RenderType("entity_cutout_no_cull", texture);
	}

	public static RenderType itemEntityTranslucentCull(ResourceLocation texture) {
		return new RenderType("item_entity_translucent_cull", texture);
	}

	public static RenderType outline(ResourceLocation texture) {
		return new RenderType("outline", texture);
	}

	@Override
	public String toString() {
		return name + "(" + texture + ")";
	}
}
