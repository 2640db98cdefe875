/*
 * Illager-faction spellcaster patch that adds a one-handed melee goal and replaces the illager
 * idle, walk and chase animations with the biped idle, walk and run.
 */
package com.mirotor.efxisns.compat.irons_spellbooks;

import io.redspace.ironsspellbooks.entity.mobs.abstract_spell_casting_mob.AbstractSpellCastingMob;

import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.gameasset.MobCombatBehaviors;
import yesman.epicfight.world.entity.ai.goal.AnimatedAttackGoal;

public class IronSpellbooksCultistPatch extends IronSpellbooksIllagerPatch {
    public IronSpellbooksCultistPatch(AbstractSpellCastingMob original) {
        super(original);
    }

    @Override
    protected void initAI() {
        // The base initAI is empty, so this override is what gives the cultist its attack goal;
        // the argument is not used.
        this.setAIAsInfantry(false);
    }

    @Override
    public void setAIAsInfantry(boolean holdingRangedWeapon) {
        // The goal is built from the shared humanoid one-hand tools behaviour set, at priority 0.
        this.getOriginal().goalSelector.addGoal(0, new AnimatedAttackGoal(
                this, MobCombatBehaviors.HUMANOID_ONEHAND_TOOLS.build(this)));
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
