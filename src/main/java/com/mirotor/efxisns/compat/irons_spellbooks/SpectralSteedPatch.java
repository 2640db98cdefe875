/*
 * Drives a horse-type summon with Epic Fight Mobs Plus horse animations. initAnimator maps living
 * motions to horse animations, and running is decided by forward speed above 0.15. Idle actions
 * come from two IDLE variants and are blocked while anyone rides. Jump speed is stored from
 * outside and cleared in postTick after landing. Several IHorsePatch methods return fixed values:
 * no hit animation, no AI interception, and a setShouldRun that does nothing.
 */
package com.mirotor.efxisns.compat.irons_spellbooks;

import com.mojang.datafixers.util.Pair;

import java.util.List;

import net.kenji.epic_fight_mobs_plus.api.abstract_classes.AnimalPatchBase;
import net.kenji.epic_fight_mobs_plus.api.animation_types.IdleActionAnimation;
import net.kenji.epic_fight_mobs_plus.api.interfaces.IHorsePatch;
import net.kenji.epic_fight_mobs_plus.gameasset.MobsPlusLivingMotions;
import net.kenji.epic_fight_mobs_plus.gameasset.animations.MobsPlusAnimations;
import net.kenji.epic_fight_mobs_plus.mixins.accessors.LivingEntityAccessor;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.Animator;
import yesman.epicfight.api.animation.LivingMotion;
import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.damagesource.StunType;

public class SpectralSteedPatch extends AnimalPatchBase<AbstractHorse> implements IHorsePatch {
    // -1 means no jump speed is stored
    private float storedJumpSpeed = -1.0f;

    public SpectralSteedPatch(AbstractHorse original) {
        super(original);
    }

    public void updateMotion(boolean considerInaction) {
        super.commonMobUpdateMotion(considerInaction);
    }

    /**
     * Calls super first, then resets: a stored jump speed of 0.8 stays while airborne and becomes
     * -1 on the first tick the horse is on the ground.
     */
    @Override
    public void postTick() {
        super.postTick();

        if (getStoredJumpSpeed() != -1.0f && getOriginal().onGround()) {
            setStoredJumpSpeed(-1.0f);
        }
    }

    /**
     * Returns null for every stun type, so this patch supplies no hit animation.
     */
    public AssetAccessor<? extends StaticAnimation> getHitAnimation(StunType stunType) {
        return null;
    }

    /**
     * Always false; the running state is computed separately from speed in shouldRun.
     */
    public boolean computeShouldRun() {
        return false;
    }

    /**
     * Returns the value just stored, so a caller can set and use it in one expression.
     */
    public float setStoredJumpSpeed(float storedJumpSpeed) {
        this.storedJumpSpeed = storedJumpSpeed;
        return this.storedJumpSpeed;
    }

    public float getStoredJumpSpeed() {
        return storedJumpSpeed;
    }

    /**
     * Base mappings from super are set first; CHASE reuses the run animation.
     */
    @Override
    protected void initAnimator(Animator animator) {
        super.initAnimator(animator);

        animator.addLivingAnimation(LivingMotions.IDLE, MobsPlusAnimations.HORSE_IDLE);
        animator.addLivingAnimation(LivingMotions.WALK, MobsPlusAnimations.HORSE_WALK);
        animator.addLivingAnimation(LivingMotions.CHASE, MobsPlusAnimations.HORSE_RUN);
        animator.addLivingAnimation(LivingMotions.JUMP, MobsPlusAnimations.HORSE_JUMP);
        animator.addLivingAnimation(LivingMotions.DEATH, MobsPlusAnimations.HORSE_DEATH);
    }

    public LivingMotion getOptionalLivingMotion() {
        return currentOptionalLivingMotion;
    }

    /**
     * An id of -1 clears the optional motion; any other id is looked up in
     * LivingMotion.ENUM_MANAGER.
     */
    public void setOptionalLivingMotion(int livingMotionId) {
        currentOptionalLivingMotion = livingMotionId == -1 ? null : LivingMotion.ENUM_MANAGER.get(livingMotionId);
    }

    /**
     * Delegates to the speed check, so animation and running state follow the same 0.15 rule.
     */
    public boolean shouldRunWithAnim() {
        return shouldRun();
    }

    /**
     * The steed counts as running only when its forward speed is above 0.15.
     */
    public boolean shouldRun() {
        return getCurrentForwardSpeed() > 0.15f;
    }

    /**
     * Prefers the speed read through the Mobs Plus accessor; the movement-speed attribute is used
     * only when the entity does not implement that accessor.
     */
    public float getWalkSpeed() {
        if (getOriginal() instanceof LivingEntityAccessor livingEntityAccessor) {
            return livingEntityAccessor.getSpeedAccessor();
        }

        return (float) getOriginal().getAttributeValue(Attributes.MOVEMENT_SPEED);
    }

    /**
     * Ignores its argument, since running is derived from forward speed in shouldRun.
     */
    public void setShouldRun(boolean shouldRun) {
    }

    public boolean shouldInterceptAi() {
        return false;
    }

    /**
     * Both idle actions are tied to the IDLE motion; a new immutable list is built on each call.
     */
    public List<Pair<LivingMotion, AnimationManager.AnimationAccessor<? extends IdleActionAnimation>>> getIdleActionAnimations() {
        return List.of(
                Pair.of(LivingMotions.IDLE, MobsPlusAnimations.HORSE_IDLE_ACTION_1),
                Pair.of(LivingMotions.IDLE, MobsPlusAnimations.HORSE_IDLE_ACTION_2));
    }

    /**
     * Any passenger blocks idle actions, so a ridden steed does not start them.
     */
    public boolean blockIdleActionAnimation() {
        return !getOriginal().getPassengers().isEmpty();
    }

    /**
     * Stores the pending action in the inherited quedIdleAction field, which getQuedIdleAction
     * reads back.
     */
    public void queIdleAction(AnimationManager.AnimationAccessor<? extends IdleActionAnimation> idleAction) {
        quedIdleAction = idleAction;
    }

    /**
     * The idle-action interval has fixed bounds of 2 and 16.
     */
    public int getMinIdleActionInterval() {
        return 2;
    }

    public int getMaxIdleActionInterval() {
        return 16;
    }

    /**
     * True only while the current living motion is the Mobs Plus IDLE_ACTION.
     */
    public boolean isIdleActionPlaying() {
        return getCurrentLivingMotion() == MobsPlusLivingMotions.IDLE_ACTION;
    }

    public AnimationManager.AnimationAccessor<? extends IdleActionAnimation> getQuedIdleAction() {
        return quedIdleAction;
    }

    public LivingEntityPatch<?> getEntityPatch() {
        return this;
    }

    /**
     * Allows interaction when the item is acceptable food, the horse is untamed, or the player is
     * its owner. Example: a steed tamed by one player refuses another player holding a non-food
     * item, while an untamed one accepts anyone.
     */
    public boolean canInteract(Player player, ItemStack itemStack) {
        LivingEntity owner = getOriginal().getOwner();
        return isFoodAcceptable(player, itemStack) || !getOriginal().isTamed() || owner == player;
    }
}
