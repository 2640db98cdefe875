/*
 * Extends the spellbook warlock attack goal so that choosing between melee and spells depends only
 * on distance: melee is wanted whenever the target is within meleePreferredRange. The inherited
 * wantsToMelee flag is set again before and after the parent tick, and before the parent attack
 * logic, so it always matches the current distance. doMeleeAction does not swing; it only resets
 * the melee timing.
 */
package com.mirotor.efxisns.entity.ai;

import io.redspace.ironsspellbooks.api.entity.IMagicEntity;
import io.redspace.ironsspellbooks.entity.mobs.goals.WarlockAttackGoal;

import net.minecraft.world.entity.LivingEntity;

public class GishAttackGoal extends WarlockAttackGoal {
    private final float meleePreferredRange;

    public GishAttackGoal(IMagicEntity spellCastingMob, double speedModifier, int spellAttackIntervalMin, int spellAttackIntervalMax, float meleePreferredRange) {
        super(spellCastingMob, speedModifier, spellAttackIntervalMin, spellAttackIntervalMax);
        this.meleePreferredRange = meleePreferredRange;
    }

    public GishAttackGoal setSpellcastingRange(float spellcastingRange) {
        this.spellcastingRange = spellcastingRange;
        // The squared range is cached so that later checks can compare it with squared distances
        // without a square root; a range of 6 gives 36. Returning this allows chained calls.
        this.spellcastingRangeSqr = spellcastingRange * spellcastingRange;
        return this;
    }

    @Override
    public void tick() {
        wantsToMelee = shouldPreferMelee();
        super.tick();
        // Set again after the parent tick, in case the parent changed the flag or the target.
        wantsToMelee = shouldPreferMelee();
    }

    protected float meleeBias() {
        // All or nothing: the bias is 1 inside melee range and 0 outside it.
        return shouldPreferMelee() ? 1F : 0F;
    }

    @Override
    protected void handleAttackLogic(double distanceToTargetSqr) {
        wantsToMelee = shouldPreferMelee(distanceToTargetSqr);
        super.handleAttackLogic(distanceToTargetSqr);
    }

    protected void doMeleeAction() {
        LivingEntity target = this.target;
        if (target == null) {
            // With no target, the delay drops to the minimum interval, so the next melee check
            // comes as early as allowed.
            meleeAttackDelay = meleeAttackIntervalMin;
            return;
        }

        double distanceToTargetSqr = mob.distanceToSqr(target.getX(), target.getY(), target.getZ());
        resetMeleeAttackInterval(distanceToTargetSqr);
    }

    private boolean shouldPreferMelee() {
        LivingEntity target = this.target;
        return target != null && shouldPreferMelee(mob.distanceToSqr(target.getX(), target.getY(), target.getZ()));
    }

    private boolean shouldPreferMelee(double distanceToTargetSqr) {
        // Both values are squared. With a range of 3 the limit is 9, so a target at 2.5 (6.25)
        // prefers melee and one at 3.5 (12.25) does not. A target exactly at the range also counts
        // as melee.
        return distanceToTargetSqr <= meleePreferredRange * meleePreferredRange;
    }
}
