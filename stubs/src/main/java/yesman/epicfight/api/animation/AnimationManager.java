// Stand-in for Epic Fight's animation registry: animations by key.
package yesman.epicfight.api.animation;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;

public final class AnimationManager {
	private static final Map<String, AnimationAccessor<?>> BY_KEY = new HashMap<>();

	private AnimationManager() {
	}

	public static <A extends StaticAnimation> AnimationAccessor<A> register(A animation) {
		AnimationAccessor<A> accessor = () -> animation;
		BY_KEY.put(animation.toString(), accessor);
		return accessor;
	}

	/** Null for a key nobody registered. */
	@Nullable
	public static AnimationAccessor<? extends StaticAnimation> byKey(String key) {
		return BY_KEY.get(key);
	}

	public interface AnimationAccessor<A extends StaticAnimation> extends AssetAccessor<A> {
	}
}
