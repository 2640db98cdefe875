// Stand-in for the spells mod's warlock attack goal: melee within three blocks of its target, else a spell within range.
package io.redspace.ironsspellbooks.entity.mobs.goals;

import io.redspace.ironsspellbooks.api.entity.IMagicEntity;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

import org.jetbrains.annotations.Nullable;

public class WarlockAttackGoal extends Goal {
	protected final PathfinderMob mob;
	protected final IMagicEntity spellCastingMob;
	public final double speedModifier;
	public final int spellAttackIntervalMin;
	public final int spellAttackIntervalMax;
	public float spellcastingRange = 20.0F;
	public float spellcastingRangeSqr = 400.0F;
	public int meleeAttackIntervalMin = 20;
	public int meleeAttackIntervalMax = 40;
	public float meleeMoveSpeedModifier = 1.0F;
	public List<AbstractSpell> attackSpells = List.of();
	public List<AbstractSpell> defenseSpells = List.of();
	public List<AbstractSpell> movementSpells = List.of();
	public List<AbstractSpell> supportSpells = List.of();
	public float minSpellQuality = 0.1F;
	public float maxSpellQuality = 0.4F;
	public boolean allowFleeing = true;
	public boolean drinksPotions;
	public boolean wantsToMelee;
	@Nullable
	public LivingEntity target;
	public int meleeAttackDelay;
	public int spellAttackDelay;

	public WarlockAttackGoal(IMagicEntity abstractSpellCastingMob, double speedModifier, int attackIntervalMin, int attackIntervalMax) {
		this.spellCastingMob = abstractSpellCastingMob;
		this.mob = (PathfinderMob) abstractSpellCastingMob;
		this.speedModifier = speedModifier;
		this.spellAttackIntervalMin = attackIntervalMin;
		this.spellAttackIntervalMax = attackIntervalMax;
	}

	public WarlockAttackGoal setMeleeAttackInverval(int min, int max) {
		meleeAttackIntervalMin = min;
		meleeAttackIntervalMax = max;
		return this;
	}

	public WarlockAttackGoal setMeleeMovespeedModifier(float modifier) {
		meleeMoveSpeedModifier = modifier;
		return this;
	}

	public WarlockAttackGoal setSpells(List<AbstractSpell> attack, List<AbstractSpell> defense, List<AbstractSpell> movement, List<AbstractSpell> support) {
		attackSpells = attack;
		defenseSpells = defense;
		movementSpells = movement;
		supportSpells = support;
		return this;
	}

	public WarlockAttackGoal setSpellQuality(float min, float max) {
		minSpellQuality = min;
		maxSpellQuality = max;
		return this;
	}

	public WarlockAttackGoal setAllowFleeing(boolean allowFleeing) {
		this.allowFleeing = allowFleeing;
		return this;
	}

	public WarlockAttackGoal setDrinksPotions() {
		drinksPotions = true;
		return this;
	}

	@Override
	public boolean canUse() {
		return mob.getTarget() != null;
	}

	@Override
	public void tick() {
		// Only targeting, melee timing and attack spells are simulated here; the spells mod's goal
		// also moves the mob, flees, and uses defense, movement and support spells.
		target = mob.getTarget();
		if (target == null) {
			return;
		}
		double distanceSquared = mob.distanceToSqr(target);
		wantsToMelee = distanceSquared <= 9.0D;
		handleAttackLogic(distanceSquared);
	}

	protected void handleAttackLogic(double distanceSquared) {
		if (wantsToMelee) {
			if (--meleeAttackDelay <= 0) {
				doMeleeAction();
			}
		} else if (distanceSquared <= spellcastingRangeSqr && --spellAttackDelay <= 0
				&& !attackSpells.isEmpty() && !spellCastingMob.isCasting()) {
			spellAttackDelay = between(spellAttackIntervalMin, spellAttackIntervalMax);
			// This stub picks uniformly and always casts at level 1, whereas the spells mod's goal
			// derives the spell level from its spell-quality range.
			spellCastingMob.initiateCastSpell(attackSpells.get(ThreadLocalRandom.current().nextInt(attackSpells.size())), 1);
		}
	}

	protected void doMeleeAction() {
		resetMeleeAttackInterval(mob.distanceToSqr(target));
	}

	protected void resetMeleeAttackInterval(double distanceSquared) {
		meleeAttackDelay = between(meleeAttackIntervalMin, meleeAttackIntervalMax);
	}

	private static int between(int min, int max) {
		return ThreadLocalRandom.current().nextInt(min, max + 1);
	}
}
