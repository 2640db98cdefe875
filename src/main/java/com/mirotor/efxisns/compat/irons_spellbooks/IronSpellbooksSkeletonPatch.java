/*
 * Undead-faction spellcaster patch that replaces the illager idle and walk with biped ones; chase
 * follows the biped walk and death keeps the biped default.
 */
package com.mirotor.efxisns.compat.irons_spellbooks;

import io.redspace.ironsspellbooks.entity.mobs.abstract_spell_casting_mob.AbstractSpellCastingMob;

import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.world.capabilities.entitypatch.Factions;

public class IronSpellbooksSkeletonPatch extends AbstractIronSpellcastingPatch {
    public IronSpellbooksSkeletonPatch(AbstractSpellCastingMob original) {
        // Gets no combat goals, because the inherited initAI adds none.
        super(original, Factions.UNDEAD);
    }

    @Override
    protected AssetAccessor<? extends StaticAnimation> idleAnimation() {
        return Animations.BIPED_IDLE;
    }

    @Override
    protected AssetAccessor<? extends StaticAnimation> walkAnimation() {
        return Animations.BIPED_WALK;
    }
}
