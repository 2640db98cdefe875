/*
 * Base Epic Fight patch for Iron's Spells spell-casting mobs. It wires a fixed set of living
 * animations and picks the current motion on each update, giving drinking and spellcasting
 * priority over normal movement. A short tick counter, raised by
 * efxisns$triggerQuickSpellcastAnimation and counted down in updateMotion, keeps the spellcast
 * motion showing after an instant cast. Subclasses choose the faction, override the idle, walk,
 * chase and death hooks, and may override initAI to add combat goals.
 */
package com.mirotor.efxisns.compat.irons_spellbooks;

import io.redspace.ironsspellbooks.entity.mobs.abstract_spell_casting_mob.AbstractSpellCastingMob;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.Animator;
import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.world.capabilities.entitypatch.Faction;
import yesman.epicfight.world.capabilities.entitypatch.HumanoidMobPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;

abstract class AbstractIronSpellcastingPatch
        extends HumanoidMobPatch<AbstractSpellCastingMob>
        implements IronSpellbooksQuickSpellcastAnimation {

    /**
     * Preferred spellcast animation key; optionalAnimation falls back to the evoker cast when this
     * key resolves to null.
     */
    private static final String EFIS_CHANTING_ONE_HAND_TOP = "efiscompat:biped/living/chanting_one_hand_top";

    /**
     * Number of remaining updateMotion calls for which the spellcast motion is forced after
     * casting stops; it never drops below zero.
     */
    private int quickSpellcastAnimationTicks;

    protected AbstractIronSpellcastingPatch(AbstractSpellCastingMob original, Faction faction) {
        super(original, faction);
    }

    /**
     * Empty and does not call super, so no goals are added unless a subclass overrides this
     * method.
     */
    @Override
    protected void initAI() {
    }

    @Override
    public void setAIAsInfantry(boolean holdingRangedWeapon) {
    }

    @Override
    public void setAIAsMounted(Entity ridingEntity) {
    }

    /**
     * Does not call super, so held-item changes cause nothing in this patch.
     */
    @Override
    public void updateHeldItem(CapabilityItem fromCap, CapabilityItem toCap, ItemStack from, ItemStack to, InteractionHand hand) {
    }

    @Override
    public void initAnimator(Animator animator) {
        super.initAnimator(animator);

        animator.addLivingAnimation(LivingMotions.IDLE, idleAnimation());
        animator.addLivingAnimation(LivingMotions.WALK, walkAnimation());
        // Chase defaults to walkAnimation, so a subclass that overrides walk alone changes both
        // motions.
        animator.addLivingAnimation(LivingMotions.CHASE, chaseAnimation());
        animator.addLivingAnimation(LivingMotions.FALL, Animations.BIPED_FALL);
        animator.addLivingAnimation(LivingMotions.MOUNT, Animations.BIPED_MOUNT);
        animator.addLivingAnimation(LivingMotions.DEATH, deathAnimation());
        animator.addLivingAnimation(LivingMotions.SPELLCAST, optionalAnimation(EFIS_CHANTING_ONE_HAND_TOP, Animations.EVOKER_CAST_SPELL));
        animator.addLivingAnimation(LivingMotions.DRINK, Animations.WITCH_DRINKING);
    }

    @Override
    public void updateMotion(boolean considerInaction) {
        // The order of checks sets priority: inaction, then drinking, then active casting, then
        // leftover quick-cast ticks, then the shared mob motion.
        if (this.state.inaction() && considerInaction) {
            this.currentLivingMotion = LivingMotions.INACTION;
            this.currentCompositeMotion = LivingMotions.INACTION;
            return;
        }

        if (this.getOriginal().isDrinkingPotion()) {
            this.currentLivingMotion = LivingMotions.DRINK;
            this.currentCompositeMotion = LivingMotions.DRINK;
            return;
        }

        if (this.getOriginal().isCasting()) {
            // Ticks also drain during a real cast, so a quick cast that overlaps it adds only its
            // remaining count once the cast ends.
            tickQuickSpellcastAnimation();
            this.currentLivingMotion = LivingMotions.SPELLCAST;
            this.currentCompositeMotion = LivingMotions.SPELLCAST;
            return;
        }

        // Example: trigger(10) as casting ends gives ten more updates in SPELLCAST, and the
        // eleventh update falls through to commonMobUpdateMotion.
        if (this.quickSpellcastAnimationTicks > 0) {
            tickQuickSpellcastAnimation();
            this.currentLivingMotion = LivingMotions.SPELLCAST;
            this.currentCompositeMotion = LivingMotions.SPELLCAST;
            return;
        }

        super.commonMobUpdateMotion(considerInaction);
    }

    @Override
    public void efxisns$triggerQuickSpellcastAnimation(int ticks) {
        // Max keeps the longer pending duration: with 8 ticks left, trigger(5) leaves 8, while
        // trigger(12) sets 12.
        this.quickSpellcastAnimationTicks = Math.max(this.quickSpellcastAnimationTicks, ticks);
        // Looks up the animation registered for SPELLCAST, passing the same resolved default, and
        // plays it on the client side.
        this.playAnimationInClientSide(
                this.getAnimator().getLivingAnimation(
                        LivingMotions.SPELLCAST,
                        optionalAnimation(EFIS_CHANTING_ONE_HAND_TOP, Animations.EVOKER_CAST_SPELL)),
                0.0F);
    }

    private void tickQuickSpellcastAnimation() {
        if (this.quickSpellcastAnimationTicks > 0) {
            this.quickSpellcastAnimationTicks--;
        }
    }

    private static AssetAccessor<? extends StaticAnimation> optionalAnimation(
            String key, AssetAccessor<? extends StaticAnimation> fallback) {
        AssetAccessor<? extends StaticAnimation> animation = AnimationManager.byKey(key);
        return animation == null ? fallback : animation;
    }

    protected AssetAccessor<? extends StaticAnimation> idleAnimation() {
        return Animations.ILLAGER_IDLE;
    }

    protected AssetAccessor<? extends StaticAnimation> walkAnimation() {
        return Animations.ILLAGER_WALK;
    }

    protected AssetAccessor<? extends StaticAnimation> chaseAnimation() {
        return walkAnimation();
    }

    protected AssetAccessor<? extends StaticAnimation> deathAnimation() {
        return Animations.BIPED_DEATH;
    }
}
