/*
 * Gives spell-casting mobs an Epic Fight patch in the villager faction; used for the priest,
 * cryomancer and pyromancer.
 */
package com.mirotor.efxisns.compat.irons_spellbooks;

import io.redspace.ironsspellbooks.entity.mobs.abstract_spell_casting_mob.AbstractSpellCastingMob;

import yesman.epicfight.world.capabilities.entitypatch.Factions;

public class PriestVillagerPatch extends AbstractIronSpellcastingPatch
{
    public PriestVillagerPatch(AbstractSpellCastingMob original)
    {
        super(original, Factions.VILLAGER);
    }
}
