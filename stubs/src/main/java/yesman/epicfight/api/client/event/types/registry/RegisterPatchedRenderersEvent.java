// Stand-in for Epic Fight's patched renderer registration: it keeps a renderer factory per entity type.
package yesman.epicfight.api.client.event.types.registry;

import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EntityType;

import yesman.epicfight.client.renderer.patched.entity.PatchedEntityRenderer;

public abstract class RegisterPatchedRenderersEvent {
	@SuppressWarnings("rawtypes")
	public static class AddEntity extends RegisterPatchedRenderersEvent {
		private final EntityRendererProvider.Context context;
		private final Map<EntityType<?>, Function<EntityType<?>, PatchedEntityRenderer>> factories;

		public AddEntity(EntityRendererProvider.Context context, Map<EntityType<?>, Function<EntityType<?>, PatchedEntityRenderer>> factories) {
			this.context = context;
			this.factories = factories;
		}

		public void addPatchedEntityRenderer(EntityType<?> type, Function<EntityType<?>, PatchedEntityRenderer> factory) {
			factories.put(type, factory);
		}

		public EntityRendererProvider.Context getContext() {
			return context;
		}
	}
}
