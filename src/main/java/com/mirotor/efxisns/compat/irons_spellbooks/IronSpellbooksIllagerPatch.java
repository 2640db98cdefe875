/*
 * Plain illager-faction spellcaster patch that keeps every base default: illager idle and walk,
 * walk reused for chase, biped death, and no AI goals.
 */
package com.mirotor.efxisns.compat.irons_spellbooks;

import io.redspace.ironsspellbooks.entity.mobs.abstract_spell_casting_mob.AbstractSpellCastingMob;

import yesman.epicfight.world.capabilities.entitypatch.Factions;

public class IronSpellbooksIllagerPatch extends AbstractIronSpellcastingPatch {
    public IronSpellbooksIllagerPatch(AbstractSpellCastingMob original) {
        super(original, Factions.ILLAGER);
    }
}
