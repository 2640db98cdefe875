// Stand-in for the spells mod's animated warlock goal: a melee starts an attack animation, or the queued combo.
package io.redspace.ironsspellbooks.entity.mobs.wizards;

import io.redspace.ironsspellbooks.api.entity.IMagicEntity;
import io.redspace.ironsspellbooks.entity.mobs.goals.WarlockAttackGoal;
import io.redspace.ironsspellbooks.entity.mobs.goals.melee.AttackAnimationData;

import net.minecraft.world.entity.PathfinderMob;

public class GenericAnimatedWarlockAttackGoal extends WarlockAttackGoal {
	protected final PathfinderMob mob;
	protected int meleeAnimTimer;
	public AttackAnimationData currentAttack;
	public AttackAnimationData queueCombo;

	public GenericAnimatedWarlockAttackGoal(IMagicEntity abstractSpellCastingMob, double speedModifier, int attackIntervalMin, int attackIntervalMax) {
		super(abstractSpellCastingMob, speedModifier, attackIntervalMin, attackIntervalMax);
		this.mob = (PathfinderMob) abstractSpellCastingMob;
	}

	@Override
	protected void doMeleeAction() {
		// With no queued combo, this stub always plays a fixed 12-tick swing, unlike the spells
		// mod, which picks from the goal's moveset.
		currentAttack = queueCombo != null ? queueCombo : new AttackAnimationData(12, "swing");
		queueCombo = null;
		meleeAnimTimer = currentAttack.lengthInTicks();
		super.doMeleeAction();
	}

	public int getMeleeAnimTimer() {
		return meleeAnimTimer;
	}
}
