// Stand-in for Epic Fight's combat behaviours: a named set built for one patch.
package yesman.epicfight.world.entity.ai.goal;

import yesman.epicfight.world.capabilities.entitypatch.MobPatch;

public record CombatBehaviors<T extends MobPatch<?>>(String name, T patch) {
	public static class Builder<T extends MobPatch<?>> {
		private final String name;

		public Builder(String name) {
			this.name = name;
		}

		public CombatBehaviors<T> build(T patch) {
			return new CombatBehaviors<>(name, patch);
		}
	}
}
