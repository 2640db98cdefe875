// Stand-in for the spells mod's spell: a cast type, a cast time in ticks and whether it is enabled.
package io.redspace.ironsspellbooks.api.spells;

import io.redspace.ironsspellbooks.api.registry.SpellRegistry;

import net.minecraft.world.entity.LivingEntity;

public class AbstractSpell {
	private final CastType castType;
	private final int castTime;
	private boolean enabled = true;

	public AbstractSpell(CastType castType, int castTime) {
		this.castType = castType;
		this.castTime = castTime;
	}

	public CastType getCastType() {
		return castType;
	}

	/**
	 * This stub ignores the level and the caster and always returns the fixed cast time; the
	 * spells mod also applies the caster's cast time reduction.
	 */
	public int getEffectiveCastTime(int spellLevel, LivingEntity entity) {
		return castTime;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	public String toString() {
		return String.valueOf(SpellRegistry.REGISTRY.getKey(this));
	}
}
