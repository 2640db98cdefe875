// Stand-in for Mobs Plus's accessor mixin on LivingEntity; it is not applied here.
package net.kenji.epic_fight_mobs_plus.mixins.accessors;

public interface LivingEntityAccessor {
	float getSpeedAccessor();
}
