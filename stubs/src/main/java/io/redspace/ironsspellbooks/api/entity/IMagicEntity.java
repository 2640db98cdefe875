// Stand-in for the spells mod's caster interface.
package io.redspace.ironsspellbooks.api.entity;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

public interface IMagicEntity {
	boolean isCasting();

	boolean isDrinkingPotion();

	void initiateCastSpell(AbstractSpell spell, int spellLevel);
}
