// Stand-in for Mobs Plus's idle action animation.
package net.kenji.epic_fight_mobs_plus.api.animation_types;

import yesman.epicfight.api.animation.types.StaticAnimation;

public class IdleActionAnimation extends StaticAnimation {
	public IdleActionAnimation(String key) {
		super(key);
	}
}
