// Stand-in for Mobs Plus's extra living motions.
package net.kenji.epic_fight_mobs_plus.gameasset;

import yesman.epicfight.api.animation.LivingMotion;

public enum MobsPlusLivingMotions implements LivingMotion {
	IDLE_ACTION;

	private final int id;

	MobsPlusLivingMotions() {
		this.id = LivingMotion.ENUM_MANAGER.assign(this);
	}

	@Override
	public int universalOrdinal() {
		return id;
	}
}
