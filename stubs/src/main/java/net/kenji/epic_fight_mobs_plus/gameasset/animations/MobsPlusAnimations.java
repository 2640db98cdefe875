// Stand-in for Mobs Plus's horse animations: named constants.
package net.kenji.epic_fight_mobs_plus.gameasset.animations;

import net.kenji.epic_fight_mobs_plus.api.animation_types.IdleActionAnimation;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;

public final class MobsPlusAnimations {
	public static final AnimationAccessor<StaticAnimation> HORSE_IDLE = of("idle");
	public static final AnimationAccessor<StaticAnimation> HORSE_WALK = of("walk");
	public static final AnimationAccessor<StaticAnimation> HORSE_RUN = of("run");
	public static final AnimationAccessor<StaticAnimation> HORSE_JUMP = of("jump");
	public static final AnimationAccessor<StaticAnimation> HORSE_DEATH = of("death");
	public static final AnimationAccessor<IdleActionAnimation> HORSE_IDLE_ACTION_1 = AnimationManager.register(new IdleActionAnimation("epic_fight_mobs_plus:horse/idle_action_1"));
	public static final AnimationAccessor<IdleActionAnimation> HORSE_IDLE_ACTION_2 = AnimationManager.register(new IdleActionAnimation("epic_fight_mobs_plus:horse/idle_action_2"));

	private MobsPlusAnimations() {
	}

	private static AnimationAccessor<StaticAnimation> of(String name) {
		return AnimationManager.register(new StaticAnimation("epic_fight_mobs_plus:horse/" + name));
	}
}
