// Stand-in for Epic Fight's animated melee goal; Epic Fight's combat is not simulated.
package yesman.epicfight.world.entity.ai.goal;

import net.minecraft.world.entity.ai.goal.Goal;

import yesman.epicfight.world.capabilities.entitypatch.MobPatch;

public class AnimatedAttackGoal extends Goal {
	private final CombatBehaviors<?> behaviors;

	public AnimatedAttackGoal(MobPatch<?> patch, CombatBehaviors<?> behaviors) {
		this.behaviors = behaviors;
	}

	@Override
	public String toString() {
		return "AnimatedAttackGoal[" + behaviors.name() + "]";
	}
}
