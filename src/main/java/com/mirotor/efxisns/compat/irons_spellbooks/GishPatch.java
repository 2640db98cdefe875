/*
 * Patch for GishEntity: it joins the illager faction, uses the biped idle, walk and run animations
 * instead of the illager set, and gives the mob a melee attack goal.
 */
package com.mirotor.efxisns.compat.irons_spellbooks;

import com.mirotor.efxisns.entity.GishEntity;

import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.gameasset.MobCombatBehaviors;
import yesman.epicfight.world.capabilities.entitypatch.Factions;
import yesman.epicfight.world.entity.ai.goal.AnimatedAttackGoal;

public class GishPatch extends AbstractIronSpellcastingPatch {
    public GishPatch(GishEntity original) {
        super(original, Factions.ILLAGER);
    }

    @Override
    protected void initAI() {
        // Uses the AI hook that the base class leaves empty; the ranged-weapon flag is ignored.
        this.setAIAsInfantry(false);
    }

    @Override
    public void setAIAsInfantry(boolean holdingRangedWeapon) {
        // Priority 0 puts the animated one-hand melee goal ahead of other goals in the selector.
        this.getOriginal().goalSelector.addGoal(0, new AnimatedAttackGoal(this, MobCombatBehaviors.HUMANOID_ONEHAND_TOOLS.build(this)));
    }

    @Override
    protected AssetAccessor<? extends StaticAnimation> idleAnimation() {
        return Animations.BIPED_IDLE;
    }

    @Override
    protected AssetAccessor<? extends StaticAnimation> walkAnimation() {
        return Animations.BIPED_WALK;
    }

    @Override
    protected AssetAccessor<? extends StaticAnimation> chaseAnimation() {
        return Animations.BIPED_RUN;
    }
}
