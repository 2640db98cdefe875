// Stand-in for Epic Fight's armatures and the armature registered per entity type.
package yesman.epicfight.gameasset;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;

import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.model.Armature;

public final class Armatures {
	private static final Map<EntityType<?>, AssetAccessor<? extends Armature>> BY_TYPE = new HashMap<>();

	public static final AssetAccessor<Armature> BIPED = of("epicfight:biped", 21);
	public static final AssetAccessor<Armature> SKELETON = of("epicfight:skeleton", 21);
	public static final AssetAccessor<Armature> PIGLIN = of("epicfight:piglin", 21);

	private Armatures() {
	}

	/**
	 * Builds the armature in memory with a fixed joint count, where Epic Fight loads it from its
	 * model file.
	 */
	public static AssetAccessor<Armature> of(String name, int jointCount) {
		Armature armature = new Armature(name, jointCount);
		return () -> armature;
	}

	public static void registerEntityTypeArmature(EntityType<?> type, AssetAccessor<? extends Armature> armature) {
		BY_TYPE.put(type, armature);
	}

	public static AssetAccessor<? extends Armature> getArmatureFor(EntityType<?> type) {
		return BY_TYPE.get(type);
	}
}
