// Stand-in for Epic Fight's patch registration event: it keeps a patch factory per entity type.
package yesman.epicfight.api.event.types.registry;

import java.util.Map;
import java.util.function.Function;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

import yesman.epicfight.world.capabilities.entitypatch.EntityPatch;

public class EntityPatchRegistryEvent {
	private final Map<EntityType<?>, Function<Entity, EntityPatch<?>>> factories;

	public EntityPatchRegistryEvent(Map<EntityType<?>, Function<Entity, EntityPatch<?>>> factories) {
		this.factories = factories;
	}

	public void registerEntityPatchUnsafe(EntityType<?> type, Function<Entity, EntityPatch<?>> factory) {
		factories.put(type, factory);
	}
}
