// Stand-in for Epic Fight's mob combat behaviours.
package yesman.epicfight.gameasset;

import yesman.epicfight.world.capabilities.entitypatch.HumanoidMobPatch;
import yesman.epicfight.world.entity.ai.goal.CombatBehaviors;

public final class MobCombatBehaviors {
	/**
	 * Carries only its name here; Epic Fight's builder defines attack moves.
	 */
	public static final CombatBehaviors.Builder<HumanoidMobPatch<?>> HUMANOID_ONEHAND_TOOLS = new CombatBehaviors.Builder<>("humanoid_onehand_tools");

	private MobCombatBehaviors() {
	}
}
