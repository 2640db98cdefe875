package com.mirotor.efxisns.compat.irons_spellbooks;

/**
 * Lets code trigger a short spellcast pose on a patch without knowing its concrete type.
 */
public interface IronSpellbooksQuickSpellcastAnimation {
    /**
     * Plays the spellcast animation and keeps the spellcast motion active
     * for at least the given number of ticks.
     */
    void efxisns$triggerQuickSpellcastAnimation(int ticks);
}
