// Stand-in for Epic Fight's common event hooks.
package yesman.epicfight.api.event;

import yesman.epicfight.api.event.types.registry.EntityPatchRegistryEvent;

public final class EpicFightEventHooks {
	private EpicFightEventHooks() {
	}

	public static final class Registry {
		public static final EventHook<EntityPatchRegistryEvent> ENTITY_PATCH = new EventHook<>();

		private Registry() {
		}
	}
}
