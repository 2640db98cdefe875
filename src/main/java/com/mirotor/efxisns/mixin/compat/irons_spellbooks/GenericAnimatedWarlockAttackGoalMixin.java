/*
 * Cancels the spellbook's animated melee action for cultist mobs that carry an Epic Fight cultist
 * patch. Before cancelling, it clears the current attack, the queued combo and the animation
 * timer, so the goal keeps no half-started animated attack. Other entity types, mobs that are not
 * spellcasters, and cultists without the patch run the original method unchanged.
 */
package com.mirotor.efxisns.mixin.compat.irons_spellbooks;

import com.mirotor.efxisns.compat.irons_spellbooks.IronSpellbooksCultistPatch;

import io.redspace.ironsspellbooks.entity.mobs.abstract_spell_casting_mob.AbstractSpellCastingMob;
import io.redspace.ironsspellbooks.entity.mobs.goals.melee.AttackAnimationData;
import io.redspace.ironsspellbooks.entity.mobs.wizards.GenericAnimatedWarlockAttackGoal;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.PathfinderMob;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;

@Mixin(value = GenericAnimatedWarlockAttackGoal.class, remap = false)
public abstract class GenericAnimatedWarlockAttackGoalMixin {
	/**
	 * Registry id of the cultist entity type. It is looked up and compared with the mob's type on
	 * every melee action.
	 */
	private static final ResourceLocation CULTIST = ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "cultist");

	@Shadow
	@Final
	protected PathfinderMob mob;
	@Shadow
	protected int meleeAnimTimer;
	@Shadow
	public AttackAnimationData currentAttack;
	@Shadow
	public AttackAnimationData queueCombo;

	@Inject(method = "doMeleeAction", at = @At("HEAD"), cancellable = true, remap = false)
	private void efxisns$replaceCultistMeleeWithEpicFight(CallbackInfo ci) {
		if (mob instanceof AbstractSpellCastingMob spellcaster) {
			if (spellcaster.getType() != BuiltInRegistries.ENTITY_TYPE.get(CULTIST)) {
				return;
			}

			IronSpellbooksCultistPatch patch = EpicFightCapabilities.getEntityPatch(spellcaster, IronSpellbooksCultistPatch.class);

			// Without the patch, the mob keeps the library's own melee animation.
			if (patch == null) {
				return;
			}

			// The state is cleared before cancelling because the original method's body is skipped
			// entirely.
			this.currentAttack = null;
			this.queueCombo = null;
			this.meleeAnimTimer = 0;
			ci.cancel();
		}
	}
}
