// Stand-in for Minecraft's player skin: a texture and an arm model.
package net.minecraft.client.resources;

import net.minecraft.resources.ResourceLocation;

public record PlayerSkin(ResourceLocation texture, Model model) {
	public enum Model {
		SLIM, WIDE
	}
}
