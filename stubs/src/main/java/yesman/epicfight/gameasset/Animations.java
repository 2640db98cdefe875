// Stand-in for Epic Fight's animations: named constants.
package yesman.epicfight.gameasset;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;

public final class Animations {
	public static final AnimationAccessor<StaticAnimation> BIPED_IDLE = of("biped/living/idle");
	public static final AnimationAccessor<StaticAnimation> BIPED_WALK = of("biped/living/walk");
	public static final AnimationAccessor<StaticAnimation> BIPED_RUN = of("biped/living/run");
	public static final AnimationAccessor<StaticAnimation> BIPED_FALL = of("biped/living/fall");
	public static final AnimationAccessor<StaticAnimation> BIPED_MOUNT = of("biped/living/mount");
	public static final AnimationAccessor<StaticAnimation> BIPED_DEATH = of("biped/living/death");
	public static final AnimationAccessor<StaticAnimation> ILLAGER_IDLE = of("illager/idle");
	public static final AnimationAccessor<StaticAnimation> ILLAGER_WALK = of("illager/walk");
	public static final AnimationAccessor<StaticAnimation> EVOKER_CAST_SPELL = of("illager/evoker_cast_spell");
	public static final AnimationAccessor<StaticAnimation> WITCH_DRINKING = of("witch/drinking");
	public static final AnimationAccessor<StaticAnimation> PIGLIN_IDLE = of("piglin/idle");
	public static final AnimationAccessor<StaticAnimation> PIGLIN_WALK = of("piglin/walk");
	public static final AnimationAccessor<StaticAnimation> PIGLIN_DEATH = of("piglin/death");

	private Animations() {
	}

	private static AnimationAccessor<StaticAnimation> of(String path) {
		return AnimationManager.register(new StaticAnimation("epicfight:" + path));
	}
}
