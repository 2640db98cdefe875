/*
 * Piglin-faction spellcaster patch that uses the piglin idle, walk and death animations; chase is
 * not overridden, so through the base class it reuses the piglin walk.
 */
package com.mirotor.efxisns.compat.irons_spellbooks;

import io.redspace.ironsspellbooks.entity.mobs.abstract_spell_casting_mob.AbstractSpellCastingMob;

import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.world.capabilities.entitypatch.Factions;

public class IronSpellbooksPiglinPatch extends AbstractIronSpellcastingPatch {
    public IronSpellbooksPiglinPatch(AbstractSpellCastingMob original) {
        // Gets no AI goals, because the inherited initAI adds none.
        super(original, Factions.PIGLINS);
    }

    @Override
    protected AssetAccessor<? extends StaticAnimation> idleAnimation() {
        return Animations.PIGLIN_IDLE;
    }

    @Override
    protected AssetAccessor<? extends StaticAnimation> walkAnimation() {
        return Animations.PIGLIN_WALK;
    }

    @Override
    protected AssetAccessor<? extends StaticAnimation> deathAnimation() {
        return Animations.PIGLIN_DEATH;
    }
}
