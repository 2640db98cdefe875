// Stand-in for Epic Fight's mesh loader: reads assets/<namespace>/animmodels/<path>.json from the class path.
package yesman.epicfight.api.client.model;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;

public class JsonModelLoader {
	private final ResourceLocation location;

	public JsonModelLoader(ResourceLocation location) {
		this.location = location;
	}

	public <M extends SkinnedMesh> M loadSkinnedMesh(SkinnedMeshFactory<M> factory) {
		String path = "assets/" + location.namespace() + "/animmodels/" + location.path() + ".json";
		try (InputStream in = JsonModelLoader.class.getClassLoader().getResourceAsStream(path)) {
			if (in == null) {
				throw new IllegalStateException("Missing mesh resource " + path);
			}
			MeshJson json = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), MeshJson.class);
			return factory.create(location, json.armature(), json.vertices(), json.indices());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private record MeshJson(String armature, float[] vertices, int[] indices) {
	}

	public interface SkinnedMeshFactory<M extends SkinnedMesh> {
		M create(ResourceLocation location, String armature, float[] vertices, int[] indices);
	}
}
