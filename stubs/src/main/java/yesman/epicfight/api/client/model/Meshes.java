// Stand-in for Epic Fight's meshes: built-in constants, and meshes loaded once from a mod's resources.
package yesman.epicfight.api.client.model;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;

import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.client.mesh.HumanoidMesh;

public final class Meshes {
	private static final Map<ResourceLocation, SkinnedMesh> LOADED = new HashMap<>();

	public static final AssetAccessor<HumanoidMesh> BIPED = builtin("entity/biped");
	public static final AssetAccessor<HumanoidMesh> ALEX = builtin("entity/biped_slim_arm");
	public static final AssetAccessor<HumanoidMesh> BIPED_OUTLAYER = builtin("entity/biped_outlayer");
	public static final AssetAccessor<HumanoidMesh> ILLAGER = builtin("entity/illager");
	public static final AssetAccessor<HumanoidMesh> SKELETON = builtin("entity/skeleton");
	public static final AssetAccessor<HumanoidMesh> PIGLIN = builtin("entity/piglin");

	private Meshes() {
	}

	private static AssetAccessor<HumanoidMesh> builtin(String path) {
		// Built-in meshes have no vertices or indices here, while Epic Fight loads them from its
		// model assets.
		HumanoidMesh mesh = new HumanoidMesh(ResourceLocation.fromNamespaceAndPath("epicfight", path), null, new float[0], new int[0]);
		return () -> mesh;
	}

	/** The mesh is loaded on first use, and a missing resource fails then. */
	@SuppressWarnings("unchecked")
	public static <M extends SkinnedMesh> AssetAccessor<M> getOrCreate(ResourceLocation id, Function<JsonModelLoader, M> loader) {
		return () -> (M) LOADED.computeIfAbsent(id, key -> loader.apply(new JsonModelLoader(key)));
	}
}
