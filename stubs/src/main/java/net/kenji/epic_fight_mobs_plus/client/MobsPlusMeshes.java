// Stand-in for Mobs Plus's meshes.
package net.kenji.epic_fight_mobs_plus.client;

import net.kenji.epic_fight_mobs_plus.client.meshes.MobsPlusMesh;
import net.minecraft.resources.ResourceLocation;

import yesman.epicfight.api.asset.AssetAccessor;

public final class MobsPlusMeshes {
	public static final AssetAccessor<MobsPlusMesh> HORSE = of("horse");
	public static final AssetAccessor<MobsPlusMesh> POLAR_BEAR = of("polar_bear");

	private MobsPlusMeshes() {
	}

	private static AssetAccessor<MobsPlusMesh> of(String name) {
		MobsPlusMesh mesh = new MobsPlusMesh(ResourceLocation.fromNamespaceAndPath("epic_fight_mobs_plus", "entity/" + name));
		return () -> mesh;
	}
}
