/*
 * Runs after a spell-casting mob starts a cast and asks its Epic Fight patch to play a short
 * casting animation. This happens only for instant spells or for spells whose effective cast time
 * is 1 to 8 ticks. Nothing plays if the mob is not casting afterwards, or if its patch lacks the
 * quick-animation interface.
 */
package com.mirotor.efxisns.mixin.compat.irons_spellbooks;

import com.mirotor.efxisns.compat.irons_spellbooks.IronSpellbooksQuickSpellcastAnimation;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.entity.mobs.abstract_spell_casting_mob.AbstractSpellCastingMob;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.EntityPatch;

@Mixin(value = AbstractSpellCastingMob.class, remap = false)
public abstract class AbstractSpellCastingMobMixin {
	/**
	 * Animation length in ticks for instant spells, which have no cast time to match.
	 */
	private static final int INSTANT_SPELLCAST_ANIMATION_TICKS = 10;
	private static final int QUICK_SPELLCAST_MAX_CAST_TIME = 8;
	/**
	 * Quick casts play for the full 8-tick limit, whatever their actual cast time.
	 */
	private static final int QUICK_SPELLCAST_ANIMATION_TICKS = QUICK_SPELLCAST_MAX_CAST_TIME;

	@Inject(method = "initiateCastSpell", at = @At("TAIL"), remap = false)
	private void efxisns$triggerQuickEpicFightSpellcast(AbstractSpell spell, int spellLevel, CallbackInfo ci) {
		AbstractSpellCastingMob spellcaster = (AbstractSpellCastingMob) (Object) this;
		int castTicks = spell.getEffectiveCastTime(spellLevel, spellcaster);
		int animationTicks;

		if (spell.getCastType() == CastType.INSTANT) {
			animationTicks = INSTANT_SPELLCAST_ANIMATION_TICKS;
		} else {
			// Zero or negative cast times and slow casts are skipped. A cast time of 5 plays 8
			// ticks, while 20 plays nothing.
			if (castTicks <= 0 || castTicks > QUICK_SPELLCAST_MAX_CAST_TIME) {
				return;
			}

			animationTicks = QUICK_SPELLCAST_ANIMATION_TICKS;
		}

		// The cast may not have started even though initiateCastSpell ran, and then no animation
		// is wanted.
		if (!spellcaster.isCasting()) {
			return;
		}

		EntityPatch<?> patch = EpicFightCapabilities.getEntityPatch(spellcaster, EntityPatch.class);

		// A null or unrelated patch fails this test, so the mob is left alone.
		if (patch instanceof IronSpellbooksQuickSpellcastAnimation quickSpellcastAnimation) {
			quickSpellcastAnimation.efxisns$triggerQuickSpellcastAnimation(animationTicks);
		}
	}
}
