// Stand-in for Minecraft's default skins, chosen from the UUID.
package net.minecraft.client.resources;

import java.util.List;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;

public final class DefaultPlayerSkin {
	/**
	 * Only two skins here; Minecraft has more, so the same UUID may map to a different skin there.
	 */
	private static final List<PlayerSkin> DEFAULT_SKINS = List.of(
			new PlayerSkin(ResourceLocation.withDefaultNamespace("textures/entity/player/wide/steve.png"), PlayerSkin.Model.WIDE),
			new PlayerSkin(ResourceLocation.withDefaultNamespace("textures/entity/player/slim/alex.png"), PlayerSkin.Model.SLIM));

	private DefaultPlayerSkin() {
	}

	public static PlayerSkin get(UUID uuid) {
		return DEFAULT_SKINS.get(Math.floorMod(uuid.hashCode(), DEFAULT_SKINS.size()));
	}
}
