// Stand-in for Epic Fight's capabilities: the patch attached to each entity.
package yesman.epicfight.world.capabilities;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.Entity;

import org.jetbrains.annotations.Nullable;

import yesman.epicfight.world.capabilities.entitypatch.EntityPatch;

public final class EpicFightCapabilities {
	private static final Map<Entity, EntityPatch<?>> PATCHES = new WeakHashMap<>();

	private EpicFightCapabilities() {
	}

	public static void attach(Entity entity, EntityPatch<?> patch) {
		PATCHES.put(entity, patch);
	}

	@Nullable
	@SuppressWarnings("rawtypes")
	public static <T extends EntityPatch> T getEntityPatch(@Nullable Entity entity, Class<T> type) {
		EntityPatch<?> patch = entity == null ? null : PATCHES.get(entity);
		return type.isInstance(patch) ? type.cast(patch) : null;
	}
}
