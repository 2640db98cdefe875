// Stand-in for the spells mod's spell-casting mob: the cast in progress for its cast time, and potion drinking.
package io.redspace.ironsspellbooks.entity.mobs.abstract_spell_casting_mob;

import io.redspace.ironsspellbooks.api.entity.IMagicEntity;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public abstract class AbstractSpellCastingMob extends PathfinderMob implements IMagicEntity {
	@Nullable
	private AbstractSpell castingSpell;
	private int castTicksRemaining;
	private int drinkTicksRemaining;

	protected AbstractSpellCastingMob(EntityType<? extends PathfinderMob> type, Level level) {
		super(type, level);
	}

	/** A disabled spell does not begin; otherwise the cast lasts its effective cast time. */
	@Override
	public void initiateCastSpell(AbstractSpell spell, int spellLevel) {
		if (spell.isEnabled()) {
			castingSpell = spell;
			castTicksRemaining = spell.getEffectiveCastTime(spellLevel, this);
		}
	}

	@Override
	public boolean isCasting() {
		return castingSpell != null;
	}

	public void startDrinkingPotion(int ticks) {
		drinkTicksRemaining = ticks;
	}

	@Override
	public boolean isDrinkingPotion() {
		return drinkTicksRemaining > 0;
	}

	@Override
	public void tick() {
		super.tick();
		if (drinkTicksRemaining > 0) {
			drinkTicksRemaining--;
		}
		if (castingSpell != null && castTicksRemaining-- <= 0) {
			castingSpell = null;
		}
	}

	public boolean shouldSheathSword() {
		return false;
	}
}
