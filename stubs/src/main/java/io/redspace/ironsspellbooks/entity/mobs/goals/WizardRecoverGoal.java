// Stand-in for the spells mod's recovery goal; healing is not simulated.
package io.redspace.ironsspellbooks.entity.mobs.goals;

import io.redspace.ironsspellbooks.api.entity.IMagicEntity;

import net.minecraft.world.entity.ai.goal.Goal;

public class WizardRecoverGoal extends Goal {
	public WizardRecoverGoal(IMagicEntity mob) {
	}
}
